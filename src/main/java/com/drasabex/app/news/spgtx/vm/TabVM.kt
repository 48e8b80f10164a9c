package com.drasabex.app.news.spgtx.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.drasabex.app.news.lib_ads.baidu.BdAdLoader
import com.drasabex.app.news.lib_base.utils.SharedPreUtils
import com.drasabex.app.news.lib_base.utils.UmengHolder
import com.drasabex.app.news.spgtx.entity.Config
import com.drasabex.app.news.spgtx.model.MainRepository
import kotlinx.coroutines.launch
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.utils.KLog

/**
 * View model of ui.activity.TabActivity, built by AppViewModelFactory and shared with its
 * fragments: the agreement state, the channel list and audit flag from the server config, the
 * back-press event and the feed's ad cache.
 */
class TabVM(application: Application, model: MainRepository) : BaseViewModel<MainRepository>(application, model) {
    /** The feed's Baidu express-ad cache, set by TabActivity; NewsVM tops pages up from it. */
    var mFeedAdLoader: BdAdLoader? = null

    val mChannels = MutableLiveData<List<Config.Data>>()

    /** True when the config's first channel is flagged audit_mode. */
    val mAuditMode = MutableLiveData<Boolean>()

    /** A first back press; the visible news list scrolls up and refreshes. */
    val mFirstBackClicked = MutableLiveData<Boolean>()

    fun isAlreadyAgreed(): Boolean = UmengHolder.getUserAgreeState()

    /** Records the agreement, then loads the channel config. */
    fun initConfigAfterAgree() {
        initAgree()
        loadChannels()
    }

    fun initAgree() = SharedPreUtils.getInstance().putBoolean(UmengHolder.KEY_USER_AGREE, true)

    /** Loads the channel config into mChannels and mAuditMode. */
    fun loadChannels() {
        viewModelScope.launch {
            runCatching { model.getChannel() }
                .onSuccess { config ->
                    val channels = config?.data.orEmpty()
                    mAuditMode.value = channels.firstOrNull()?.audit_mode == true
                    mChannels.value = channels
                }
                .onFailure { KLog.e("TabVM", "channel config failed: $it") }
        }
    }
}
