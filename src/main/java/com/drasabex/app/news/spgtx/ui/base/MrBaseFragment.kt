package com.drasabex.app.news.spgtx.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment base of the "Mr" pages: onCreateView inflates the binding through [inflate], and
 * [initFragment] runs once the view exists.
 */
abstract class MrBaseFragment<T : ViewBinding> : Fragment() {

    /**
     * Reading it before onCreateView throws UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun inflate(inflater: LayoutInflater, container: ViewGroup?): T

    abstract fun initFragment()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initFragment()
    }
}
