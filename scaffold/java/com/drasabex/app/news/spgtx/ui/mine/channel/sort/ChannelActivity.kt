/* Merge scaffold (drop at merge): placeholder so SettingsFragment (and with it ui.mine.SettingsActivity) compiles; the real ChannelActivity waits for channel/ChannelViewHolder's ids (tv_channel_name, iv_channel_edit) and ListPageBinding. */
package com.drasabex.app.news.spgtx.ui.mine.channel.sort

class ChannelActivity : androidx.appcompat.app.AppCompatActivity()
