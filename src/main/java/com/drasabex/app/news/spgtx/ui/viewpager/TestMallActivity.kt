/*
 * Shows a tabbed pager of mall item pages. The layout is inflated through the binding, the adapter
 * supplies one fragment per tab, and the tab strip is linked to the pager. The floating button
 * only shows a placeholder snackbar.
 */
package com.drasabex.app.news.spgtx.ui.viewpager

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.google.android.material.snackbar.Snackbar
import com.drasabex.app.news.spgtx.databinding.ActivityMain2Binding
import com.drasabex.app.news.spgtx.ui.viewpager.ui.main.MallItemPagerAdapter

class TestMallActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMain2Binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The binding is lateinit, so it must be assigned here before any view is reached through
        // it.
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        val sectionsPagerAdapter = MallItemPagerAdapter(this, supportFragmentManager)
        binding.viewPager.adapter = sectionsPagerAdapter
        // Tab labels come from the adapter's getPageTitle.
        binding.tabs.setupWithViewPager(binding.viewPager)
        binding.fab.setOnClickListener { view ->
            Snackbar.make(view, "Replace with your own action", Snackbar.LENGTH_LONG)
                .setAction("Action", null).show()
        }
    }
}
