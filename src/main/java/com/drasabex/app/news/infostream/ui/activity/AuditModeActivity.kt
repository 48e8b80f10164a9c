package com.drasabex.app.news.infostream.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.drasabex.app.news.spgtx.app.AppViewModelFactory
import com.drasabex.app.news.spgtx.ui.fragment.MainFragment
import com.drasabex.app.news.spgtx.vm.TabVM

/**
 * The home the info-stream TabActivity switches to when the config flags audit mode: the channel
 * pager alone, no bottom bar. The pager reads the same config flag and shows the audit pages.
 */
class AuditModeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this, AppViewModelFactory.getInstance(application)).get(TabVM::class.java).loadChannels()
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, MainFragment.newInstance()).commit()
        }
    }
}
