/*
 * Base for data-bound fragments: onCreateView inflates the layout through createRootView, binds
 * that view and keeps both, then onViewCreated calls initData, so binding is ready inside
 * initData. onDestroy unbinds it. Subclasses supply getLayoutId and initData from IBaseView.
 */
package com.drasabex.app.news.spgtx.ui.base

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.drasabex.app.news.spgtx.util.SpJumpDebounce
import core.IBaseView

abstract class SpBaseFragment<VDB : ViewDataBinding> : Fragment(), IBaseView {

    var rootView: View? = null
        private set
    var viewDataBinding: VDB? = null
        private set
    var progressDialog: Dialog? = null
        private set
    var dialog: Dialog? = null
        private set

    /**
     * Throws if read before onCreateView has bound the view.
     */
    val binding: VDB
        get() = viewDataBinding!!

    private val spJumpDebounce: SpJumpDebounce by lazy {
        SpJumpDebounce()
    }

    /**
     * Inflates without attaching to container, because the fragment manager adds the returned view
     * itself; an override may return another view, which is then the one bound.
     */
    open fun createRootView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(getLayoutId(), container, false)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        rootView = createRootView(inflater, container, savedInstanceState)
        // The assertion cannot fail here, because createRootView returns a non-null View.
        viewDataBinding = DataBindingUtil.bind(this.rootView!!)
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        viewDataBinding?.unbind()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData(savedInstanceState)
    }
}
