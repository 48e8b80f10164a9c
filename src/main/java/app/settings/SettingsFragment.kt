/*
 * Drives a settings screen: it inflates SettingsBinding, wires each row to an activity, a stored
 * preference or a dialog, and scales a fixed list of text views to the current font size. Cache
 * size is measured on a plain background thread each time the fragment resumes, and the result is
 * posted back to the main looper for display. Clearing follows the same path after a confirm
 * dialog and then measures again. Font changes arrive as EventBus events, so the fragment
 * registers when its view is created and unregisters in onDestroy. textViews must be filled before
 * applyFontSize runs, because applyFontSize only resizes views in that list.
 */
package app.settings

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

import app.binding.SettingsBinding

import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.ui.home.SettingFontActivity
import com.drasabex.app.news.spgtx.ui.mine.activity.ChildTipActivity
import com.drasabex.app.news.spgtx.ui.mine.activity.FeedbackActivity
import com.drasabex.app.news.spgtx.ui.mine.activity.PrivacySettingsActivity
import com.drasabex.app.news.spgtx.ui.mine.channel.sort.ChannelActivity
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr
import com.drasabex.app.news.spgtx.util.ChannelUtils
import com.drasabex.app.news.spgtx.util.CacheManager
import com.drasabex.app.news.spgtx.util.DisplaySizes
import com.drasabex.app.news.spgtx.util.PrefsCache

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import app.aldatec.FontSizeResolver

import kotlin.coroutines.CoroutineContext

import org.greenrobot.eventbus.ThreadMode

import androidx.core.content.ContextCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.Dispatchers

/**
 * 带协程支持的设置页面组件
 */
class SettingsFragment : Fragment(), CoroutineScope {

    /* ---------- 协程作用域 ---------- */
    var job = Job()
    /**
     * Combines job with the Main dispatcher, so coroutines launched in this scope run on the UI
     * thread as children of job.
     */
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /* ---------- UI ---------- */
    lateinit var binding: SettingsBinding
    /**
     * Filled in onViewCreated and read by applyFontSize. It is cleared first so that a recreated
     * view drops the views of the previous binding.
     */
    val textViews = mutableListOf<TextView>()

    /* ---------- 字号 ---------- */
    var fontSizeLevel = 1 // 0-小 1-中 2-大 3-超大
    /**
     * Indexed by fontSizeLevel or by the level argument of applyFontSize, so only 0 to 3 are
     * valid; any other index throws.
     */
    val fontSizeLabels = arrayOf("小", "中", "大", "超大")

    /* ---------- 点击事件 ---------- */
    private fun openChannelActivity(view: View) {
        startActivity(Intent(requireActivity(), ChannelActivity::class.java))
    }

    private fun toggleRecommendSwitch(view: View) {
        val prefs = PrefsCache.holder.getInstance()!!
        // Flips the stored value rather than reading the switch, then writes the result back, so
        // the preference and the switch end up equal. With nothing stored, the default true means
        // the first tap stores false.
        val current = prefs.getBooleanOrDefault("RECOMMEND_SWITCH", true)
        binding.switchToggle.isChecked = !current
        val prefs2 = PrefsCache.holder.getInstance()!!
        prefs2.putBoolean("RECOMMEND_SWITCH", binding.switchToggle.isChecked)
    }

    private fun onChildModeClick(view: View) {
        openChildTip(null)
    }

    private fun openFontSettings(view: View) {
        startActivity(Intent(requireActivity(), SettingFontActivity::class.java))
    }

    private fun openPrivacySettings(view: View) {
        startActivity(Intent(requireActivity(), PrivacySettingsActivity::class.java))
    }

    private fun openUserAgreement(view: View) {
        val act = requireActivity()
        BrowserActivityMr.startActivity(act,
            "https://docs.example/privacy_agreement/agreement.html?main=newsapp&pkg=com.drasabex.app.news.spgtx&channel=" + ChannelUtils.instance.channelName,
            "用户协议")
    }

