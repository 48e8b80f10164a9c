/*
 * Sends activation reports through an IUploadBehavior: a system activation, a custom activation
 * and, on days one to seven after a successful custom activation, a retention report for that day.
 * Each public entry first passes the stored new-user version code to the behavior, then hands off
 * to a per-event method. That method reads the event's UploadRecord, marks it in memory before
 * starting a worker thread so a second call cannot start a second upload, and on the thread checks
 * the network and a device id before sending. Records are cached in Hashtables and saved to
 * preferences as JSON. Break reasons and results go to StatUtils.
 */
package com.drasabex.app.news.lib_analysis.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.drasabex.app.news.lib_analysis.entity.StatUtils;
import com.drasabex.app.news.lib_analysis.entity.UniqueId;
import com.drasabex.app.news.lib_analysis.uploadactive.IUploadBehavior;
import com.drasabex.app.news.lib_analysis.uploadactive.UploadBehaviorjryyImpl;
import com.drasabex.app.news.lib_analysis.uploadactive.UploadRecord;
import com.drasabex.app.news.lib_analysis.uploadactive.UploadResult;
import com.drasabex.app.news.lib_base.utils.BuildHolder;
import com.drasabex.app.news.lib_base.utils.util.CommonUtils;
import com.drasabex.app.news.lib_base.utils.util.DateUtils;
import com.drasabex.app.news.lib_base.utils.util.DebugLogUtil;
import com.drasabex.app.news.lib_base.utils.util.ImeiUtils;
import com.drasabex.app.news.lib_base.utils.util.NetWorkUtils;
import com.drasabex.app.news.spgtx.util.Prefs;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

