/*
 * Settings screen that inflates its views through a generated binding, wires each row's click
 * handler and applies the stored news font size to a fixed list of labels. onCreateView must run
 * first because every other method reads the lateinit binding. onViewCreated fills mTvList before
 * the first setNewsFontSize call, because that call resizes only the views in the list. Font
 * changes from the dialog go through onClickFontSize2 into setNewsFontSize, which also posts the
 * size on the default EventBus. The recommend switch reads and writes the "RECOMMEND_SWITCH"
 * preference, which defaults to true.
 */
package com.drasabex.app.news.spgtx.ui.fragment

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.databinding.SettingsFragmentBinding
import com.drasabex.app.news.spgtx.ui.dialog.SpGetTextSize
import com.drasabex.app.news.spgtx.ui.webviewtoapp.BrowserActivityMr as SpBrowserActivity
import com.drasabex.app.news.spgtx.ui.mine.activity.ChildTipActivity
import com.drasabex.app.news.spgtx.util.ChannelInfo
import com.drasabex.app.news.spgtx.util.SpFontSettingUtil
import com.drasabex.app.news.spgtx.util.SpSharedPreferenceUtil
import event.MessageEvent
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus

/**
 * 设置页面fragment
 */
class SpMySettingFragment : Fragment(), CoroutineScope {
    /**
     * Built from the current job and the main dispatcher on each read, so coroutines launched in
     * this scope run on the UI thread and share that job.
     */
    override val coroutineContext: CoroutineContext get() = job + Dispatchers.Main
    private var job: Job = Job()

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsFragmentBinding

    private var isGoSetting = false

    /**
     * Labels resized together by setNewsFontSize; onViewCreated clears the list before filling it,
     * so a recreated view does not add duplicates.
     */
    private val mTvList = mutableListOf<TextView>()
    private var mTvSize: FloatArray? = null
    private var mTvFontScaleDes: TextView? = null

    private fun calculateCacheSize() {
        binding.tvCacheSize
    }

