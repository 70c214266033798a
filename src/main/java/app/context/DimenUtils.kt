package app.context

import android.content.Context
import android.util.TypedValue

object DimenUtils {
    /** [dp] in pixels for the screen density of [context]. */
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
}
