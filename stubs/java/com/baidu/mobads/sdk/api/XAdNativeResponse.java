/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): the feed ad
 * object. Built from the placement id and index: every third ad is a video, the others alternate
 * one large image and three images; image urls point at 127.0.0.1 and are never fetched in tests. */
package com.baidu.mobads.sdk.api;

import android.util.Log;
import android.view.View;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubs.ads.AdStubs;

public class XAdNativeResponse implements NativeResponse {
    private final String placementId;
    private final int index;

    XAdNativeResponse(String placementId, int index) {
        this.placementId = placementId;
        this.index = index;
    }

    @Override
    public String getTitle() {
        return AdStubs.title(placementId, index);
    }

    @Override
    public String getDesc() {
        return "Placeholder ad " + index + " of placement " + placementId;
    }

    @Override
    public String getIconUrl() {
        return AdStubs.imageUrl(placementId, 100 + index);
    }

    @Override
    public String getImageUrl() {
        return AdStubs.imageUrl(placementId, index);
    }

    @Override
    public List<String> getMultiPicUrls() {
        if (index % 3 != 1) return Collections.emptyList();
        return Arrays.asList(getImageUrl(), AdStubs.imageUrl(placementId, index + 10), AdStubs.imageUrl(placementId, index + 20));
    }

    @Override
    public String getBrandName() {
        return "Brand " + placementId;
    }

    @Override
    public String getAdLogoUrl() {
        return AdStubs.imageUrl("logo", 0);
    }

    @Override
    public String getBaiduLogoUrl() {
        return AdStubs.imageUrl("logo", 1);
    }

    @Override
    public String getMarketingICONUrl() {
        return "";
    }

    @Override
    public String getMarketingDesc() {
        return "";
    }

    @Override
    public MaterialType getMaterialType() {
        return index % 3 == 2 ? MaterialType.VIDEO : MaterialType.NORMAL;
    }

    /**
     * Always 1280 in this stub, with a height of 720, whereas the SDK reports the size of the ad's
     * actual main image.
     */
    @Override
    public int getMainPicWidth() {
        return 1280;
    }

    @Override
    public int getMainPicHeight() {
        return 720;
    }

    @Override
    public int getAdActionType() {
        return 1;
    }

    @Override
    public String getAppVersion() {
        return "";
    }

    @Override
    public String getPublisher() {
        return "";
    }

    @Override
    public String getAppPrivacyLink() {
        return "";
    }

    @Override
    public String getAppPermissionLink() {
        return "";
    }

    /**
     * This and the three click methods below only log in this stub, whereas the SDK opens the
     * corresponding page of the ad.
     */
    @Override
    public void privacyClick() {
        Log.i("XAdNativeResponse", "privacy page of " + getTitle());
    }

    @Override
    public void permissionClick() {
        Log.i("XAdNativeResponse", "permission page of " + getTitle());
    }

    @Override
    public void functionClick() {
        Log.i("XAdNativeResponse", "function page of " + getTitle());
    }

    @Override
    public void unionLogoClick() {
        Log.i("XAdNativeResponse", "union logo page of " + getTitle());
    }

    @Override
    public void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                           final AdInteractionListener listener) {
        if (listener == null) return;
        AdStubs.onClicks(v -> listener.onAdClick(), clickViews, creativeViews);
        if (container != null) AdStubs.onShown(container, listener::onADExposed);
    }
}
