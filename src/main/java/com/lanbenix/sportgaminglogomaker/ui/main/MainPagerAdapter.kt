package com.lanbenix.sportgaminglogomaker.ui.main

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import base.BaseFragment

class MainPagerAdapter(
    private var fragments: List<BaseFragment>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = fragments.size

    /**
     * Returns the prebuilt instance at that index; list order sets page order.
     */
    override fun createFragment(position: Int): Fragment = fragments[position]
}