    private fun openPrivacyPolicy(view: View) {
        val act = requireActivity()
        BrowserActivityMr.startActivity(act,
            "https://docs.example/privacy_agreement/privacy.html?main=newsapp&pkg=com.drasabex.app.news.spgtx&channel=" + ChannelUtils.instance.channelName,
            "隐私政策")
    }

    private fun openFeedback(view: View) {
        val act = requireActivity()
        FeedbackActivity.start(act)
    }

    private fun onClearCacheClick(view: View) {
        showClearCacheDialog(null)
    }

    /* ---------- 缓存 ---------- */
    private fun loadCacheSizeInBackground() {
        // This runs on a worker thread, and the fragment may no longer be attached by then, in
        // which case nothing is measured.
        val act = activity ?: return
        // Runs off the main thread. The result is posted to the main looper because showCacheSize
        // writes to the binding's views.
        val sizeBytes = CacheManager.INSTANCE.getCacheSizeWithoutOkhttp(act)
        Handler(Looper.getMainLooper()).post { showCacheSize(sizeBytes) }
    }

    private fun showCacheSize(cacheSizeBytes: Long) {
        // formatSize turns the byte count into display text, and a trailing space is appended to
        // it.
        binding.textValueOne.text = CacheManager.INSTANCE.formatSize(cacheSizeBytes) + " "
    }

    private fun onClearConfirmed(di: DialogInterface, i: Int) {
        // Row six is the clear-cache row. Disabling it blocks a second confirm until
        // onCacheCleared enables it again.
        binding.layoutRowSix.isEnabled = false
        Thread { clearCacheInBackground() }.start()
    }

    private fun clearCacheInBackground() {
        val act = activity ?: return
        // onCacheCleared treats a negative value as failure and any value of zero or more as
        // success.
        val freedBytes = CacheManager.INSTANCE.getTotalCacheSize(act)
        Handler(Looper.getMainLooper()).post { onCacheCleared(freedBytes) }
    }

    private fun onCacheCleared(freedBytes: Long) {
        binding.layoutRowSix.isEnabled = true
        // On success the toast quotes the size text already shown in textValueOne, because
        // refreshCacheSize only runs after the toast.
        val msg = if (freedBytes >= 0) "缓存清理完成！释放空间：${binding.textValueOne.text}"
        else "缓存清理失败，请稍后重试"
        // If the fragment has detached by now, the function returns here, so neither the toast nor
        // the new measurement happens.
        Toast.makeText(activity ?: return, msg, Toast.LENGTH_LONG).show()
        refreshCacheSize()
    }

    /* ---------- 儿童模式 ---------- */
    fun openChildTip(view: View?) {
        startActivity(Intent(requireActivity(), ChildTipActivity::class.java))
    }

    /* ---------- 字号 ---------- */
    fun updateFontSizeLabel() {
        // Compares the current size against the four entries of DisplaySizes.getSizes(). With no
        // match, fontSizeLevel keeps its previous value, so a fresh fragment shows the label at
        // index 1.
        val fontSize = FontSizeResolver.INSTANCE.fontSizeIndex
        if (fontSize == DisplaySizes.getSizes()[0])
            fontSizeLevel = 0
        if (fontSize == DisplaySizes.getSizes()[1])
            fontSizeLevel = 1
        if (fontSize == DisplaySizes.getSizes()[2])
            fontSizeLevel = 2
        if (fontSize == DisplaySizes.getSizes()[3])
            fontSizeLevel = 3
        binding.textTitle.text = fontSizeLabels[fontSizeLevel]
    }

    /* ---------- 初始化 ---------- */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerEventBus()
        setupClickListeners()
        binding.textValueSix.text = "3.1.7"
        // 收集全部文字控件
        textViews.clear()
        textViews.apply {
            add(binding.textValueSeven)
            add(binding.textValueTen)
            add(binding.textTitle)
            add(binding.textLabelFour)
            add(binding.textLabelTwo)
            add(binding.textLabelThree)
            add(binding.textValueFive)
            add(binding.textValueEleven)
            add(binding.textLabelOne)
            add(binding.textValueTwelve)
            add(binding.textValueNine)
            add(binding.textValueFour)
            add(binding.textValueOne)
            add(binding.textValueEight)
            add(binding.textValueTwo)
            add(binding.textValueThree)
        }
        // Passing -1 makes applyFontSize derive the label through updateFontSizeLabel instead of
        // using an explicit level.
        applyFontSize(FontSizeResolver.INSTANCE.fontSizeIndex, -1)

