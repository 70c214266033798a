/*
 * Feeds ViewPager2 two pages: position 0 creates a MyDesignFragment, and any other position, which
 * with the count fixed at 2 means page 1, creates a MyImageFragment.
 */
package ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.bravolin.MyDesignFragment
import app.bravolin.MyImageFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class MainPagerAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> MyDesignFragment.newInstance()
            else -> MyImageFragment.newInstance()
        }

}
