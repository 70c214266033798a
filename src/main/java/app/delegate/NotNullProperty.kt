/*
 * Delegate holding a non-null value that starts unset: reading it before the first write throws
 * IllegalStateException naming the property, and each write replaces the stored value.
 */
package app.delegate

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class NotNullProperty<T : Any> : ReadWriteProperty<Any?, T> {
    private var value: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        value ?: throw IllegalStateException(
            "Property ${property.name} should be initialized before get."
        )

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }

    override fun toString(): String =
        "NotNullProperty(" + (if (value == null) "value not initialized yet" else "value=$value") + ")"
}