import java.lang.reflect.Modifier;
import java.util.Date;
import java.util.Hashtable;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class UploadActiveUtils {
    public static final String TAG = "UploadActiveUtils";
    /**
     * Only fields annotated with Expose and not final, transient or static are written, so an
     * UploadRecord keeps just its annotated fields when saved.
     */
    public final static Gson GSON = new GsonBuilder()
            .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
            .excludeFieldsWithoutExposeAnnotation()
            .create();
    /**
     * Shared scratch date, reset to the current time before each use. The date string is formatted
     * on the calling thread before any worker thread starts, so the threads only see the finished
     * string.
     */
    private final Date mDate = new Date();

    /**
     * Record states: 0 means nothing decided yet and an upload may start, -1 means attempted
     * without success, 1 means uploaded. Custom activation and retention checks treat any non-zero
     * state as final.
     */
    public static final long UPLOAD_NONE = 0;
    public static final long UPLOAD_FAILURE = -1;
    public static final long UPLOAD_SUCCESS = 1;
    /**
     * In-memory cache of UploadRecords keyed by preference key. It is read and written both from
     * the caller's thread and from the worker threads.
     */
    private final Hashtable<String, UploadRecord> mStatus = new Hashtable<>();

    private interface EventType {
        String customActive = "customActive";
        String systemActive = "systemActive";
        String customActiveNextDay = "customActiveNextDay";
    }

    private interface BreakReason {
        String netNotConnected = "netNotConnected";
        String uniqueIdNotFound = "uniqueIdNotFound";
        String moreThanOneDay = "moreThanOneDay";
    }

    /**
     * The holder class is loaded on the first getInstance call, so the single instance and its
     * upload behavior are built lazily and only once.
     */
    private static class SingletonHolder {
        private static final UploadActiveUtils INSTANCE = new UploadActiveUtils();
    }

    private UploadActiveUtils() {
        mUploadBehavior = createUploadBehaviorImpl();
    }

    public static UploadActiveUtils getInstance(){
        return SingletonHolder.INSTANCE;
    }

    private final IUploadBehavior mUploadBehavior;
    /**
     * Null until first read, then holds the stored value, or -1 when the key is absent. It is
     * never reread from preferences.
     */
    private Long mNewUserVerCode = null;

    private long getNewUserVerCode() {
        if (mNewUserVerCode == null) {
            mNewUserVerCode = Prefs.getLong("new_user_version_code", -1L);//获取新用户版本号，
        }
        return mNewUserVerCode;
    }

    /**
     * 上报系统激活
     */
    public void uploadSystemActive() {
        long newUserVerCode = getNewUserVerCode();
        DebugLogUtil.d(TAG, "uploadSystemActive newUserVerCode:" + newUserVerCode + ", vc:" + BuildHolder.INSTANCE.getVERSION_CODE());
        if (mUploadBehavior.supportVerCode(newUserVerCode)) {//版本号满足条件，执行上报
            // The report waits for the OAID callback. Storing the value under "oaid" lets
            // getUploadUniqueId use it as a fallback when no id is stored yet.
            UMConfigure.getOaid(Utils.getContext(), new OnGetOaidListener() {
                @Override
                public void onGetOaid(String oaid) {
                    Prefs.setStringPrefs("oaid", oaid);
                    KLog.d("UploadActiveUtils", "onGetOaid: " + oaid);
                    uploadSystemActiveCurDay();
                }
            });

        } else {
            showDebugToast("[系统激活]旧版本升级上来，不回传系统激活");
        }
    }

    /**
     * 上报自定义激活
     */
    public void uploadCustomActive() {
        long newUserVerCode = getNewUserVerCode();
        DebugLogUtil.d(TAG, "uploadCustomActive newUserVerCode:" + newUserVerCode + ", vc:" + BuildHolder.INSTANCE.getVERSION_CODE());
        if (mUploadBehavior.supportVerCode(newUserVerCode)) {//版本号满足条件，执行上报
            // Order matters. The current-day call sets the custom record to -1 in memory before
            // the next-day check reads it, so on a first run the retention check sees -1 and
            // returns. Retention only starts on a later call after a success has been recorded.
            uploadCustomActiveCurDay();
            uploadCustomActiveNextDay();
        } else {
            showDebugToast("[自定义激活]旧版本升级上来，不回传自定义激活");
        }
    }

    //判断是否需要上报系统激活
    private void uploadSystemActiveCurDay() {
        UploadRecord uploadRecord = getUploadStatus("upload_system_active_record");
        DebugLogUtil.d(TAG, "uploadSystemActiveCurDay uploadRecord:" + uploadRecord);
        // Only a success ends system activation for good. A -1 or 0 record lets a new attempt
        // begin.
        if (uploadRecord.status == UPLOAD_SUCCESS) {//标记为成功，则不再回传日活
            return;
        }
        mDate.setTime(System.currentTimeMillis());
        final String activeDateStr = DateUtils.yyyyMMdd.get().format(mDate);
        // 先在内存中标记为成功，避免重复发起上报
        setUploadStatus("upload_system_active_record", UPLOAD_SUCCESS, activeDateStr, false);

        // A failed precondition or request puts the record back to 0 without saving it, so a later
        // call in this process can retry. The preference is written only after a request has
        // actually been made.
        new Thread(() -> {
            //网络不可用时，上报条件不满足
            if (!NetWorkUtils.isNetworkAvailable(Utils.getContext())) {
                DebugLogUtil.d(TAG, "uploadSystemActiveCurDay 无网络");
                setUploadStatus("upload_system_active_record", UPLOAD_NONE, activeDateStr, false);
                StatUtils.statsUploadBreakReason(EventType.systemActive, BreakReason.netNotConnected, null);
                showDebugToast("[系统激活]无网络不回传");
                return;
            }
            UniqueId uniqueId = getUploadUniqueId();
            DebugLogUtil.d(TAG, "uploadSystemActiveCurDay " + uniqueId);
            if (uniqueId.isEmpty()) {
                setUploadStatus("upload_system_active_record", UPLOAD_NONE, activeDateStr, false);
                StatUtils.statsUploadBreakReason(EventType.systemActive, BreakReason.uniqueIdNotFound, null);
                showDebugToast("[系统激活]无uniqueId不回传");
                return;
            }
            UploadResult result = mUploadBehavior.reqUploadSystemActive(uniqueId);//执行上报 系统日活 请求
            // A failed request is also saved as 0, so system activation is retried on later
            // launches until one succeeds.
            setUploadStatus("upload_system_active_record", result.success ? UPLOAD_SUCCESS : UPLOAD_NONE, activeDateStr, true);
            StatUtils.statsUploadResult("upload_system_active", result, activeDateStr);

            showDebugToast("[系统激活]回传" + (result.success ? "成功" : "失败"));
            DebugLogUtil.d(TAG, "uploadSystemActiveCurDay req result:" + result + ", activeDateStr:" + activeDateStr);
        }).start();
    }

    private void uploadCustomActiveCurDay() {
        UploadRecord uploadRecord = getUploadStatus("upload_active_record");// 获取回传条件
        DebugLogUtil.d(TAG, "uploadCustomActiveCurDay uploadRecord:" + uploadRecord);
        //启动附加条件
        if (uploadRecord.status != UPLOAD_NONE) {//（-1=失败，1=成功）不为0，则不再提交
            return;
        }
        mDate.setTime(System.currentTimeMillis());//设置当前时间
        final String activeDateStr = DateUtils.yyyyMMdd.get().format(mDate);//获取当前日期
        // Here the in-memory mark is -1 rather than 1, and every branch below saves a -1 or 1.
        // Once any outcome is written, the check above stops all later custom attempts, including
        // after restarts.
        setUploadStatus("upload_active_record", UPLOAD_FAILURE, activeDateStr, false);

        new Thread(() -> {
            //网络不可用时，上报条件不满足
            if (!NetWorkUtils.isNetworkAvailable(Utils.getContext())) {
                DebugLogUtil.d(TAG, "uploadCustomActiveCurDay 无网络");
                setUploadStatus("upload_active_record", UPLOAD_FAILURE, activeDateStr, true);
                StatUtils.statsUploadBreakReason(EventType.customActive, BreakReason.netNotConnected, null);
                showDebugToast("[自定义激活]无网络不回传");
                KLog.i("[自定义激活]无网络不回传");
                return;
            }

            UniqueId uniqueId = getUploadUniqueId();//获取回传的 ID 参数
            DebugLogUtil.d(TAG, "uploadCustomActiveCurDay " + uniqueId);
            if (uniqueId.isEmpty()) {
                setUploadStatus("upload_active_record", UPLOAD_FAILURE, activeDateStr, true);
                StatUtils.statsUploadBreakReason(EventType.customActive, BreakReason.uniqueIdNotFound, null);
                showDebugToast("[自定义激活]无uniqueId不回传");
                KLog.i("[自定义激活]无uniqueId不回传");
                return;
            }

            UploadResult result = mUploadBehavior.reqUploadCustomActive(uniqueId);//执行上报 接口
            setUploadStatus("upload_active_record", result.success ? UPLOAD_SUCCESS : UPLOAD_FAILURE, activeDateStr, true); //记录回传结果
            StatUtils.statsUploadResult("upload_custom_active", result, activeDateStr);

            showDebugToast("[自定义激活]回传" + (result.success ? "成功" : "失败"));//提示
            KLog.d("自定义激活结束，结果=" + (result.success ? "成功" : "失败"));
            DebugLogUtil.d(TAG, "uploadCustomActiveCurDay req result:" + result + ", curDateStr:" + activeDateStr);
            KLog.i("uploadCustomActiveCurDay req result:" + result + ", curDateStr:" + activeDateStr);
        }).start();

    }

    /**
     * Retention needs a successful custom activation record. Its saved date is the day counted
     * from, and each day offset gets its own record in the next-day map.
     */
    private void uploadCustomActiveNextDay() {
        UploadRecord customActiveRecord = getUploadStatus("upload_active_record");
        DebugLogUtil.d(TAG, "uploadCustomActiveNextDay customActiveRecord:" + customActiveRecord);
        if(customActiveRecord.status != UPLOAD_SUCCESS) { // 自定义激活后（回传成功之后）才会回传留存
            return;
        }
        mDate.setTime(System.currentTimeMillis());
        final String customActiveRecordDate = customActiveRecord.date;//获取回传的时间
        final Date activeDate = DateUtils.parseDate(customActiveRecordDate);//回传的时间，字符格式转时间格式
        final String curDateStr = DateUtils.yyyyMMdd.get().format(mDate);
        // With an activation date of day D and a call on day D+3, diffDay is 3 and the key is "3".
        // A date that cannot be parsed gives 0, which the range check below rejects.
        final int diffDay = activeDate != null ? DateUtils.getDiffDays(activeDate, mDate) : 0;//当前时间与activeDate相差的天数
        DebugLogUtil.d(TAG, "uploadCustomActiveNextDay diffDay:" + diffDay + ", activeDateStr:" + customActiveRecordDate + ", curDateStr:" + curDateStr);
        //满足1-7天，则执行上报
        if (diffDay > 7 || diffDay < 1) {
            return;
        }
        final String nextDay = String.valueOf(diffDay);
        // An offset seen for the first time gets a new record put into the map. That record is not
        // saved until the thread below writes a result.
        UploadRecord nextDayRecord = getActiveNextDayStatus(diffDay);
        DebugLogUtil.d(TAG, "uploadCustomActiveNextDay nextDayRecord:" + nextDayRecord);
        if (nextDayRecord.status != UPLOAD_NONE) {
            return;
        }
        // Marks the shared in-memory record so a second call on the same day returns at the status
        // check. The thread later replaces it with a new record and saves it.
        nextDayRecord.status = UPLOAD_FAILURE;
        new Thread(() -> {
            //网络不可用时，上报条件不满足
            if (!NetWorkUtils.isNetworkAvailable(Utils.getContext())) {
                DebugLogUtil.d(TAG, "uploadCustomActiveNextDay 无网络");
                // Failures are saved as -1 for this offset, so that retention day is not attempted
                // again. Other offsets in the 1–7 range can still report on their own days.
                setActiveNextDayUploadRecord(nextDay, new UploadRecord(curDateStr, UPLOAD_FAILURE));
                StatUtils.statsUploadBreakReason(EventType.customActiveNextDay, BreakReason.netNotConnected, diffDay);
                showDebugToast("[自定义" + diffDay + "日留]无网络不回传");
                return;
            }

            UniqueId uniqueId = getUploadUniqueId();
            DebugLogUtil.d(TAG, "uploadCustomActiveNextDay " + uniqueId);
            if (uniqueId.isEmpty()) {
                setActiveNextDayUploadRecord(nextDay, new UploadRecord(curDateStr, UPLOAD_FAILURE));
                StatUtils.statsUploadBreakReason(EventType.customActiveNextDay, BreakReason.uniqueIdNotFound, diffDay);
                showDebugToast("[自定义" + diffDay + "日留]无uniqueId不回传");
                KLog.i("[自定义" + diffDay + "日留]无uniqueId不回传");
                return;
            }

            final UploadResult result = mUploadBehavior.reqUploadCustomActiveNextDay(diffDay, uniqueId);
            setActiveNextDayUploadRecord(nextDay, new UploadRecord(curDateStr, result.success ? UPLOAD_SUCCESS : UPLOAD_FAILURE));
            StatUtils.stats_upload_active_next_day(nextDay, result, curDateStr);

            showDebugToast("[自定义" + diffDay + "日留]回传" + (result.success ? "成功" : "失败"));
            KLog.i("uploadCustomActiveNextDay req result:" + result);

        }).start();

    }

    private static IUploadBehavior createUploadBehaviorImpl() {
        return new UploadBehaviorjryyImpl();
    }

    private static void showDebugToast(String text) {
    }

    /**
     * Resolution order is memory cache, then preference JSON, then a new UploadRecord. Whatever is
     * resolved is cached, so later calls return the same object and a later saved preference is
     * not reread.
     */
    public UploadRecord getUploadStatus(String key) {
        UploadRecord result = mStatus.get(key);
        if (result == null) {
            String json = Prefs.getStringPrefs(key, null);
            result = CommonUtils.fromJsonSafe(json, UploadRecord.class);
            if (result == null) {
                result = new UploadRecord();
            }
            mStatus.put(key, result);
        }
        return result;
    }

    /**
     * Always replaces the cached object. Passing save=false changes only this process's view,
     * which the upload methods use to mark an attempt in progress.
     */
    private void setUploadStatus(String key, long status, String date, boolean save) {
        UploadRecord result = new UploadRecord(date, status);
        mStatus.put(key, result);
        if (save) {
            Prefs.setStringPrefs(key, GSON.toJson(result));
        }
    }


    /**
     * Any stored id JSON that parses is returned as is, and optString gives an empty string for a
     * missing field. Only when nothing parses is the IMEI read fresh and the OAID taken from
     * preferences.
     */
    public static UniqueId getUploadUniqueId() {
        String uniqueIdGson = Prefs.getStringPrefs("upload_active_unique_id", null);//获取回传的 id 参数
        UniqueId uniqueId = new UniqueId();
        if (uniqueIdGson != null) {
            try {
                JSONObject json = new JSONObject(uniqueIdGson);
                uniqueId.imei = json.optString("imei");
                uniqueId.oaid = json.optString("oaid");
                return uniqueId;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(uniqueId.imei) && TextUtils.isEmpty(uniqueId.oaid)) {
            uniqueId.imei = ImeiUtils.getImei(Utils.getContext());
            uniqueId.oaid = Prefs.getStringPrefs("oaid","");
        }

        final boolean emptyImei = TextUtils.isEmpty(uniqueId.imei);
        final boolean emptyOaid = TextUtils.isEmpty(uniqueId.oaid);
        // Writes back only non-empty fields, and only if at least one exists. For an empty IMEI
        // and an OAID of "a", the stored text is {"oaid":"a"}, and later calls return that pair
        // from the branch above.
        if (!emptyImei || !emptyOaid) {
            JSONObject json = new JSONObject();
            try {
                if (!emptyImei) {
                    json.put("imei", uniqueId.imei);
                }
                if (!emptyOaid) {
                    json.put("oaid", uniqueId.oaid);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            Prefs.setStringPrefs("upload_active_unique_id", json.toString());
        }
        return uniqueId;
    }

    private UploadRecord getActiveNextDayStatus(int diffDay) {
        Hashtable<String, UploadRecord> map = getActiveNextDayStatusMap();
        String nextDay = String.valueOf(diffDay);
        UploadRecord record = map.get(nextDay);
        if (record == null) {
            record = new UploadRecord();
            map.put(nextDay, record);
        }
        return record;
    }

    /**
     * Lazily loaded map from a day offset ("1" to "7") to its retention record. All offsets are
     * saved together under one preference key.
     */
    private Hashtable<String, UploadRecord> mActiveNextDayStatusMap;

    /**
     * A missing or unparsable preference yields an empty map, which is kept and reused for the
     * rest of the process.
     */
    private Hashtable<String, UploadRecord> getActiveNextDayStatusMap() {
        if (mActiveNextDayStatusMap == null) {
            String json = Prefs.getStringPrefs("upload_active_next_day_record", null);
            mActiveNextDayStatusMap = CommonUtils.fromJsonSafe(json, new TypeToken<Hashtable<String, UploadRecord>>() {
            }.getType());
            if (mActiveNextDayStatusMap == null) {
                mActiveNextDayStatusMap = new Hashtable<>();
            } else {
                DebugLogUtil.d(TAG, "getActiveNextDayStatusMap " + mActiveNextDayStatusMap);
            }
        }
        return mActiveNextDayStatusMap;
    }

    /**
     * Serializes and saves the whole map on every update, so records for other offsets are
     * rewritten along with the changed one.
     */
    private void setActiveNextDayUploadRecord(String nextDay, UploadRecord record) {
        Hashtable<String, UploadRecord> map = getActiveNextDayStatusMap();
        map.put(nextDay, record);
        String json = GSON.toJson(map);
        DebugLogUtil.d(TAG, "setActiveNextDayUploadRecord " + json);
        Prefs.setStringPrefs("upload_active_next_day_record", json);
    }
}