    @Keep
    fun doClearCache(view: View?) {
        AlertDialog.Builder(requireActivity(), R.style.CustomAlertDialog)
            .setTitle("清除缓存")
            .setMessage("此操作会清除全部缓存，是否继续？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->

            }
            .show().apply {
                // An AlertDialog returns its buttons only after show(), so both buttons are
                // recolored on the result of show().
                getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_FF4081
                    )
                )
                getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.color_FF4081
                    )
                )
            }
    }

    /**
     * Opens the font dialog with the "setting" tag and maps the chosen level 1 to 4 to index 0 to
     * 3; for example, level 3 applies FONT_SIZE_VALUES[2] with the label "大". Other levels change
     * nothing.
     */
    @Keep
    fun onClickFontSize2(view: View?) {
        SpFontSettingUtil.showDialog(requireActivity(),"setting",object :SpFontSettingUtil.FontScaleListener{
            override fun onFontScaleChanged(fontScale: Float) {
                val fontScaleLv = SpFontSettingUtil.getInfoStreamFontLv(fontScale)
                when (fontScaleLv) {
                    1 -> {
                        setNewsFontSize(SpFontSettingUtil.FONT_SIZE_VALUES[0], 0)
                    }

                    2 -> {
                        setNewsFontSize(SpFontSettingUtil.FONT_SIZE_VALUES[1], 1)
                    }

                    3 -> {
                        setNewsFontSize(SpFontSettingUtil.FONT_SIZE_VALUES[2], 2)
                    }

                    4 -> {
                        setNewsFontSize(SpFontSettingUtil.FONT_SIZE_VALUES[3], 3)
                    }
                }
            }

            // On dismiss, the stored size is applied again with -1, so the label is taken from
            // getValue instead of a fixed index.
            override fun onDismiss() {
                setNewsFontSize(SpGetTextSize().defaultSize, -1)
            }
        })
    }

    /**
     * Label index last resolved by getValue; it starts at 1 ("标准") and keeps its old value when
     * the stored size matches none of the four values.
     */
    var check = 1
    /**
     * Labels in the same order as FONT_SIZE_VALUES, indexed 0 to 3.
     */
    val Key = arrayOf("小", "标准", "大", "超大")
    /**
     * A res of 0 or more picks the label directly, and a negative res lets getValue derive it.
     * Sizes are in dip: with size 18, the new-version tip gets 10, the mini-program tip gets 16
     * and the rest get 18. The event is posted once for each label that is neither tip.
     */
    private fun setNewsFontSize(size: Int, res: Int) {
        if (res >= 0) {
            binding.fontText.text = Key[res]
        } else {
            getValue()
        }
        for (textView in mTvList) {
            if (textView.id == R.id.tv_new_version_tip) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (size - 8).toFloat())
            } else if (textView.id == R.id.tv_mini_program_tip) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (size - 2).toFloat())
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size.toFloat())
                EventBus.getDefault().post(MessageEvent.getInstance(size))
            }
        }
    }


    /**
     * Compares the stored default with each of the four values in turn, so a later match overrides
     * an earlier one, then shows the label for check.
     */
    fun getValue() {
        var size = SpGetTextSize().defaultSize
        if (size == SpFontSettingUtil.FONT_SIZE_VALUES[0]) {
            check = 0
        }
        if (size == SpFontSettingUtil.FONT_SIZE_VALUES[1]) {
            check = 1
        }
        if (size == SpFontSettingUtil.FONT_SIZE_VALUES[2]) {
            check = 2
        }
        if (size == SpFontSettingUtil.FONT_SIZE_VALUES[3]) {
            check = 3
        }
        binding.fontText.text = Key[check]
    }

    /**
     * The view argument is ignored; callers pass null.
     */
    private fun enterChildMode(view: View?) {
        startActivity(Intent(requireActivity(), ChildTipActivity::class.java))
    }

    /**
     * From API 26 (O) it asks NotificationManager; on older versions it returns true without
     * checking.
     */
    private fun isNotifyPermissionState(context: Context): Boolean {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.areNotificationsEnabled()
        } else {
            return true
        }
    }

    /**
     * 发起添加群流程
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     */
    private fun joinQQGroup(key: String?): Boolean {
        // The key is placed into the URI's query as text, so a null key becomes the string "null".
        val intent = Intent()
        intent.data =
            Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D$key")
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // startActivity throws when no installed app handles the URI, for example with
        // ActivityNotFoundException; that case returns false.
        return try {
            startActivity(intent)
            true
        } catch (e: Exception) {
            // 未安装手Q或安装的版本不支持
            false
        }

    }

    private fun initClickListener() {
        // The new state is the negation of the stored preference, not the widget's own toggle, and
        // is then saved back, so the switch and the preference stay equal.
        binding.persionRecommendSwitch.setOnClickListener {
            binding.persionRecommendSwitch.isChecked = !(
                    SpSharedPreferenceUtil.getInstance()!!.getBoolean("RECOMMEND_SWITCH", true)
                            )
            SpSharedPreferenceUtil.getInstance()!!
                .putBoolean("RECOMMEND_SWITCH",
                    binding.persionRecommendSwitch.isChecked)
        }
        binding.rlChildMode.setOnClickListener { enterChildMode(null) }
        binding.fontsize.setOnClickListener(View.OnClickListener {
            onClickFontSize2(null)
        })
        // Each document row opens the in-app browser with the build's channel appended to the
        // query and a fixed title.
        binding.userAgreementView.setOnClickListener(View.OnClickListener {
            SpBrowserActivity.startActivity(
                requireActivity(),
                "https://docs.example/privacy_agreement/agreement.html?main=jryy&pkg=com.drasabex.app.news.spgtx&channel=" + ChannelInfo.channel,
                "用户协议"
            )
        })
        binding.privacyPolicyView.setOnClickListener(View.OnClickListener {
            SpBrowserActivity.startActivity(
                requireActivity(),
                "https://docs.example/privacy_agreement/privacy.html?main=jryy&pkg=com.drasabex.app.news.spgtx&channel=" + ChannelInfo.channel,
                "隐私政策"
            )
        })
        binding.rlFeedBack.setOnClickListener {
            SpBrowserActivity.startActivity(
                requireActivity(),
                "https://forms.example/subform/?platform=android&pkg=com.drasabex.app.news.spgtx&channel=" + ChannelInfo.channel,
                "用户反馈"
            )
        }
        binding.rlDoClearCache.setOnClickListener { doClearCache(null) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        binding = SettingsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs every time the screen becomes visible again, so both refreshes also happen after
     * returning from another activity.
     */
    override fun onResume() {
        super.onResume()
        calculateCacheSize()
        refreshNotifySwitchState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initClickListener()
        // Puts a fixed literal in the contact label rather than a value read at runtime.
        binding.tvContactQq.text = "2.0.0"
        // The list must be complete before setNewsFontSize on the next lines, or the missing
        // labels keep their layout size.
        mTvList.clear()
        mTvList.add(binding.tvContentRecommend)
        mTvList.add(binding.tvFontSize)
        mTvList.add(binding.fontText)
        mTvList.add(binding.tvUserAgreement)
        mTvList.add(binding.tvPrivacyPolicy)
        mTvList.add(binding.tvContact)
        mTvList.add(binding.tvGoSmallProgram)
        mTvList.add(binding.tvNewVersionTip)
        mTvList.add(binding.tvMiniProgramTip)
        mTvList.add(binding.tvFeedback)
        mTvList.add(binding.tvClearCache)
        mTvList.add(binding.tvCacheSize)
        mTvList.add(binding.tvFavorite)
        mTvList.add(binding.tvChannelManage)
        mTvList.add(binding.tvChildMode)
        // A res of -1 sizes the labels from the stored default and sets the font label through
        // getValue.
        setNewsFontSize(SpGetTextSize().defaultSize, -1)
        // The !! throws NullPointerException if getInstance returns null.
        val sharedPreferenceUtil = SpSharedPreferenceUtil.getInstance()!!
        // With no stored value the switch starts on, matching the default used by the click
        // handler.
        val b = sharedPreferenceUtil.getBoolean("RECOMMEND_SWITCH", true)
        binding.persionRecommendSwitch.isChecked = b

        refreshNotifySwitchState()

        getValue()
        calculateCacheSize()
    }

    private fun refreshNotifySwitchState() {
    }

    private val BD_CPU_CACHE_SIZE = "bd_cpu_cache_size"
    private val NOTIFY_SWITCH = "NOTIFY_SWITCH"

}
