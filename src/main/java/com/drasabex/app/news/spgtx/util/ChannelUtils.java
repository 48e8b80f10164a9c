/*
 * Resolves the distribution channel name: it returns the value cached in PrefsCache or, on first
 * use, reads the channel embedded in the installed package, stores it, and then folds any name
 * lacking a known keyword into ziranliang.
 */
package com.drasabex.app.news.spgtx.util;

import android.text.TextUtils;

import com.drasabex.app.news.spgtx.KxApplication;

/**
 * 渠道工具类
 *
 */
public final class ChannelUtils {


    public   static final ChannelUtils instance = new ChannelUtils();


    /**
     * 获取渠道名称
     */
    public final String getChannelName() {
        String channel = null;
        PrefsCache prefsCache = PrefsCache.holder.getInstance();
        // getString returns an empty string when nothing is stored, so a first run or a null
        // PrefsCache falls through to reading the package.
        if(!TextUtils.isEmpty(prefsCache != null ? prefsCache.getString("MRKW_UMENG_CHANNEL") : null)){
            PrefsCache cached = PrefsCache.holder.getInstance();
            channel = cached != null ? cached.getString("MRKW_UMENG_CHANNEL") : null;
        }else{
            channel = com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(KxApplication.companion.getInstance());
            if(TextUtils.isEmpty(channel)){
                channel ="vivo";
            }
            PrefsCache cached = PrefsCache.holder.getInstance();
            if (cached != null) {
                cached.putString("MRKW_UMENG_CHANNEL",channel);
            }
        }

        if (channel != null) {

            //非关键词变量的渠道 默认为 自然量
            if(!channel.contains("oppo")
                    &&!channel.contains("xiaomi")
                    &&!channel.contains("vivo")
                    &&!channel.contains("huawei")
                    &&!channel.contains("honor")
                    &&!channel.contains("baidu")
                    &&!channel.contains("toutiao")){
                // Matching is case-sensitive substring search: xiaomi_store is kept, while OPPO or
                // appstore become ziranliang; the cache keeps the raw name.
                channel = "ziranliang";
            }

            return channel;
        } else {
            return "ziranliang";
        }
    }

}
