/*
 * Shows privacy and permission rows. Each tappable row opens this app's page in system settings.
 * Every time the screen resumes, the labels for phone state, location and camera are checked
 * again, and the notification row is hidden. A clear-data action sets a preferences flag to false,
 * turns off three ad switches and restarts the app through ActivityTracker.
 */
package com.drasabex.app.news.spgtx.ui.mine.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.binding.ProfileInfoBinding
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.base.MrBaseActivity
import com.drasabex.app.news.spgtx.util.ActivityTracker
import com.drasabex.app.news.spgtx.util.ad.AdCacheManager
import com.drasabex.app.news.spgtx.util.PrefsCache
import androidx.core.content.ContextCompat

class PrivacySettingsActivity : MrBaseActivity<ProfileInfoBinding>() {

    override fun createBinding(): ProfileInfoBinding {
        return ProfileInfoBinding.inflate(layoutInflater)
    }

    /**
     * Nothing to load; the status comes from runtime permission checks in onResume.
     */
    override fun initData() {}

    override fun initView() {
        binding.includedBlock.tvTitle.text = "隐私设置"
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .statusBarView(binding.dividerView)
            .navigationBarColor(R.color.colorWhite)
            .init()
    }

    /**
     * The storage, notification, ad and app-info rows all lead to the same system app details
     * page.
     */
    override fun initListener() {
        binding.includedBlock.ivIcon.setOnClickListener { onCloseClick(it) }
        binding.layoutItemThree.setOnClickListener { onStorageRowClick(it) }
        binding.layoutItemFour.setOnClickListener { onNotificationRowClick(it) }
        binding.layoutItemTwo.setOnClickListener { onAdRowClick(it) }
        binding.layoutItemOne.setOnClickListener { onAppInfoRowClick(it) }
        binding.textHeader.setOnClickListener { onClearDataClick(it) }
    }

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun onStorageRowClick(v: View) {
        openAppSettings()
    }

    private fun onNotificationRowClick(v: View) {
        openAppSettings()
    }

    private fun onAdRowClick(v: View) {
        openAppSettings()
    }

    private fun onAppInfoRowClick(v: View) {
        openAppSettings()
    }

    /**
     * The flag and the three ad switches are written before restartApp is called.
     */
    private fun onClearDataClick(v: View) {
        PrefsCache.getInstance()?.putBoolean("视频观天下IS_FIRST_USER", false)
        // 重置广告开关
        AdCacheManager.apply {
            setSplashEnabled(false)
            setInterstitialEnabled(false)
            setRewardEnabled(false)
        }
        ActivityTracker.getInstance().restartApp()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
            // A "package:" URI built from this app's package name points the settings screen at
            // this app's details page.
            data = Uri.fromParts("package", packageName, null)
        }
        startActivity(intent)
    }

    // ---------- 权限状态刷新 ----------

    override fun onResume() {
        // This also runs when the user returns from system settings, so changes made there show up
        // at once.
        super.onResume()
        refreshPermissionStatus()
    }

    private fun isPermissionGranted(perm: String): Boolean {
        return ContextCompat.checkSelfPermission(this, perm) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Each row shows the granted label and gray text when allowed, or a "manage" prompt in the
     * accent color when not.
     */
    private fun refreshPermissionStatus() {
        // ① READ_PHONE_STATE
        if (isPermissionGranted(Manifest.permission.READ_PHONE_STATE)) {
            binding.textFieldEight.text = "已开启"
            binding.textFieldEight.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.textFieldEight.text = "去管理"
            binding.textFieldEight.setTextColor(Color.parseColor("#FF4081"))
        }

        // ② 通知入口隐藏
        binding.layoutItemFour.visibility = View.GONE

        // ③ 位置
        if (isPermissionGranted(Manifest.permission.ACCESS_FINE_LOCATION) ||
            isPermissionGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            binding.textFieldFive.text = "已开启"
            binding.textFieldFive.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.textFieldFive.text = "去管理"
            binding.textFieldFive.setTextColor(Color.parseColor("#FF4081"))
        }

        // ④ 相机
        if (isPermissionGranted(Manifest.permission.CAMERA)) {
            binding.textFieldTwo.text = "已开启"
            binding.textFieldTwo.setTextColor(Color.parseColor("#999999"))
        } else {
            binding.textFieldTwo.text = "去管理"
            binding.textFieldTwo.setTextColor(Color.parseColor("#FF4081"))
        }
    }
}
