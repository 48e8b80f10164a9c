/*
 * Resolves the app's distribution channel: a value saved under MRKW_UMENG_CHANNEL in
 * SharedPreUtils wins, then the channel that ChannelReaderUtil reads from the installed package,
 * then a hard-coded fallback; nothing is cached, so each call repeats the lookup.
 */
package com.drasabex.app.news.lib_base.utils;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import me.goldze.mvvmhabit.utils.KLog;

public class AppChannel {

    public static String getChannel() {
        String channel = SharedPreUtils.getInstance().getString("MRKW_UMENG_CHANNEL");
        if (channel == null || channel.isEmpty()){
            channel = ChannelReaderUtil.getChannel(ContextHolder.INSTANCE.getContext());
            if (channel == null || channel.isEmpty()){
                channel = "vivo";
            }
        }
        KLog.i("channel = " + channel);
        return channel;
    }
}
