/*
 * Keeps the app's four font sizes as parallel tables indexed 0–3 and converts between a scale, its
 * short description and its CpuLpFontSize value through that level index. A picker dialog, in a
 * draggable or a radio-button version, passes each pick to the listener at once. On dismissal a
 * changed pick opens a restart prompt, while an unchanged one is only recorded. The chosen size is
 * stored as a description under "fontsize", while getFontScale reads a separate cached float
 * stored under "font_scale". Two configuration helpers apply a scale to existing resources or to a
 * new Context.
 */
package com.drasabex.app.news.spgtx.util.font;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.drasabex.app.news.lib_analysis.StatsAgent;
import com.drasabex.app.news.lib_analysis.entity.DataMap;
import com.drasabex.app.news.lib_base.utils.SharedPreUtils;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.activity.TabActivity;
import com.drasabex.app.news.spgtx.ui.widget.CustomDialog;
import com.drasabex.app.news.spgtx.ui.widget.DraggableRadioGroup;
import com.drasabex.app.news.spgtx.util.Prefs;

import java.util.Objects;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

public class FontScaleSetting {

    private static final String TAG = "FontScaleSetting";

    /**
     * 默认字体缩放比例
     */
    public static final float DEFAULT_FONT_SCALE = Float.parseFloat("1.4");//>=1

    /**
     * The scale, description and CpuLpFontSize tables share one index, so level i means
     * FONT_SCALE_VALUES[i], FONT_SCALE_DES[i] and CPU_LP_FONT_SIZE[i]; for example level 2 is 1.4
     * and "xlg". Keep their order and length in step.
     */
    public static final float[] FONT_SCALE_VALUES = new float[] { 1.0f, 1.2f, DEFAULT_FONT_SCALE, 1.6f };
    public static final String[] FONT_SCALE_DES = new String[] { "reg", "lrg", "xlg", "xxl" };
    public static final String[] CPU_LP_FONT_SIZE = new String[] { CpuLpFontSize.REGULAR.getValue(),
            CpuLpFontSize.LARGE.getValue(), CpuLpFontSize.EXTRA_LARGE.getValue(), CpuLpFontSize.XX_LARGE.getValue() };

    public static final int[] FONT_SIZE_VALUES = new int[] { 18, 22, 25, 28 };

    /**
     * Type codes returned by getSmartInfoFontScaleLevel; they start at 1 while levels start at 0.
     */
    public static final int FONT_TYPE_SMALL = 1;
    public static final int FONT_TYPE_NORMAL = 2;
    public static final int FONT_TYPE_LARGE = 3;
    public static final int FONT_TYPE_LARGE_1 = 4;

    public static final String SCENE_SETTING = "setting";
    public static final String SCENE_BROWSER = "browser";
    public static final String SCENE_BROWSER_SUSPENDED = "browser_suspended";

    /**
     * -1 means not loaded yet; the first getFontScale call fills it from preferences and later
     * calls return the cached value, so only changeFontScale keeps it in step with a new stored
     * scale.
     */
    private static float sFontScale = -1f;

    public static float getFontScale() {
        return getFontScale(Utils.getContext());
    }

    /**
     * Reads "font_scale" with default 1.4 only on the first call; the context matters only for
     * that first read.
     */
    public static float getFontScale(Context context) {
        if (sFontScale == -1){
            sFontScale = Prefs.getSharedPrefs(context).getFloat("font_scale", DEFAULT_FONT_SCALE);
        }
        return sFontScale;
    }

    /**
     * Uses exact float comparison, so only the table values match: 1.4 gives level 2, while 1.3 or
     * the -1 sentinel falls back to level 1 (scale 1.2).
     */
    private static int getFontScaleLevel(float fontScale) {
        for (int i = 0; i < FONT_SCALE_VALUES.length; i++) {
            if (fontScale == FONT_SCALE_VALUES[i]) {
                return i;
            }
        }
            return 1;
    }

    /**
     * Inverse of getFontScaleDes; a null or unknown description gives 1.2, which getFontScaleLevel
     * turns into level 1.
     */
    public static float getFontScaleFloat(String str) {
        for (int i = 0; i < FONT_SCALE_DES.length; i++) {
            if (Objects.equals(str, FONT_SCALE_DES[i])) {
                return FONT_SCALE_VALUES[i];
            }
        }
        return 1.2f;
    }

