/*
 * Builds the settings screen from a view binding, links its rows to other activities, a dialog and
 * preferences, and keeps the text size of fifteen listed TextViews matched to the stored
 * "fontsize" key. onViewCreated registers the fragment on the default EventBus, fills textViews,
 * reads the stored key and calls applyTextSize. The font dialog and event code 1554 take the same
 * path later. applyTextSize always calls loadFontSize first, so fontSizeIndex and the size label
 * are re-read from preferences on every resize. The fragment unregisters from EventBus in
 * onDestroy.
 */
package com.drasabex.app.news.spgtx.ui.mine

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.bean.MessageWrap
import com.drasabex.app.news.spgtx.util.AppSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.coroutines.CoroutineContext

class MySettingFragment : Fragment(), CoroutineScope {

    /**
     * Parent job of coroutineContext: coroutines launched through this fragment as a
     * CoroutineScope run on the main dispatcher as children of this job.
     */
    val scope = Job()

    override val coroutineContext: CoroutineContext
        get() = scope + Dispatchers.Main

    private val textViews: ArrayList<TextView> = ArrayList()
    /**
     * Position of the current choice in both fontSizeLabels and AppSettings.fontSizes. The dialog
     * preselects it, and loadFontSize overwrites it from the stored key, so the initial 1 only
     * lasts until the view is created.
     */
    private var fontSizeIndex = 1
    private val fontSizeLabels = arrayOf("小", "中", "大", "超大")

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: com.drasabex.app.news.spgtx.databinding.SettingsFragmentBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        binding = com.drasabex.app.news.spgtx.databinding.SettingsFragmentBinding.inflate(
                inflater,
                container,
                false
        )

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // The check means unregister runs only for a fragment that did register, which happens
            // in onViewCreated.
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * MAIN delivery runs the handler on the UI thread, so the setTextSize calls are allowed even
     * when the event is posted from a background thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(msg: MessageWrap) {
        when (msg.message) {
            // 字体大小变化后重新应用
            1554 -> {
                // Maps the stored key to a size by the same rules as onViewCreated: a missing or
                // unknown key keeps fontSizeAll[2], the "xlg" size.
                val fontSizeAll = AppSettings.fontSizes
                var fontSize = fontSizeAll[2]
                val sharedPreference = AppSettings.getPrefs()!!
                val editor = sharedPreference.getString("fontsize", "xlg")
                if (editor == "reg") {
                    fontSize = fontSizeAll[0]
                }
                if (editor == "lrg") {
                    fontSize = fontSizeAll[1]
                }
                if (editor == "xlg") {
                    fontSize = fontSizeAll[2]
                }
                if (editor == "xxl") {
                    fontSize = fontSizeAll[3]
                }
                applyTextSize(fontSize)
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        try {
            // EventBus throws when the same subscriber registers twice, so the check covers a view
            // recreated while this fragment instance lives on.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.d.setOnClickListener {
            // Toggles its own checked state; the starting value comes from RECOMMEND_SWITCH
            // further down.
            binding.d.isChecked = !binding.d.isChecked
        }

        binding.g.setOnClickListener {
            // 显示字体大小选择对话框
            AlertDialog.Builder(requireContext())
                    .setSingleChoiceItems(fontSizeLabels, fontSizeIndex) { dialog, which ->
                        fontSizeIndex = which
                        // Picking an entry stores the matching "fontsize" key and resizes the text.
                        AppSettings.getPrefs()!!.edit().putString("fontsize", arrayOf("reg", "lrg", "xlg", "xxl")[which]).apply()
                        // apply() updates the in-memory preferences at once, so the loadFontSize
                        // call inside applyTextSize reads the key just saved and keeps this label
                        // and fontSizeIndex.
                        binding.b.text = fontSizeLabels[which]
                        applyTextSize(AppSettings.fontSizes[which])
                        dialog.dismiss()
                    }
                    .show()
        }

        binding.c.setOnClickListener {
            startActivity(Intent(activity, SuggestionActivity::class.java))
        }

        binding.y.setOnClickListener {
            startActivity(Intent(activity, AboutActivity::class.java))
        }

        binding.e.setOnClickListener {
            startActivity(Intent(activity, UserInfoActivity::class.java))
        }

        binding.i.setOnClickListener{
            // The page address is passed in the STR_URL extra.
            startActivity(Intent(activity, WebviewActivity::class.java).apply {
                putExtra("STR_URL", ConstantsCode.JRYY_COPYRIGHT_URL)
            })
        }

        binding.h.setOnClickListener{
            startActivity(Intent(activity, WebviewActivity::class.java).apply {
                putExtra("STR_URL", ConstantsCode.JRYY_RISK_URL)
            })
        }

        val shared = AppSettings.getPrefs()!!
        val isAuditMode = shared.getBoolean("KEY_AUDIT_MODE", false)
        // When KEY_AUDIT_MODE is true, views f and z are set GONE. The key defaults to false,
        // which leaves them shown.
        if (isAuditMode) {
            binding.f.visibility = View.GONE
            binding.z.visibility = View.GONE
        }

        binding.f.setOnClickListener {
            Toast.makeText(activity, "缓存清理成功", Toast.LENGTH_SHORT).show()
        }

        binding.o.text = "2.0.3"

        // Cleared first so that TextViews from an earlier view do not stay in the list that
        // applyTextSize walks.
        textViews.clear()
        textViews.add(binding.p)
        textViews.add(binding.s)
        textViews.add(binding.b)
        textViews.add(binding.x)
        textViews.add(binding.w)
        textViews.add(binding.n)
        textViews.add(binding.t)
        textViews.add(binding.v)
        textViews.add(binding.u)
        textViews.add(binding.r)
        textViews.add(binding.m)
        textViews.add(binding.j)
        textViews.add(binding.q)
        textViews.add(binding.k)
        textViews.add(binding.l)

        // A stored value that matches none of the four keys fails every if and keeps
        // fontSizeAll[2], the same size as the "xlg" default.
        val fontSizeAll = AppSettings.fontSizes
        var fontSize = fontSizeAll[2]
        val sharedPreference = AppSettings.getPrefs()!!
        val editor = sharedPreference.getString("fontsize", "xlg")
        if (editor == "reg") {
            fontSize = fontSizeAll[0]
        }
        if (editor == "lrg") {
            fontSize = fontSizeAll[1]
        }
        if (editor == "xlg") {
            fontSize = fontSizeAll[2]
        }
        if (editor == "xxl") {
            fontSize = fontSizeAll[3]
        }
        applyTextSize(fontSize)

        val sharedPreferenceRecommend = AppSettings.getPrefs()!!
        val isToggleOn = sharedPreferenceRecommend.getBoolean("RECOMMEND_SWITCH", true)
        // A missing RECOMMEND_SWITCH counts as on.
        binding.d.isChecked = isToggleOn


        // 初始化字体大小显示
        loadFontSize()
    }

    /**
     * Re-derives fontSizeIndex from the stored key and shows the matching label. It compares size
     * values, not keys, so if two entries of AppSettings.fontSizes were equal, the later index
     * would win.
     */
    private fun loadFontSize() {
        val fontSizeAll = AppSettings.fontSizes
        var fontSize = fontSizeAll[2]
        val sharedPreference = AppSettings.getPrefs()!!
        val editor = sharedPreference.getString("fontsize", "xlg")
        if (editor == "reg") {
            fontSize = fontSizeAll[0]
        }
        if (editor == "lrg") {
            fontSize = fontSizeAll[1]

        }
        if (editor == "xlg") {
            fontSize = fontSizeAll[2]
        }
        if (editor == "xxl") {
            fontSize = fontSizeAll[3]
        }

        // 设置索引
        if (fontSize == fontSizeAll[0]) fontSizeIndex = 0
        if (fontSize == fontSizeAll[1]) fontSizeIndex = 1
        if (fontSize == fontSizeAll[2]) fontSizeIndex = 2
        if (fontSize == fontSizeAll[3]) fontSizeIndex = 3

        // 更新显示
        val label = fontSizeLabels[fontSizeIndex]
        binding.b.text = label
    }

    /**
     * Sets each listed TextView in dp: tv_help_center gets textSize minus 8, tv_fontsize_num gets
     * textSize minus 2, and the others get textSize itself. For example, 18 gives 10, 16 and 18.
     * Only views already in textViews are changed.
     */
    private fun applyTextSize(textSize: Int) {
        loadFontSize()
        for (textView in textViews) {
            if (textView.id == R.id.tv_help_center) {
                textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (textSize - 8).toFloat()
                )
            } else if (textView.id == R.id.tv_fontsize_num) {
                textView.setTextSize(
                        TypedValue.COMPLEX_UNIT_DIP,
                        (textSize - 2).toFloat()
                )
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize.toFloat())
            }
        }
    }


}
