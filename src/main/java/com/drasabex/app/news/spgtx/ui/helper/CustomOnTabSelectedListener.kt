/*
 * Gives empty TabLayout.OnTabSelectedListener callbacks so subclasses override only the tab events
 * they handle.
 */
package com.drasabex.app.news.spgtx.ui.helper

import com.google.android.material.tabs.TabLayout

abstract class CustomOnTabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
