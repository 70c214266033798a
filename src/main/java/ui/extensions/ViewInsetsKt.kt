/*
 * Pads views by window insets on top of their own padding as first recorded, so repeated inset
 * passes or repeated calls do not stack. Each apply function installs an insets listener,
 * replacing any earlier one on the view, and then requests an insets pass once the view is
 * attached. getOriginalPadding stores the first padding it sees in a view tag, and later calls
 * reuse that value.
 */
package ui.extensions

import android.graphics.Rect
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import ui.R

/**
 * Combining the type masks makes getInsets return, for each side, the larger of the bar and cutout
 * insets.
 */
private val SYSTEM_BARS_AND_CUTOUT_TYPE = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
private val SYSTEM_BARS_TYPE = WindowInsetsCompat.Type.systemBars()


/**
 * 应用Insets边距，并在View树变化时自动重置
 */
fun View.applyCutoutInsetsPadding(
    horizontal: Boolean = true,
    vertical: Boolean = true
) {
    val initialPadding = getOriginalPadding()

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(SYSTEM_BARS_TYPE)
        // The left side adds only the part of the cutout beyond the bars. Example: a 48px bar and
        // an 80px cutout give 80 - 48 = 32, while no bar gives 80. The top adds the full combined
        // inset, and right and bottom keep the original padding.
        val dis = windowInsets.getInsets(SYSTEM_BARS_AND_CUTOUT_TYPE)

        // 左侧只补充刘海超出系统栏的部分
        view.updatePadding(
            left = initialPadding.left + if (horizontal) (dis.left - insets.left).coerceAtLeast(0) else 0,
            top = initialPadding.top + if (vertical) dis.top else 0,
            right = initialPadding.right,
            bottom = initialPadding.bottom
        )

        // The insets are returned unchanged, so child views still receive them.
        windowInsets
    }
    requestInsetsWhenAttached()
}

/**
 * 应用Insets边距，并在View树变化时自动重置
 *
 * @param consume 是否消耗Insets
 */
@JvmOverloads
fun View.applyInsetsPadding(
    left: Boolean = true,
    top: Boolean = true,
    right: Boolean = true,
    bottom: Boolean = true,
    consume: Boolean = true,
    cutout: Boolean = true,
) {
    val initialPadding = getOriginalPadding()
    // With cutout false, only bar insets count, so content can sit under a cutout.
    val type = if (cutout) SYSTEM_BARS_AND_CUTOUT_TYPE else SYSTEM_BARS_TYPE

    ViewCompat.setOnApplyWindowInsetsListener(this) { view, windowInsets ->
        val insets = windowInsets.getInsets(type)

        view.updatePadding(
            left = initialPadding.left + if (left) insets.left else 0,
            top = initialPadding.top + if (top) insets.top else 0,
            right = initialPadding.right + if (right) insets.right else 0,
            bottom = initialPadding.bottom + if (bottom) insets.bottom else 0,
        )

        // CONSUMED stops the insets from reaching descendant views.
        if (consume) WindowInsetsCompat.CONSUMED else windowInsets
    }
    requestInsetsWhenAttached()
}

// 辅助函数

/**
 * 获取View的原始边距
 */
private fun View.getOriginalPadding(): Rect {
    // The padding stored by the first call is returned even if the padding changed later, which
    // keeps repeated calls from adding insets twice.
    return (getTag(R.id.original_padding) as? Rect ?: Rect(
        paddingLeft,
        paddingTop,
        paddingRight,
        paddingBottom
    ).also {
        setTag(R.id.original_padding, it)
    })
}

/**
 * 当View附加到Window时请求Insets
 */
fun View.requestInsetsWhenAttached() {
    // An attached view requests insets right away; otherwise a listener waits for attach.
    if (isAttachedToWindow) {
        ViewCompat.requestApplyInsets(this)
    } else {
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself before requesting, so the request happens only on
                // the first attach.
                v.removeOnAttachStateChangeListener(this)
                ViewCompat.requestApplyInsets(v)
            }

            override fun onViewDetachedFromWindow(v: View) = Unit
        })
    }
}
