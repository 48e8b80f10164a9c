package com.drasabex.app.news.spgtx.ui.fragment.entry

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Host of the Kuaishou content page opened from an entry card; the card's placement id arrives as
 * the long extra "KEY_POS_ID". The content SDK as linked here supplies no page view, so the frame
 * stays empty.
 */
class TestContentPageFragmentActivity : AppCompatActivity() {
    var posId = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        posId = intent.getLongExtra("KEY_POS_ID", 0L)
        setContentView(FrameLayout(this))
    }
}
