/* Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served by any registry): an
 * aggregated (hot list) item of the content feed. */
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUAggregation {
    String getTitle();

    /** Taps on clickViews report "CLICK" and showing view reports "IMPRESSION" to the callback. */
    void registerViewForInteraction(View view, List<View> clickViews, CpuAggregationStatusCB callback);

    interface CpuAggregationStatusCB {
        void onNotifyPerformance(String action);
    }
}
