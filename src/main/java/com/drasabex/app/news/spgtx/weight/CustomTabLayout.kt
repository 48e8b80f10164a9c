package com.drasabex.app.news.spgtx.weight

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * The channel tab strip of the home screen (MainTabBinding.tabLayout); HomePageActivity binds it to
 * the ViewPager2 through TabViewPagerBinder like any TabLayout.
 */
class CustomTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : TabLayout(context, attrs, defStyleAttr)
