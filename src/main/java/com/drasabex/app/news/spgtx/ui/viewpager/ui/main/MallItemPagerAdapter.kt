/*
 * Gives the pager one fragment and one label for each entry of TAB_TITLES, so the tab count
 * follows that array.
 */
package com.drasabex.app.news.spgtx.ui.viewpager.ui.main

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * A [FragmentPagerAdapter] that returns a fragment corresponding to
 * one of the sections/tabs/pages.
 */
class MallItemPagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentPagerAdapter(fm) {

    /**
     * The fragment is built from its position alone.
     */
    override fun getItem(position: Int): Fragment {
        return MallItemFragment.newInstance(position)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // Positions run from 0 to getCount() - 1; anything outside that range throws on the array
        // access.
        return TAB_TITLES[position]
    }

    override fun getCount(): Int {
        return TAB_TITLES.size
    }
}
