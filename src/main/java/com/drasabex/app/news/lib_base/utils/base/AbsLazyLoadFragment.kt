package com.drasabex.app.news.lib_base.utils.base

import androidx.fragment.app.Fragment

/**
 * A fragment that loads lazily: onFragmentFirstVisible runs once, on the first resume (a pager
 * resumes only the page on screen).
 */
abstract class AbsLazyLoadFragment : Fragment() {
    private var mFirstVisible = true

    override fun onResume() {
        super.onResume()
        if (mFirstVisible) {
            mFirstVisible = false
            onFragmentFirstVisible()
        }
    }

    open fun onFragmentFirstVisible() {}
}
