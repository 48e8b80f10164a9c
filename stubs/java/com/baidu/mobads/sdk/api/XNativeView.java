/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the video
 * view of a feed ad; render() shows the ad's placeholder in place of the video. */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import stubs.ads.AdStubs;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public XNativeView(Context context) {
        super(context);
    }

    public XNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    public void setUseDownloadFrame(boolean use) {
    }

    public void setVideoMute(boolean mute) {
    }

    public void render() {
        removeAllViews();
        if (item != null) addView(AdStubs.view(getContext(), item.getTitle(), null, null, null));
    }
}
