package com.drasabex.app.news.spgtx.ui.fragment.entry

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.util.KSSdkInitUtil

/**
 * Host of the Kuaishou content page opened from an entry card; the card's placement id arrives as
 * the long extra "KEY_POS_ID". The SDK's content page for that scene fills the frame.
 */
class TestContentPageFragmentActivity : AppCompatActivity() {
    var posId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posId = intent.getLongExtra("KEY_POS_ID", 0L)
        val frame = FrameLayout(this)
        frame.id = R.id.fl_container
        setContentView(frame)
        val scene = KSSdkInitUtil.createKSSceneBuilder(posId).build()
        val contentPage = KSSdkInitUtil.getLoadManager().loadContentPage(scene)
        supportFragmentManager.beginTransaction().replace(frame.id, contentPage.fragment).commit()
    }
}
