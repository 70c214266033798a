/*
 * Watches one RecyclerView's touches and scroll state to stop a drag that runs mostly across a
 * single-axis list. onInterceptTouchEvent records where the tracked pointer went down and, until
 * dragging starts, its offset from that point. onScrollStateChanged reads that offset when the
 * state turns from idle to dragging. The same instance must be added both as item touch listener
 * and as scroll listener, as installCrossAxisListener does.
 */
package com.lanbenix.sportgaminglogomaker.utils

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

// Stops a drag that starts across the layout's scroll axis, so an enclosing list can take it.
class CrossAxisScrollListener : RecyclerView.OnScrollListener(), RecyclerView.OnItemTouchListener {

    private var scrollState: Int = 0
    private var downX = 0
    private var downY = 0
    private var activePointerId: Int = 0
    private var dx: Int = 0
    private var dy: Int = 0

    /**
     * With -1, findPointerIndex fails, so each MOVE is ignored until a DOWN arrives.
     */
    init {
        activePointerId = -1
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                activePointerId = e.getPointerId(0)
                // Adding 0.5 before truncation rounds positive coordinates to the nearest pixel.
                downX = (e.x + 0.5f).toInt()
                downY = (e.y + 0.5f).toInt()
            }

            // A new finger becomes the tracked pointer and resets the start point.
            MotionEvent.ACTION_POINTER_DOWN -> {
                val actionIndex = e.actionIndex
                activePointerId = e.getPointerId(actionIndex)
                downX = (e.getX(actionIndex) + 0.5f).toInt()
                downY = (e.getY(actionIndex) + 0.5f).toInt()
            }

            MotionEvent.ACTION_MOVE -> {
                val index = e.findPointerIndex(activePointerId)
                if (index < 0) {
                    return false
                }

                val x = (e.getX(index) + 0.5f).toInt()
                val y = (e.getY(index) + 0.5f).toInt()
                // The offset freezes once dragging begins, keeping the value seen when the drag
                // started.
                if (scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
                    val dx = x - downX
                    val dy = y - downY
                    this.dx = dx
                    this.dy = dy
                }
            }
        }
        // Never claims the gesture; it only observes it.
        return false
    }

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val prevState = scrollState
        scrollState = newState
        if (prevState == RecyclerView.SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager != null) {
                val canScrollHorizontally = layoutManager.canScrollHorizontally()
                val canScrollVertically = layoutManager.canScrollVertically()
                // Acts only when exactly one axis scrolls. Example: on a horizontal list with dx =
                // 3 and dy = 12, |dy| > |dx|, so stopScroll ends the drag; equal magnitudes leave
                // it running.
                if (canScrollHorizontally != canScrollVertically) {
                    if (canScrollHorizontally && abs(dy) > abs(dx)) {
                        recyclerView.stopScroll()
                    } else if (canScrollVertically && abs(dx) > abs(dy)) {
                        recyclerView.stopScroll()
                    }
                }
            }
        }
    }
}
