/*
 * Pager adapter serving a fixed list of fragments with titles by position; getCount uses only the
 * fragment list, so titleList must be at least as long.
 */
package com.sollalia.lib.skin.data.adapter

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

    override fun getCount(): Int = fmList.size

    override fun getPageTitle(position: Int): String {
        return titleList[position]
    }
}
