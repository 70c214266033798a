/*
 * Throttles clicks using elapsedRealtime and the last accepted click time kept in the shared
 * holder.
 */
package ui.extensions

import android.os.SystemClock
import android.view.View
import kotlin.jvm.internal.Ref

class SingleClickListener(private val lastClick: Ref.LongRef, private val interval: Long, private val listener: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View) {
        val current = SystemClock.elapsedRealtime()
        // Example: with interval 500 and the last accepted click at 1000, a click at 1400 is
        // dropped and one at 1501 passes; dropped clicks leave the stored time unchanged.
        if (current - lastClick.element > interval) {
            lastClick.element = current
            listener(view)
        }
    }
}
