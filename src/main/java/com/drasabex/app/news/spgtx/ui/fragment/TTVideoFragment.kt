/*
 * Hosts the video screen as a fragment whose view is inflated from the fragment_video layout
 * through data binding; the lifecycle overrides only call super.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.FragmentVideoBinding

class TTVideoFragment : Fragment() {

    private lateinit var binding: FragmentVideoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

}
