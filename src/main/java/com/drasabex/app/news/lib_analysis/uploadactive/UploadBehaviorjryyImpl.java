/*
 * Reports activation events by turning each one into a numeric data type and posting it through
 * one of two upload services chosen by the app channel. A custom launch maps to 1, a system launch
 * to 101, and retention day N to N+1 for days 1 to 7. The service's return code becomes an
 * UploadResult whose success means a code of 0. A NetException is caught and reported through
 * errorCode instead of being thrown.
 */
package com.drasabex.app.news.lib_analysis.uploadactive;

import com.drasabex.app.news.lib_analysis.entity.UniqueId;
import com.drasabex.app.news.lib_analysis.network.NetException;
import com.drasabex.app.news.lib_analysis.network.service.JRYYUploadActiveService;
import com.drasabex.app.news.lib_base.utils.AppChannel;
import com.drasabex.app.news.lib_base.utils.util.DebugLogUtil;

public class UploadBehaviorjryyImpl implements IUploadBehavior {
    private static final long FUN_VERSION_CODE = 1;
    private String body;
    private long timestamp;
    public static final int DATA_TYPE_CUSTOM_ACTIVE = 1;
    public static final int DATA_TYPE_CUSTOM_ACTIVE_NEXT_DAY = 2;
    public static final int DATA_TYPE_CUSTOM_ACTIVE_NEXT_2_DAY = 3;
    public static final int DATA_TYPE_CUSTOM_ACTIVE_NEXT_3_DAY = 4;
    public static final int DATA_TYPE_CUSTOM_ACTIVE_NEXT_4_DAY = 5;
    public static final int DATA_TYPE_CUSTOM_ACTIVE_NEXT_5_DAY = 6;
    public static final int DATA_TYPE_CUSTOM_ACTIVE_NEXT_6_DAY = 7;
    public static final int DATA_TYPE_CUSTOM_ACTIVE_NEXT_7_DAY = 8;
    public static final int DATA_TYPE_SYSTEM_ACTIVE = 101;

    @Override
    public boolean supportVerCode(long verCode) {
        // Any version code of at least 1 is supported, so 0 and negative codes are refused.
        return verCode >= FUN_VERSION_CODE;
    }

    @Override
    public UploadResult reqUploadCustomActive(UniqueId uniqueId) {
        return reqUploadActiveApi(uniqueId,DATA_TYPE_CUSTOM_ACTIVE);
    }


    @Override
    public UploadResult reqUploadCustomActiveNextDay(int dayNo, UniqueId uniqueId) {
        return reqUploadActiveApi(uniqueId, getDataType(dayNo));
    }


    @Override
    public UploadResult reqUploadSystemActive(UniqueId uniqueId) {
        return reqUploadActiveApi(uniqueId, DATA_TYPE_SYSTEM_ACTIVE);
    }

    private UploadResult reqUploadActiveApi(UniqueId uniqueId, int dataType) {
        // These defaults survive a NetException: retCode -1 makes success false, and errorCode
        // takes the exception's code.
        int retCode = -1;
        int errorCode = 0;
        // The channels matched here post through XiaoMiUpload; every other channel uses
        // JRYYUploadActiveService.
        if (AppChannel.getChannel().equals("") || AppChannel.getChannel().equals("xiaomiads")){
            XiaoMiUpload xiaoMiUpload = new XiaoMiUpload(dataType, uniqueId);
            try {
                retCode = xiaoMiUpload.post();
            } catch (NetException e) {
                errorCode = e.getErrorCode();
                DebugLogUtil.d("UploadActiveUtils", "reqUploadActiveApi NetException:" + e.toString());
            }
        }else {
            JRYYUploadActiveService active = new JRYYUploadActiveService(dataType, uniqueId);
            try {
                retCode = active.post();
            } catch (NetException e) {
                errorCode = e.getErrorCode();
                DebugLogUtil.d("UploadActiveUtils", "reqUploadActiveApi NetException:" + e.toString());
            }
        }
        return new UploadResult(retCode==0, retCode, errorCode);
    }

    /**
     * Days 1 to 7 map to 2 through 8, matching the NEXT_*_DAY constants; day 3, for example, gives
     * 4. Any other day yields 0, which matches no constant but is still posted.
     */
    private int getDataType(int dayNo){
        switch (dayNo){
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
        }
        return 0;
    }


}
