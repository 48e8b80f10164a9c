/*
 * Hosts the goods search results: a GoodsSearchContentFragment sits in fc_container under a header
 * whose tvSearch shows the current keyword. The keyword can come from the launching intent or from
 * a later intent delivered through onNewIntent. Either way its "keyword" extra goes to
 * PddGoodsSearchResultViewModel.newKeyword, and the view model's keyword LiveData writes it back
 * into the header. Tapping the header returns to GoodsDoSearchActivity with that keyword
 * prefilled, finishing this screen.
 */
package com.drasabex.app.news.spgtx.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.ActivityGoodsSearchResultBinding
import com.drasabex.app.news.spgtx.ui.activity.base.BaseActivity
import com.drasabex.app.news.spgtx.ui.fragment.GoodsSearchContentFragment
import com.drasabex.app.news.spgtx.vm.PddGoodsSearchResultViewModel
import com.tendcloud.tenddata.TalkingDataSDK
import com.umeng.analytics.MobclickAgent
import androidx.lifecycle.ViewModelProvider

class GoodsSearchResultActivity : BaseActivity() {

    private lateinit var binding: ActivityGoodsSearchResultBinding
    private lateinit var mPageViewModel: PddGoodsSearchResultViewModel
    override fun getLayoutId(): View {
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        binding = ActivityGoodsSearchResultBinding.inflate(layoutInflater)
        super.onCreate(savedInstanceState)
        val immersionBar = ImmersionBar.with(this)
            .statusBarDarkFont(true)
        immersionBar.statusBarView(binding.viewPlaceholder).init()
        // After recreation the FragmentManager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            val fragmentManager = supportFragmentManager
            val tran = fragmentManager.beginTransaction()
            // Allows the FragmentManager to optimise the operations within this transaction.
            tran.setReorderingAllowed(true)
            val contentFragment = GoodsSearchContentFragment()
            tran.add(R.id.fc_container, contentFragment)
            tran.commit()
        }
        MobclickAgent.onEvent(this, "enter_goods_search_result_activity")
        TalkingDataSDK.onEvent(this, "进入拼多多搜索结果页", null)
    }

    override fun initData() {
        mPageViewModel =  ViewModelProvider(this).get(PddGoodsSearchResultViewModel::class.java)
        mPageViewModel.pddGoodsList.observe(this) {
        }
        // The header text is driven by the view model rather than the intent, so it changes
        // whenever newKeyword is called.
        mPageViewModel.keyword.observe(this) {
            binding.tvSearch.text = it
        }
        // mPageViewModel must be assigned before this call, because parseNewKeyWord reads it.
        parseNewKeyWord(intent)
    }

    override fun setListener() {
        binding.flSearchBack.setOnClickListener {
            finish()
        }

        binding.tvSearch.setOnClickListener {
            val intent = Intent(this, GoodsDoSearchActivity::class.java)
            intent.putExtra("keyword", binding.tvSearch.text.toString())
            startActivity(intent)
            // Finishing swaps the two screens instead of stacking them, so each search leaves one
            // result page behind it.
            finish()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A later intent sent to this running instance re-targets the search instead of opening
        // another result page.
        parseNewKeyWord(intent)
    }

    private fun parseNewKeyWord(intent: Intent?) {
        val keyword = intent?.getStringExtra("keyword")
        // A null intent or a missing extra leaves the current keyword and results unchanged.
        keyword?.let {
            mPageViewModel.newKeyword(keyword)
        }
    }
}
