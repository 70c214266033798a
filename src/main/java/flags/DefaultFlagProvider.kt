package flags

/**
 * A [FlagProvider] that always returns the default value.
 *
 * This provider is used on devices that do not support the `aconfig` API. It is a "no-op"
 * implementation.
 */
class DefaultFlagProvider : FlagProvider {

    override fun getBooleanFlag(flagName: String, defaultValue: Boolean): Boolean {
        // flagName is ignored, and every call returns exactly the value the caller supplied.
        return defaultValue
    }

}
