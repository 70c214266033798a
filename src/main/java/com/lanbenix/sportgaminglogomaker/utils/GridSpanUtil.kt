/*
 * Keeps a RecyclerView grid's column count in step with its width. The count is at least the
 * requested number, and higher when each column can still get the given width in dp. applyGridSpan
 * sets the count at once and installs one layout-change listener, kept in a view tag, that
 * recomputes it whenever the width changes.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.esport.gaming.logo.maker.R
import kotlin.jvm.JvmStatic

object GridSpanUtil {
    const val TWO_COLUMN_WIDTH_DP = 240
    const val THREE_COLUMN_WIDTH_DP = 160

    private val LISTENER_TAG_KEY = R.id.tag_grid_span_listener

    @JvmStatic
    fun applyGridSpan(recyclerView: RecyclerView, spanCount: Int, columnWidth: Int) {
        updateSpanCount(recyclerView, spanCount, columnWidth)
        // Removing the tagged listener first means repeated calls replace the old listener instead
        // of stacking.
        val previous = recyclerView.getTag(LISTENER_TAG_KEY) as? View.OnLayoutChangeListener
        if (previous != null) recyclerView.removeOnLayoutChangeListener(previous)

        val listener = View.OnLayoutChangeListener { v, l, t, r, b, ol, ot, oreturn, obDelta ->
            if (r - l != oreturn - ol) {
                // Posting defers the span change until the current layout pass has run.
                v.post { updateSpanCount(v as RecyclerView, spanCount, columnWidth) }
            }
        }
        recyclerView.setTag(LISTENER_TAG_KEY, listener)
        recyclerView.addOnLayoutChangeListener(listener)
    }

    @JvmStatic
    fun setTwoColumnGrid(recyclerView: RecyclerView) {
        applyGridSpan(recyclerView, 2, TWO_COLUMN_WIDTH_DP)
    }

    @JvmStatic
    fun setThreeColumnGrid(recyclerView: RecyclerView) {
        applyGridSpan(recyclerView, 3, THREE_COLUMN_WIDTH_DP)
    }

    private fun updateSpanCount(recyclerView: RecyclerView, minCount: Int, dp: Int) {
        val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
        val availableWidth = recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
        // Before measurement the width is zero, so the minimum is used. Example: 1080 px, no
        // padding, density 3 gives 360 dp. With 160 dp columns that is 2, raised to the minimum of
        // 3.
        val spans = if (availableWidth <= 0) minCount else {
            val density = recyclerView.resources.displayMetrics.density
            val widthDp = availableWidth / density
            (widthDp / dp).toInt().coerceAtLeast(minCount)
        }
        if (layoutManager.spanCount != spans) {
            layoutManager.spanCount = spans
        }
    }
}
