package config

/**
 * App settings singleton. templateVersion is the cloud template list version last downloaded
 * (0 = none).
 */
class AppConfig private constructor() {
    private var templateVersion = 0L

    fun getTemplateVersion(): Long = templateVersion

    /** The logo size that template matrices are laid out for. */
    fun getLogoSize(): Float = 500f

    fun setTemplateVersion(version: Long) {
        templateVersion = version
    }

    companion object {
        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance
    }
}
