/*
 * Declares an encoder that acts as both Encoder and CompositeEncoder, exposes its Json instance,
 * and can write a whole JsonElement, which may throw IOException.
 */
package json.stream

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import java.io.IOException

interface JsonEncoder : Encoder, CompositeEncoder {
    val json: Json
    /**
     * Encodes [value].
     */
    @Throws(IOException::class)
    fun encodeJsonElement(value: JsonElement)
}
