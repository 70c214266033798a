package app.context

import android.view.View

/** Shows the view, or hides it (GONE). */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

/** Shows [view] only if [visible]. */
fun visibleIf(view: View, visible: Boolean) = view.setVisible(visible)
