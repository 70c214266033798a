/*
 * Attaches CrossAxisScrollListener to a RecyclerView and reaches the RecyclerView inside a
 * ViewPager2.
 */
package com.lanbenix.sportgaminglogomaker.utils

import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * One instance fills both roles because they share state.
 */
fun RecyclerView.installCrossAxisListener() {
    val crossAxisScrollListener = CrossAxisScrollListener()
    addOnItemTouchListener(crossAxisScrollListener)
    addOnScrollListener(crossAxisScrollListener)
}

// The pager's first child is its inner RecyclerView.
fun ViewPager2.getRecyclerView(): RecyclerView {
    return this[0] as RecyclerView
}
