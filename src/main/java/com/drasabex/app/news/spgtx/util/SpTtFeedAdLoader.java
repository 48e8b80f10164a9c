/*
 * Picks a feed ad slot id from the distribution channel and asks TTAdSdk for three express feed
 * ads sized to the screen width. init ties the two together: it reads the channel from
 * ChannelInfo, resolves the id with adIdFor, then starts a load whose results go to
 * FeedAdListener, which fills the home screen's shared cache.
 */
package com.drasabex.app.news.spgtx.util;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import androidx.annotation.Nullable;

public final class SpTtFeedAdLoader {


    @Nullable
    private Context mContext;

    /**
     * The CSJ feed slot id of a distribution channel. A null or unlisted channel keeps the default.
     */
    public static String adIdFor(@Nullable String mChannel) {
        // 默认广告位 id
        String mAdId = "956710087";
        if (mChannel != null) {
            // The hash code only narrows the case; each case still compares with equals, so a
            // different string with a colliding hash keeps the default.
            switch (mChannel.hashCode()) {
                case -1849411223:
                    if (mChannel.equals("huaweiads")) {
                        mAdId = "956710102";
                    }
                    break;
                case -1253004016:
                    if (mChannel.equals("oppoads")) {
                        mAdId = "956710070";
                    }
                    break;
                case -1206476313:
                    // "huawei" 使用默认广告位 id
                    break;
                case -1134307907:
                    if (mChannel.equals("toutiao")) {
                        // toutiao, honorads and baidu all map to this same id.
                        mAdId = "960444128";
                    }
                    break;
                case -759499589:
                    if (mChannel.equals("xiaomi")) {
                        mAdId = "956710077";
                    }
                    break;
                case -447448058:
                    if (mChannel.equals("honorads")) {
                        mAdId = "960444128";
                    }
                    break;
                case -364444139:
                    if (mChannel.equals("xiaomiads")) {
                        mAdId = "956710085";
                    }
                    break;
                case 3418016:
                    if (mChannel.equals("oppo")) {
                        mAdId = "956710064";
                    }
                    break;
                case 3620012:
                    if (mChannel.equals("vivo")) {
                        mAdId = "956710075";
                    }
                    break;
                case 93498907:
                    if (mChannel.equals("baidu")) {
                        mAdId = "960444128";
                    }
                    break;
                case 99462250:
                    if (mChannel.equals("honor")) {
                        mAdId = "960444107";
                    }
                    break;
                case 469691524:
                    if (mChannel.equals("vivoads")) {
                        mAdId = "956710076";
                    }
            }
        }
        return mAdId;
    }

    public final void init(@Nullable Activity activity) {
        // The activity is kept in mContext and used both for createAdNative and for the
        // screen-size helpers.
        this.mContext = activity;
        String mAdId = adIdFor(ChannelInfo.INSTANCE.getChannel());
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(mContext);


        // Screen width in dp minus a 30 dp margin; on a 360 dp screen this requests 330.
        float expressViewWidth = SpUIUtils.getScreenWidthDp(mContext) - 30;


        // Image size works in pixels: screen pixel width minus 30, e.g. 1050 on a 1080 px screen,
        // with height 0.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mAdId)
                .setImageAcceptedSize(SpUIUtils.getScreenWidthInPx(mContext)-30,0)
                .setExpressViewAcceptedSize(expressViewWidth,0)
                .setAdCount(3)
                .build();

        // Results reach the listener through its callbacks, not through init, which returns
        // nothing.
        mTTAdNative.loadNativeExpressAd(adSlot, new FeedAdListener());

    }
}
