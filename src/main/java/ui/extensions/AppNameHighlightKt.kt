/*
 * Colors the last space-separated word of the name with the theme's colorPrimary and everything
 * before it with the app_name_text color, then sets the styled text on the TextView.
 */
package ui.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.ContextCompat
import ui.R

fun TextView.highlightAppName(appName: String) {
    val words = appName.split(" ")
    if (words.isEmpty()) return
    
    val spannable = SpannableString(appName)
    
    // 获取主题色
    val typedValue = TypedValue()
    // The color comes from the current theme's colorPrimary attribute, not from a color resource.
    context.theme.resolveAttribute(android.R.attr.colorPrimary, typedValue, true)
    val primaryColor = typedValue.data
    
    // 找到最后一个单词的起始位置
    val lastWord = words.last()
    // Example: "My Cool App" has last word "App" (3 chars), so the start is 11 - 3 = 8; indices
    // 0..8 get the default color and 8..11 get the primary color.
    val lastWordStart = appName.length - lastWord.length
    
    // 最后一个单词之前的部分用默认颜色
    spannable.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(context, R.color.app_name_text)),
        0,
        lastWordStart,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    
    // 最后一个单词用主题色
    spannable.setSpan(
        ForegroundColorSpan(primaryColor),
        lastWordStart,
        appName.length,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    
    text = spannable
}
