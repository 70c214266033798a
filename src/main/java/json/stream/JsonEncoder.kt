package json.stream

import encoding.CompositeEncoder
import encoding.Encoder
import java.io.IOException

/**
 * Lets one object encode both single values and composite structures.
 */
interface JsonEncoder : Encoder, CompositeEncoder {
    val json: AbstractJsonEncoder
    /**
     * Encodes [value].
     */
    @Throws(IOException::class)
    fun encodeJsonElement(value: JsonElement)
}
