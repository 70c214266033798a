/*
 * Runs the given block on long press and returns the fixed consume flag as the handled result.
 */
package ui.extensions

import android.view.View

class LongClickListener(private val block: () -> Unit, private val consume: Boolean) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        block()
        return consume
    }
}
