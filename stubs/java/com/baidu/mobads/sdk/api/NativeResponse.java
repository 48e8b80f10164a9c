/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): a
 * self-rendered feed ad (the stand-in's ads are XAdNativeResponse). */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface NativeResponse {
    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImageUrl();

    List<String> getMultiPicUrls();

    String getBrandName();

    String getAdLogoUrl();

    String getBaiduLogoUrl();

    String getMarketingICONUrl();

    String getMarketingDesc();

    MaterialType getMaterialType();

    int getMainPicWidth();

    int getMainPicHeight();

    int getAdActionType();

    String getAppVersion();

    String getPublisher();

    String getAppPrivacyLink();

    String getAppPermissionLink();

    void privacyClick();

    void permissionClick();

    void functionClick();

    void unionLogoClick();

    /** Taps on clickViews and creativeViews report onAdClick; showing container reports onADExposed. */
    void registerViewForInteraction(View container, List<View> clickViews, List<View> creativeViews,
                                    AdInteractionListener listener);

    enum MaterialType {NORMAL, VIDEO}

    interface AdInteractionListener {
        void onADExposed();

        void onADExposureFailed(int reason);

        void onADStatusChanged();

        void onAdClick();

        void onAdUnionClick();

        default void adActReward(int amount) {
        }

        default void adActRewardSuccess() {
        }
    }
}
