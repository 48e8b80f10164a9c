package channel

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.drasabex.app.news.spgtx.R

/**
 * One cell of the channel grid (layout_btn_tag): the channel name and the edit icon shown in edit
 * mode.
 */
class ChannelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameView: TextView = itemView.findViewById(R.id.tv_channel_name)
    val editIcon: View = itemView.findViewById(R.id.iv_channel_edit)
}