        // 推荐开关
        val prefs = PrefsCache.holder.getInstance()!!
        // The default true matches toggleRecommendSwitch, so an unset preference shows as on.
        binding.switchToggle.isChecked = prefs.getBooleanOrDefault("RECOMMEND_SWITCH", true)

        updateFontSizeLabel()
    }

    fun setupClickListeners() {
        binding.switchToggle.setOnClickListener { toggleRecommendSwitch(it) }
        binding.layoutRowFive.setOnClickListener { onChildModeClick(it) }
        binding.layoutRowOne.setOnClickListener { openFontSettings(it) }
        binding.layoutRowThree.setOnClickListener { openPrivacySettings(it) }
        binding.layoutRowNine.setOnClickListener { openUserAgreement(it) }
        binding.layoutRowTwo.setOnClickListener { openPrivacyPolicy(it) }
        binding.layoutRowEight.setOnClickListener { openFeedback(it) }
        binding.layoutRowSix.setOnClickListener { onClearCacheClick(it) }
        val manager = PrefsCache.holder.getInstance()
        // In audit mode, row four and its divider are hidden. The listener below is still
        // attached, but a gone row cannot be tapped.
        if (manager?.isAuditMode() == true) {
            binding.layoutRowFour.visibility = View.GONE
            binding.dividerView.visibility = View.GONE
        }
        binding.layoutRowFour.setOnClickListener { openChannelActivity(it) }
    }

    override fun onResume() {
        super.onResume()
        refreshCacheSize()
    }

    /* ---------- 缓存刷新 ---------- */
    fun refreshCacheSize() {
        // Each call starts a new thread, so several measurements can overlap. Each one posts its
        // own result, and the last to arrive stays on screen.
        Thread { loadCacheSizeInBackground() }.start()
    }

    /* ---------- 字号更新 ---------- */
    fun applyFontSize(newFontSize: Int, level: Int) {
        // A level from 0 to 3 sets the label directly. A negative level derives the label from the
        // current size instead.
        if (level >= 0) {
            binding.textTitle.text = fontSizeLabels[level]
        } else {
            updateFontSizeLabel()
        }
        textViews.forEach { tv ->
            when (tv.id) {
                // Two ids get smaller text. For a size of 18, version_text_right gets 10dp,
                // title_text gets 16dp and every other listed view gets 18dp.
                R.id.version_text_right -> tv.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    newFontSize - 8f
                )

                R.id.title_text -> tv.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    newFontSize - 2f
                )

                else -> tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, newFontSize.toFloat())
            }
        }
    }

    /* ---------- EventBus ---------- */
    fun registerEventBus() {
        try {
            // EventBus throws if one subscriber is registered twice, and onViewCreated can run
            // more than once for the same fragment instance. The check skips a repeat
            // registration, and any exception is only logged.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun unregisterEventBus() {
        try {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 字号变化后刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: MessageWrap) {
        // Only events carrying this message code reapply the current size; all other MessageWrap
        // events are ignored.
        if (message.message == 1554) {
            applyFontSize(FontSizeResolver.INSTANCE.fontSizeIndex, -1)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration made in onViewCreated; the isRegistered check makes this a
        // no-op if registration never happened.
        unregisterEventBus()
    }

    fun showClearCacheDialog(view: View?) {
        val dialog = AlertDialog.Builder(requireActivity(), R.style.DialogStyle)
            .setTitle("清除缓存")
            .setMessage("此操作会清除全部缓存，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { di, i -> onClearConfirmed(di, i) }
            .show()
        // getButton only returns the buttons once show() has built the dialog, so the colours are
        // set here rather than on the builder.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor2))
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(requireActivity(), R.color.textColor2))
    }
}
