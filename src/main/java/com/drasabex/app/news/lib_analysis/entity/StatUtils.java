/*
 * Builds DataMap payloads for specific analytics events and sends them through StatsAgent. The
 * search helpers take the caller's Context and one field. The upload and activation helpers get
 * their Context from Utils.getContext() and add Build.BRAND, Build.MANUFACTURER and
 * AppChannel.getChannel() next to their event-specific fields.
 */
package com.drasabex.app.news.lib_analysis.entity;

import android.content.Context;
import android.os.Build;

import com.drasabex.app.news.lib_analysis.StatsAgent;
import com.drasabex.app.news.lib_analysis.uploadactive.UploadResult;
import com.drasabex.app.news.lib_base.utils.AppChannel;

import me.goldze.mvvmhabit.utils.Utils;

public class StatUtils {

    /**
     * Allowed values for the scene argument of search_enter, which sends it as the scene field.
     */
    public static final String SCENE_HOME_SEARCH_BOX = "home_search_box";
    public static final String SCENE_HISTORY_WORD = "history_word";
    public static final String SCENE_SUG_WORD = "sug_word";
    public static final String SCENE_HOT_LIST = "hot_list";
    public static final String SCENE_INPUT_WORD = "input_word";

    public static void search_enter(Context context, String scene) {
        StatsAgent.onEvent(context, EventId.EVENT_SEARCH_ENTER, DataMap.get().append(
                "scene", scene
        ));
    }

    /**
     * The action string is sent as given; a null action is recorded as "null" by DataMap.append.
     */
    public static void search_box_click(Context context, String action) {
        StatsAgent.onEvent(context, EventId.EVENT_SEARCH_BOX_CLICK, DataMap.get().append(
                "action", action
        ));
    }

    /**
     * diffDay is optional: null leaves the key out entirely, otherwise it is sent as text, so 3
     * becomes diffDay=3. breakReason and eventType are always present, as "null" when null.
     */
    public static void statsUploadBreakReason(String eventType, String breakReason, Integer diffDay) {
        DataMap dataMap = DataMap.get().append("brand", Build.BRAND)
                .append("manufacturer", Build.MANUFACTURER)
                .append("appChannel", AppChannel.getChannel())
                .append("breakReason", breakReason)
                .append("eventType", eventType);
        if (diffDay != null) {
            dataMap.append("diffDay", String.valueOf(diffDay));
        }
        StatsAgent.onEvent(Utils.getContext(), EventId.EVENT_UPLOAD_ACTIVE_BREAK_REASON, dataMap);
    }

    /**
     * result must not be null, since its fields are read directly; the event id comes from the
     * caller, so one payload shape can serve several upload events.
     */
    public static void statsUploadResult(String event, UploadResult result, String reqDate) {
        StatsAgent.onEvent(Utils.getContext(), event,
                DataMap.get().append("brand", Build.BRAND)
                        .append("manufacturer", Build.MANUFACTURER)
                        .append("appChannel", AppChannel.getChannel())
                        .append("success", result.success)
                        .append("retCode", result.retCode)
                        .append("errorCode", result.errorCode)
                        .append("reqDate", reqDate)
        );
    }

    /**
     * Same fields as statsUploadResult plus diffDay, which arrives here already as a String, under
     * a fixed next-day event id.
     */
    public static void stats_upload_active_next_day(String diffDay, UploadResult result,
                                                    String reqDate) {
        StatsAgent.onEvent(Utils.getContext(), EventId.EVENT_UPLOAD_CUSTOM_ACTIVE_NEXT_DAY,
                DataMap.get().append("brand", Build.BRAND)
                        .append("manufacturer", Build.MANUFACTURER)
                        .append("appChannel", AppChannel.getChannel())
                        .append("success", result.success)
                        .append("retCode", result.retCode)
                        .append("errorCode", result.errorCode)
                        .append("reqDate", reqDate)
                        .append("diffDay", diffDay));

    }

    /**
     * Both counts go through the int overload, so 5 is sent as "5".
     */
    public static void meet_custom_active_cond(int detailCount, int detailTime) {
        StatsAgent.onEvent(Utils.getContext(), EventId.EVENT_MEET_CUSTOM_ACTIVE_COND,
                DataMap.get().append("detailCount", detailCount)
                        .append("detailTime", detailTime)
                        .append("appChannel", AppChannel.getChannel()));
    }
}
