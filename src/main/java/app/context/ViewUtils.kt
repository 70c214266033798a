package app.context

import android.view.View

/** Shows the view, or hides it (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows [view] only if [visible]. */
fun visibleIf(view: View, visible: Boolean) = view.setVisible(visible)

object ViewUtils {
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) = view.setVisible(visible)

    /** Shows [view] if [visible], else gives it [hidden] (GONE unless said). */
    @JvmStatic
    fun setVisibleIf(view: View, visible: Boolean, hidden: Int = View.GONE) {
        view.visibility = if (visible) View.VISIBLE else hidden
    }
}
