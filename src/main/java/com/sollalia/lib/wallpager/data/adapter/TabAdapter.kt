/*
 * Supplies a fixed list of fragments and their tab titles to a pager, so page i shows fmList[i]
 * under the title titleList[i].
 */
package com.sollalia.lib.wallpager.data.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class TabAdapter(
    private var fmList: List<Fragment>,
    fm: FragmentManager,
    private var titleList: ArrayList<String>
) : FragmentStatePagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return fmList[position]
    }

    override fun getCount(): Int {
        return fmList.size
    }

    override fun getPageTitle(position: Int): String {
        // titleList must have at least as many entries as fmList, because the page count comes
        // from fmList alone.
        return titleList[position]
    }
}
