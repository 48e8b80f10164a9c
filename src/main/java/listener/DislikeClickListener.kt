package listener

import android.view.View
import com.drasabex.app.news.spgtx.ui.adapter.Adapter

/**
 * Close mark of an ad row of the "Mr" feed: the row leaves the list. [layout] is the row's layout
 * (0 one picture, 1 three pictures, 2 ad video, 3 video).
 */
class DislikeClickListener(private val adapter: Adapter, private val position: Int, private val layout: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        if (position in 0 until adapter.items.size) adapter.removeItem(position)
    }
}
