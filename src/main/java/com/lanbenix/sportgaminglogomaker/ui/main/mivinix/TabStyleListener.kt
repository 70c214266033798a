/*
 * Restyles the tv_name_tab text inside a tab's custom view as the selection changes. A selected
 * tab gets selectedColor, selectedTypeface and the bg_tab_style background; an unselected tab gets
 * the other color and typeface and bg_tab_un_selected. Tabs without a custom view are skipped, and
 * a null typeface is applied as given.
 */
package com.lanbenix.sportgaminglogomaker.ui.main.mivinix

import android.graphics.Typeface
import android.widget.TextView
import com.lanbenix.esport.gaming.logo.maker.R
import com.google.android.material.tabs.TabLayout

class TabStyleListener(
    private val selectedColor: Int,
    private val selectedTypeface: Typeface?,
    private val unselectedColor: Int,
    private val unselectedTypeface: Typeface?
) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val tvName = customView.findViewById<TextView>(R.id.tv_name_tab)
        tvName.setTextColor(selectedColor)
        tvName.setBackgroundResource(R.drawable.bg_tab_style)
        tvName.typeface = selectedTypeface
    }

    /**
     * Reselecting a tab keeps the styling applied in onTabSelected, so there is nothing to redo.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) = Unit

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        val customView = tab?.customView ?: return
        val tvName = customView.findViewById<TextView>(R.id.tv_name_tab)
        tvName.setTextColor(unselectedColor)
        tvName.setBackgroundResource(R.drawable.bg_tab_un_selected)
        tvName.typeface = unselectedTypeface
    }
}
