/*
 * Drives a search-suggestion screen: while the search box holds text, each edit asks
 * PddGoodsSearchResultViewModel for matches, and its pddGoodsList LiveData fills
 * GoodsSearchListAdapter in the RecyclerView. Submitting a search opens GoodsSearchResultActivity
 * with a "keyword" extra and finishes this screen. This happens through the IME search key, the
 * right-hand button while it reads "搜索", or a tap on a suggestion. The button label and the clear
 * icon follow whether the box is empty. mPageViewModel is assigned only in initData, so doSearch
 * throws if it is reached before initData has run.
 */
package com.drasabex.app.news.spgtx.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.lib_base.utils.util.NetWorkUtils
import com.drasabex.app.news.lib_uikit.UIUtils
import com.drasabex.app.news.lib_uikit.ext.gone
import com.drasabex.app.news.lib_uikit.ext.visible
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityGoodsSearchBinding
import com.drasabex.app.news.spgtx.entity.SuggestionData
import com.drasabex.app.news.spgtx.ui.activity.base.BaseActivity
import com.drasabex.app.news.spgtx.ui.adapter.GoodsSearchListAdapter
import com.drasabex.app.news.spgtx.vm.PddGoodsSearchResultViewModel
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent

class GoodsDoSearchActivity : BaseActivity() {

    private lateinit var binding: ActivityGoodsSearchBinding
    private lateinit var mPageViewModel: PddGoodsSearchResultViewModel
    var mAdapter: GoodsSearchListAdapter? = null
    override fun getLayoutId(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Inflated ahead of super.onCreate so that getLayoutId, which reads this lateinit field,
        // has a value if the base class calls it during setup.
        binding = ActivityGoodsSearchBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(true)
        immersionBar.statusBarView(binding.viewPlaceholder).init()
        // Records the same screen-entry event with two analytics SDKs.
        MobclickAgent.onEvent(this, "enter_goods_search_activity")
        TalkingDataSDK.onEvent(this, "进入拼多多搜索页", null)
    }

    override fun setListener() {
        binding.tvCancel.setOnClickListener {
            // The button's label serves as the mode flag: doOnSearchContent and
            // doOnNoSearchContent switch it between "搜索" (submit) and "取消" (close).
            if (binding.tvCancel.text == "搜索") {
                goSearchResult()
            } else {
                finish()
            }
        }

        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                goSearchResult()
            }
            // Returning false leaves the editor action unconsumed, even after a search has been
            // started.
            false
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Reads the EditText again rather than s; either way, an empty box clears the list
                // instead of querying for "".
                if (binding.etSearch.text.toString().isNotEmpty()) {
                    doOnSearchContent()
                } else {
                    doOnNoSearchContent()
                }
            }

        })
    }

    private fun doOnSearchContent() {
        doSearch(binding.etSearch.text.toString())
        binding.ivSearchClear.visible()
        binding.tvCancel.text = "搜索"
    }

    private fun doOnNoSearchContent() {
        // An empty list clears stale suggestions once the box is emptied.
        mAdapter?.setNewData(listOf())
        binding.ivSearchClear.gone()
        binding.tvCancel.text = "取消"
    }

    private fun goSearchResult() {
        // Hides the keyboard and drops focus before this activity finishes.
        resetSearchStatus()
        val intent = Intent(this, GoodsSearchResultActivity::class.java)
        intent.putExtra("keyword", binding.etSearch.text.toString())
        startActivity(intent)
        // Finishing means Back from the results screen skips this suggestion page.
        finish()
    }

    private fun resetSearchStatus() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(
            window.decorView.windowToken,
            0
        )
        binding.etSearch.clearFocus()
    }

    private fun doSearch(keyword: String) {
        // When offline, the request is skipped and the list is cleared rather than left showing
        // older matches.
        val hasNetwork = NetWorkUtils.isNetworkAvailable(this)
        if (hasNetwork) {
            mPageViewModel.search(keyword)
        } else {
            mAdapter?.setNewData(null)
        }
    }

    override fun initView() {
        binding.rvGoods.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mAdapter = GoodsSearchListAdapter(R.layout.layout_item_goods_search)
        // Each row is a SuggestionData; its kw becomes the keyword passed to the results screen,
        // not the typed text.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val searchItem = adapter.getItem(position) as SuggestionData
            val intent = Intent(this, GoodsSearchResultActivity::class.java)
            intent.putExtra("keyword", searchItem.kw)
            startActivity(intent)
            finish()
        }
        binding.rvGoods.adapter = mAdapter

        // Set when GoodsSearchResultActivity reopens this screen with its current keyword; without
        // the extra the box starts empty.
        var keyword = intent.getStringExtra("keyword")
        keyword?.let {
            binding.etSearch.setText(keyword)
            doOnSearchContent()
            doSearch(keyword)
        }

        binding.etSearch.requestFocus()
        // The 1000 ms delay gives the window time to attach before the keyboard is requested;
        // requestFocus alone does not open it.
        binding.etSearch.postDelayed({
            UIUtils.showKeyboard(binding.etSearch)
        }, 1000)

        binding.ivSearchClear.setOnClickListener {
            // Emptying the text fires the TextWatcher, which runs doOnNoSearchContent to hide this
            // icon and reset the button.
            binding.etSearch.setText("")
        }
    }

    override fun initData() {
        // Activity-scoped, so the instance survives configuration changes.
        mPageViewModel = ViewModelProvider(this).get(PddGoodsSearchResultViewModel::class.java)
        mPageViewModel.pddGoodsList.observe(this) {
            // runCatching swallows any exception thrown while the adapter updates; a null list is
            // ignored.
            runCatching {
                it?.let {
                    // Results that arrive after the user has cleared the box are dropped, so an
                    // emptied field never shows an old list.
                    if (binding.etSearch.text.toString().isNotEmpty()) {
                        mAdapter?.setNewData(it)
                    } else {
                        mAdapter?.setNewData(null)
                    }
                }
            }
        }

    }
}
