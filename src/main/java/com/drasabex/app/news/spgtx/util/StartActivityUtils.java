package com.drasabex.app.news.spgtx.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Starts a screen from a Kuaishou entry card: the target class, the card view that was tapped and
 * optional extras, described by an ActivityStartParam.
 */
public final class StartActivityUtils {
    private StartActivityUtils() {
    }

    public static class ActivityStartParam {
        public Activity mActivity;
        public Class<?> mTargetActivityCls;
        public View mSourceView;
        public Bundle mExtraParams;
    }

    /**
     * Does nothing without a starting activity or a target class.
     */
    public static void startActivityForResult(int requestCode, ActivityStartParam param) {
        if (param == null || param.mActivity == null || param.mTargetActivityCls == null) return;
        Intent intent = new Intent(param.mActivity, param.mTargetActivityCls);
        if (param.mExtraParams != null) intent.putExtras(param.mExtraParams);
        param.mActivity.startActivityForResult(intent, requestCode);
    }
}
