/*
 * Sends each analytics event to two SDKs: every public onEvent overload passes its arguments first
 * to MobclickAgent through UmStatsWrapper, then to TalkingDataSDK through TdStatsWrapper. The
 * overloads differ only in payload: none, one string value, or a string map. Nothing is stored
 * between calls, and a caller needs only a Context and an event id, such as one from EventId.
 */
package com.drasabex.app.news.lib_analysis;

import android.content.Context;

import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

public class StatsAgent {

    public static void onEvent(Context context, String eventId) {
        UmStatsWrapper.onEvent(context, eventId);
        TdStatsWrapper.onEvent(context, eventId);
    }

    public static void onEvent(Context context, String eventId, String value) {
        UmStatsWrapper.onEvent(context, eventId, value);
        TdStatsWrapper.onEvent(context, eventId, value);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        UmStatsWrapper.onEvent(context, eventId, map);
        TdStatsWrapper.onEvent(context, eventId, map);
    }

    private static class UmStatsWrapper {
        public static void onEvent(Context context, String eventId) {
            MobclickAgent.onEvent(context, eventId);
        }

        public static void onEvent(Context context, String eventId, String value) {
            MobclickAgent.onEvent(context, eventId, value);
        }

        public static void onEvent(Context context, String eventId, Map<String, String> map) {
            MobclickAgent.onEvent(context, eventId, map);
        }
    }

    private static class TdStatsWrapper {
        public static void onEvent(Context context, String eventId) {
            TalkingDataSDK.onEvent(context, eventId, null);
        }

        /**
         * TalkingData gets only the event id here because the value argument is dropped, while
         * MobclickAgent still receives it.
         */
        public static void onEvent(Context context, String eventId, String value) {
            // 当前无法上传String event
            TalkingDataSDK.onEvent(context, eventId, null);
        }

        /**
         * The raw Map parameter takes the Map<String, String> from the outer overload and hands it
         * unchanged to TalkingData.
         */
        public static void onEvent(Context context, String eventId, Map map) {
            TalkingDataSDK.onEvent(context, eventId, map);
        }
    }
}
