/*
 * Supplies the ViewPager2 pages: a widgets fragment at 0, icons at 1 and backgrounds at 2. Any
 * other position falls back to a new widgets fragment.
 */
package com.fendedor.ios.widget.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.fendedor.ios.widget.ui.background.BackgroundFragment
import com.fendedor.ios.widget.ui.icon.IconFragment
import com.fendedor.ios.widget.ui.widget.WidgetsFragment

class TabAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {
    override fun getItemCount(): Int {
        // The count of three has to match the positions that TabLayoutMediator labels in
        // MainActivity.
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> WidgetsFragment()
            1 -> IconFragment()
            2 -> BackgroundFragment()
            else -> WidgetsFragment()
        }
    }
}
