/*
 * Shows a mutable list of Channel entries as inflated tag buttons and reorders that list through
 * ItemMover.onMove. Binding reads editMode to show or hide each row's edit icon. onMove edits the
 * backing list before calling notifyItemMoved.
 */
package channel

import android.content.Context
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.spgtx.R
import com.drasabex.app.news.spgtx.ui.bean.Channel
import java.util.Collections

class ChannelAdapter(val context: Context, var channels: MutableList<Channel>) :
    RecyclerView.Adapter<ChannelViewHolder>(), ItemMover {

    /**
     * This is read only while binding, so after a toggle rows change only once they are rebound.
     */
    var editMode = false
    override fun onCreateViewHolder(parent: ViewGroup, p1: Int): ChannelViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.layout_btn_tag, parent, false)
        return ChannelViewHolder(inflater)
    }


    override fun getItemCount(): Int {
        return channels.size
    }


    override fun onBindViewHolder(holder: ChannelViewHolder, p1: Int) {
        bindChannel(holder, p1)
    }

    private fun bindChannel(holder: ChannelViewHolder, p1: Int) {
        holder.nameView.text = channels.get(p1).channel_name
        holder.nameView.setOnLongClickListener {

            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (vibrator.hasVibrator()) {
                vibrator.vibrate(50)
            }
            // Returning true consumes the long press.
            true
        }
        if (editMode) {
            holder.editIcon.visibility = View.VISIBLE
        } else {
            holder.editIcon.visibility = View.GONE
        }


    }

    override fun onMove(a: Int, b: Int) {
        // Swap the ends first, then pass the items between them to ListShifter. For a=4, b=1 the
        // sublist holds indices 2..4. For a=1, b=4 it holds 1..3.
        Collections.swap(channels, a, b)
        //移动item一个一个移动
        if (b < a) {
            ListShifter.rotateRight(0, channels.subList(b + 1, a + 1))
        } else {
            ListShifter.rotateLeft(0, channels.subList(a, b))
        }
        notifyItemMoved(a, b)


    }
}
