package com.drasabex.app.news.spgtx.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.drasabex.app.news.spgtx.databinding.DramaHomeFragWrapperBinding

/**
 * Short-drama tab of ui.activity.TabActivity: the wrapper (drama_home_frag_wrapper) whose
 * container holds the Pangle content SDK's drama home page.
 */
class DramaTabFragment : Fragment() {
    private var binding: DramaHomeFragWrapperBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return DramaHomeFragWrapperBinding.inflate(inflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
