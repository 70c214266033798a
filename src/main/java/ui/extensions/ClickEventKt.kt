/*
 * Small View helpers that wrap listener registration. Each setSingleClick call creates its own
 * timestamp holder, so taps on that view that come within the interval are dropped.
 */
package ui.extensions

import android.view.View
import kotlin.jvm.internal.Ref

/**
 * 默认的点击时间差
 */
private const val DEFAULT_CLICK_INTERVAL = 500L

fun View.setClickListener(block: View.OnClickListener) {
    setOnClickListener(block)
}

/**
 * The consume flag becomes the onLongClick return value; true reports the long press as handled.
 */
fun View.setOnLongClick(consume: Boolean = true, block: () -> Unit) {
    setOnLongClickListener(LongClickListener(block, consume))
}

fun View.setSingleClick(interval: Long = DEFAULT_CLICK_INTERVAL, listener: (View) -> Unit) {
    val lastClick = Ref.LongRef()
    setOnClickListener(SingleClickListener(lastClick, interval, listener))
}
