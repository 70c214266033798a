package config

import android.content.Context
import android.graphics.Bitmap

/**
 * App settings singleton. templateVersion is the cloud template list version last downloaded
 * (0 = none).
 */
class AppConfig private constructor() {
    private var templateVersion = 0L

    fun getTemplateVersion(): Long = templateVersion

    private var logoSize = 500f
    private var logoName = ""

    /** The logo size that template matrices are laid out for (the auto-design preview size once rendered). */
    fun getLogoSize(): Float = logoSize

    fun setLogoSize(size: Int) {
        logoSize = size.toFloat()
    }

    /** The team name the auto designs are drawn with ("" until one is set). */
    fun getLogoName(): String = logoName

    fun setLogoName(name: String) {
        logoName = name
    }

    fun setTemplateVersion(version: Long) {
        templateVersion = version
    }

    private var guideFinished = false

    fun setGuideFinished(finished: Boolean) {
        guideFinished = finished
    }

    /** Remembers that the editor's coach marks were shown to the end. */
    fun markGuideFinished(context: Context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_GUIDE_FINISHED, true).apply()
    }

    fun isGuideFinished(context: Context): Boolean =
        guideFinished || context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_GUIDE_FINISHED, false)

    companion object {
        private const val PREFS = "app_config"
        private const val KEY_GUIDE_FINISHED = "guide_finished"

        private val instance = AppConfig()

        @JvmStatic
        fun getInstance(): AppConfig = instance

        /** [bitmap] drawn at width x height. */
        @JvmStatic
        fun scaleBitmap(width: Int, height: Int, bitmap: Bitmap): Bitmap =
            Bitmap.createScaledBitmap(bitmap, width, height, true)
    }
}
