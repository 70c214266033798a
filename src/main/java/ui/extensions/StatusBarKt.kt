/*
 * Sets up edge-to-edge windows with transparent system bars whose icon contrast follows a light or
 * dark flag. The flag comes either from the theme's windowLightStatusBar or from a color's
 * luminance, and a cutout layout mode is applied after every style change. Also looks up the
 * activity's root view, launches an activity into a cleared task, and shows a language dialog that
 * relaunches a given activity when a selection is made.
 */
package ui.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentActivity
import ui.dialog.LanguageDialog

/**
 * Applies the opposite of the style implied by the theme's windowLightStatusBar value.
 */
fun ComponentActivity.toggleSystemBarStyle() =
    setSystemBarStyle(!isLightStatusBar)

private const val LUMINANCE_THRESHOLD = 0.5

/**
 * First child of the content frame; null when the frame is not found or has no children.
 */
val Activity.rootContentView: View? get() = findViewById<ViewGroup?>(android.R.id.content)?.getChildAt(0)

/**
 * Returns true when the theme attribute resolves to a non-zero value; zero or an unresolved
 * attribute gives false.
 */
val Activity.isLightStatusBar: Boolean
    get() {
        val typedValue = TypedValue()
        if (theme.resolveAttribute(android.R.attr.windowLightStatusBar, typedValue, true)) {
            return typedValue.data != 0
        }
        return false
    }

/**
 * Luminance above 0.5 counts as light; for example, white (1.0) is light and black (0.0) is dark.
 */
private val @receiver:ColorInt Int.isLightColor: Boolean get() = ColorUtils.calculateLuminance(this) > LUMINANCE_THRESHOLD

/**
 * 适配刘海屏
 */
fun Window.applyCutoutMode() {
    // Display cutout modes exist only from API 28 (P); older versions return with no change.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        return
    }

    // Assigning attributes back to the window is what makes the changed layout params take effect.
    attributes = attributes.apply {
        layoutInDisplayCutoutMode = when {
            // API 30 and later use ALWAYS, which lets content extend into cutouts on every edge;
            // API 28–29 use SHORT_EDGES.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                WindowManager.LayoutParams
                    .LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS
            }
            else -> WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }
}

/**
 * Resolves the color resource and picks the light style when its luminance exceeds the threshold.
 */
fun ComponentActivity.setSystemBarColor(@ColorRes color: Int) = setSystemBarStyle(isLightColor = ContextCompat.getColor(this, color).isLightColor)

/**
 * 自动适配状态栏图标深浅的状态栏透明
 */
fun ComponentActivity.setSystemBarStyle(isLightColor: Boolean) {
    // The light style gives dark bar icons, and the dark style gives light icons; both use
    // transparent scrims.
    if (isLightColor) {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.light(Color.TRANSPARENT, Color.TRANSPARENT)
        )
    } else {
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.dark(Color.TRANSPARENT)
        )
    }
    // Runs after enableEdgeToEdge, so this cutout mode is the last one set on the window.
    window.applyCutoutMode()
}

inline fun <reified A : Activity> Context.startActivityClearTask() {
    val intent = Intent(this, A::class.java).apply {
        // NEW_TASK combined with CLEAR_TASK clears the existing task and starts A as its new root.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    }
    startActivity(intent)
}

inline fun <reified A : Activity> FragmentActivity.showLanguageDialog() {
    // A null selection keeps the current screen; any other selection relaunches A in a cleared
    // task.
    LanguageDialog.newInstance(onSelectedChanged = {
        if (it != null) {
            startActivityClearTask<A>()
        }
    }).show(supportFragmentManager, LanguageDialog.TAG)
}