   /**
    * Maps levels 0, 2 and 3 to FONT_TYPE_SMALL, FONT_TYPE_LARGE and FONT_TYPE_LARGE_1; level 1 and
    * any unmatched scale reach the default FONT_TYPE_NORMAL.
    */
   public static int getSmartInfoFontScaleLevel(float fontScale){
        switch (getFontScaleLevel(fontScale)){
            case 0:return FONT_TYPE_SMALL;
            case 2:
                return FONT_TYPE_LARGE;
            case 3:
                return FONT_TYPE_LARGE_1;
        }
        return FONT_TYPE_NORMAL;
   }

    /**
     * getFontScaleLevel only returns 0..3, so this lookup stays within the four entries.
     */
    public static String getCpuLpFontSize(float fontScale) {
        return CPU_LP_FONT_SIZE[getFontScaleLevel(fontScale)];
    }

    public static String getFontScaleDes(float fontScale) {
        return FONT_SCALE_DES[getFontScaleLevel(fontScale)];
    }

    /**
     * Each drag reports its scale to the listener at once as a preview, but nothing is stored
     * until the dialog is dismissed.
     */
    public static void showDialog(final Activity activity, String scene, OnFontScaleChangedListener listener) {
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.ws_dialog_font_size, null);
        DraggableRadioGroup radioGroup = view.findViewById(R.id.radioGroup);
        // The starting level comes from the stored "fontsize" description, not from the cached
        // "font_scale" float.
        int lastFontScaleIndex = getFontScaleLevel(getFontScaleFloat(SharedPreUtils.getInstance().getString("fontsize")));
        // One-element array so the anonymous listener can record the pick; onDismiss reads it
        // back.
        int[] selectIndex = new int[] { lastFontScaleIndex };
        radioGroup.setSelectIndex(lastFontScaleIndex);
        radioGroup.setOnSelectChangedListener(new DraggableRadioGroup.OnSelectChangedListener() {

            @Override
            public void onChanged(final int index) {
                selectIndex[0] = index;
                if (listener != null) {
                    listener.onFontScaleChanged(FONT_SCALE_VALUES[index]);
                }
            }
        });
        builder.setNegativeButton(  "\u786e\u5b9a" ,new DialogInterface.OnClickListener() { 
					//关闭弹窗
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog dialog = builder.setContentView(view).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                // A changed pick defers saving to the restart prompt; an unchanged one records the
                // event with changed=false, which also rewrites "fontsize" with the same
                // description.
                boolean changed = selectIndex[0] != lastFontScaleIndex;
                String last = FONT_SCALE_DES[lastFontScaleIndex];
                String cur = FONT_SCALE_DES[selectIndex[0]];
                if (changed) {
                    showDialog2(activity, scene, lastFontScaleIndex, selectIndex[0], listener);
                } else {
                    statsToggleFontScale(activity, scene, last, cur, false);
                }
            }
        });
        // The back key does not close the dialog, but a touch outside does; that or the button
        // leads to onDismiss.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    
    public static void showDialogV2(final Activity activity, String scene, OnFontScaleChangedListener listener) {
 
        CustomDialog.Builder builder = new CustomDialog.Builder(activity);
        View view = View.inflate(activity, R.layout.ws_dialog_font_size_v2, null);
        RadioGroup radioGroup = view.findViewById(R.id.rg_radio);
        int lastFontScaleIndex = getFontScaleLevel(getFontScaleFloat(SharedPreUtils.getInstance().getString("fontsize")));
        int[] selectIndex = new int[] { lastFontScaleIndex };
        // Maps the stored level to its button id; every level 0..3 has a case, so the rb_big start
        // value is only a default.
        int checkIndex = R.id.rb_big;
        switch (lastFontScaleIndex){
            case 0:
                checkIndex = R.id.rb_small;
                break;
            case 1:
                checkIndex = R.id.rb_normal;
                break;
                case 2:
                    checkIndex = R.id.rb_big;
                    break;
                case 3:
                    checkIndex = R.id.rb_oversize;
                    break;
        }
        radioGroup.check(checkIndex);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The index is read from the group's checked id; an id outside the four cases
                // leaves 0, the smallest level.
                int getIndex = 0;
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.rb_small:
                        getIndex = 0;
                        break;
                    case R.id.rb_normal:
                        getIndex = 1;
                        break;
                    case R.id.rb_big:
                        getIndex = 2;
                        break;
                    case R.id.rb_oversize:
                        getIndex = 3;
                        break;
                }
                KLog.i("选中字体index=" + getIndex);
                selectIndex[0] = getIndex;
                if (listener != null) {
                    listener.onFontScaleChanged(FONT_SCALE_VALUES[getIndex]);
                }
            }
        });
        CustomDialog dialog = builder.setContentView(view).create();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(final DialogInterface dialog) {
                boolean changed = selectIndex[0] != lastFontScaleIndex;
                String last = FONT_SCALE_DES[lastFontScaleIndex];
                String cur = FONT_SCALE_DES[selectIndex[0]];
                if (changed) {
                    showDialog2(activity, scene, lastFontScaleIndex, selectIndex[0], listener);
                } else {
                    statsToggleFontScale(activity, scene, last, cur, false);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }


    /**
     * Restart prompt shown after a changed pick, built with the new scale passed to setFontScale.
     * Cancel only calls the listener's onDismiss and saves nothing, so "fontsize" keeps the old
     * description. OK records and saves the new description, then starts TabActivity with
     * FLAG_ACTIVITY_CLEAR_TOP.
     */
    private static void showDialog2(final Activity activity, String scene, int lastFontScaleIndex, int selectFontScaleIndex, OnFontScaleChangedListener listener) {
        float withFontScale = FONT_SCALE_VALUES[selectFontScaleIndex];
        float lastFontScale = FONT_SCALE_VALUES[lastFontScaleIndex];
        String last = FONT_SCALE_DES[lastFontScaleIndex];
        String cur = FONT_SCALE_DES[selectFontScaleIndex];

        CustomDialog dialog = new CustomDialog.Builder(activity)
                .setMessage("\u5b57\u53f7\u8c03\u6574\u540e\u9700\u8981\u91cd\u542f" + activity.getString(R.string.app_name) + "\u624d\u80fd\u751f\u6548")
                .setNegativeButton(  "\u53d6\u6d88" , (obj, which) -> {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                    obj.dismiss();
                })
                .setPositiveButton(  "\u786e\u5b9a" , (obj, which) -> {
                    statsToggleFontScale(activity, scene, last, cur, true);
                    obj.dismiss();
                    Intent intent = new Intent();
                    intent.setClass(activity, TabActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                })
                .setFontScale(withFontScale)
                .create();
        dialog.show();
    }

    /**
     * Besides logging the event, this is where "fontsize" is written, so each path that calls it
     * persists cur. For example last "lrg" and cur "xlg" from the restart prompt send scene, last,
     * cur and changed=1.
     */
    private static void statsToggleFontScale(Activity activity, String scene, String last, String cur, boolean changed) {
        SharedPreUtils.getInstance().putString("fontsize",cur);
        StatsAgent.onEvent(activity, "toggle_font_scale", DataMap.get()
                .append("scene", scene)
                .append("last", last)
                .append("cur", cur)
                .append("changed", changed ? 1 : 0)
        );
    }

    /**
     * Updates the cache and the stored "font_scale" together, so getFontScale returns the new
     * value without reloading.
     */
    private static void changeFontScale(Activity activity,float fontScale) {
        sFontScale = fontScale;
        Prefs.commitFloat("font_scale", fontScale);
    }

    /**
     * Changes the Resources' own configuration in place, and calls updateConfiguration only when
     * the scale differs.
     */
    public static void updateConfigFontScale(Resources res, float fontScale) {
        Configuration configuration = res.getConfiguration();
        if (configuration.fontScale != fontScale) {
            configuration.fontScale = fontScale;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }
    }

    /**
     * Works on a copy of the base configuration, so the base context keeps its own scale; filePath
     * only labels the log lines.
     */
    public static Context createConfigurationContext(String filePath, Context baseCtx, float fontScale) {
        Configuration configuration = new Configuration(baseCtx.getResources().getConfiguration());
        Log.d(TAG, filePath + ", createConfigurationContext config.fontScale=" + configuration.fontScale + ", fontScale:" + fontScale);
        configuration.fontScale = fontScale;
        Context newCtx = baseCtx.createConfigurationContext(configuration);
        Log.d(TAG, filePath + ", createConfigurationContext baseCtx:" + baseCtx + ", newCtx:" + newCtx);
        return newCtx;
    }
    


    /**
     * onFontScaleChanged receives each previewed scale; in this class onDismiss is called only
     * when the restart prompt is cancelled.
     */
    public static interface OnFontScaleChangedListener {
        public void onFontScaleChanged(float fontScale);
        public void onDismiss();
    }
}
