/*
 * Builds the settings screen. It scales its labels to the stored news font size, shows a
 * personal-recommendation switch, shows badges for the mini-program entry and for a pending
 * upgrade, and handles the row clicks. Click handlers are public methods taking a View, which fits
 * layout onClick wiring. Font state moves through the string preference "fontsize", the field
 * check and the Key labels: getValue turns the stored code into a label and setNewsFontSize
 * resizes every view in mTvList. getResources resets the configuration on every call, so the
 * system font scale does not add to these sizes.
 */
package com.drasabex.app.news.spgtx.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.gyf.immersionbar.ImmersionBar;
import com.drasabex.app.news.lib_ads.baidu.AdSettingSPUtils;
import com.drasabex.app.news.lib_base.utils.AppOperateUtils;
import com.drasabex.app.news.lib_analysis.StatsAgent;
import com.drasabex.app.news.lib_analysis.entity.DataMap;
import com.drasabex.app.news.lib_base.utils.AppUtil;
import com.drasabex.app.news.lib_base.utils.SharedPreUtils;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.helper.NewsDelegate;
import com.drasabex.app.news.spgtx.ui.widget.TitleBarWhiteDetail;
import com.drasabex.app.news.spgtx.util.font.FontScaleSetting;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.utils.ToastUtils;

public class SettingsActivity extends AppCompatActivity {

    private static final String TAG = "SettingActivity";

    /**
     * Mirrors the boolean "RECOMMEND_SWITCH" in AdSettingSPUtils, which defaults to true when
     * nothing is stored.
     */
    private Switch persionRecommendSwitch;

    private static final String KEY_QQ_GROUP = "YOUR_QQ_GROUP_KEY";

    TitleBarWhiteDetail titleBar;

    private final String WEIXIN_APP_ID = "YOUR_WECHAT_APP_ID";
    private final String WEIXIN_XIAOCHENGXU_ID = "YOUR_MINI_PROGRAM_ID";
    /**
     * Preference key that reads true until the mini program has been opened once. onCreate uses it
     * to show or hide the tv_new badge.
     */
    private final String mFirstGoMiniProgramKey = "first_go_mini_program";



    private TextView mTvFontScaleDes = null;
    private float[] mTvSize = null;

    /**
     * Labels whose text size setNewsFontSize rewrites together. Two of them, the version tip and
     * the mini-program tip, get smaller offsets than the rest.
     */
    private List<TextView> mTvList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The layout must be inflated before any findViewById below, otherwise those lookups
        // return null.
        setContentView(R.layout.settings_activity);

        // ImmersionBar uses this placeholder view to size the status-bar area, with dark status
        // icons and a light navigation bar.
        View placeHolder = findViewById(R.id.view_placeholder);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarView(placeHolder)
                .navigationBarColor(R.color.color_F8F8F8)
                .init();

        titleBar = findViewById(R.id.titleBar);
        titleBar.setTitle("我的设置");

        // The back callback returns null because its interface expects a return value.
        titleBar.setOnBackInvoke(()->{
            SettingsActivity.this.onBackPressed();
            return null;
        });

        TextView textView = (TextView) findViewById(R.id.tv_contact_qq);
        // This view displays the installed APK version name.
        textView.setText(AppOperateUtils.getCurrentApkVersionName(getApplicationContext()));

        mTvList.add(textView);
        mTvList.add((TextView) findViewById(R.id.tv_content_recommend));
        mTvList.add((TextView) findViewById(R.id.tv_font_size));
        mTvList.add((TextView) findViewById(R.id.fontText));
        mTvList.add((TextView) findViewById(R.id.tv_user_agreement));
        mTvList.add((TextView) findViewById(R.id.tv_privacy_policy));
        mTvList.add((TextView) findViewById(R.id.tv_contact));
        mTvList.add((TextView) findViewById(R.id.tv_go_small_program));
        mTvList.add((TextView) findViewById(R.id.tv_new_version_tip));
        mTvList.add((TextView) findViewById(R.id.tv_mini_program_tip));
        mTvList.add((TextView) findViewById(R.id.tv_feedback));

        // Starts from the default size reported by NewsDelegate. Passing -1 makes setNewsFontSize
        // read the label from preferences through getValue.
        NewsDelegate delegate = new NewsDelegate();
        int defaultFontSize = delegate.getDefaultSize();
        setNewsFontSize(defaultFontSize, -1);



        persionRecommendSwitch = (Switch)findViewById(R.id.persion_recommend_switch);
        persionRecommendSwitch.setClickable(true);
        // The switch state comes from storage, not from any saved instance state.
        boolean recommendValue = AdSettingSPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true);
        persionRecommendSwitch.setChecked(recommendValue);

        getValue();

        boolean isFirst = SharedPreUtils.getInstance().getBoolean(mFirstGoMiniProgramKey,true);
        View viewById = findViewById(R.id.tv_new);
        if (isFirst) {
            viewById.setVisibility(View.VISIBLE);
        } else {
            viewById.setVisibility(View.GONE);
        }
        View tv_new_version_tip = findViewById(R.id.tv_new_version_tip);
        // Shows the upgrade tip only when the stored final version code is higher than the
        // installed one.
        if (isUpgradeRequired()) {
            tv_new_version_tip.setVisibility(View.VISIBLE);
        } else {
            tv_new_version_tip.setVisibility(View.GONE);
        }
    }


    /**
     * Maps the stored "fontsize" code to an index into Key and shows that label. For example,
     * "xlg" sets check to 2 and shows "大". A missing or unknown code leaves check unchanged, which
     * is 1 ("标准") on a fresh activity, because field initializers run before onCreate.
     */
    void getValue() {
        if ("reg".equals(SharedPreUtils.getInstance().getString("fontsize"))) {
            check = 0;
        }
        if ("lrg".equals(SharedPreUtils.getInstance().getString("fontsize"))) {
            check = 1;
        }
        if ("xlg".equals(SharedPreUtils.getInstance().getString("fontsize"))) {
            check = 2;
        }
        if ("xxl".equals(SharedPreUtils.getInstance().getString("fontsize"))) {
            check = 3;
        }

        TextView viewById = findViewById(R.id.fontText);
        viewById.setText(Key[check]);
    }

    /**
     * newSize is in sp, since TextView.setTextSize(float) uses sp units. fontSize is an index 0 to
     * 3 into Key, or negative to reload the label from preferences. For example, newSize 18 gives
     * 10 for the version tip, 16 for the mini-program tip and 18 elsewhere.
     */
    private void setNewsFontSize(int newSize, int fontSize) {

        if (fontSize >= 0) {
            TextView viewById2 = findViewById(R.id.fontText);
            viewById2.setText(Key[fontSize]);
        } else {
            // 读取值
            getValue();
        }


        for (TextView textView : mTvList) {
            // 当修改字体的时候 动态调整要显示的字体大小
            if(textView.getId() == R.id.tv_new_version_tip){
                textView.setTextSize(newSize-8);
            }else if(textView.getId() == R.id.tv_mini_program_tip){
                textView.setTextSize(newSize-2);
            }else{
                textView.setTextSize(newSize);
                // The title bar is resized with the ordinary labels. It runs once for each such
                // label, always with the same size.
                titleBar.resetFontSize(newSize);
            }
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home arrow closes the screen.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    /**
     * Compares the stored "finalVersion" string with the installed version code. For example,
     * "120" against 118 returns true. An empty string skips the check. A null or non-numeric value
     * makes parseInt throw NumberFormatException, which is caught and leads to false.
     */
    private boolean isUpgradeRequired() {
        try{
            String finalVersion = SharedPreUtils.getInstance().getString("finalVersion");
            if (!Objects.equals(finalVersion, "")) {
                int apkVersionCode = AppOperateUtils.getApkVersionCode(this, getPackageName());
                if (Integer.parseInt(finalVersion) > apkVersionCode) {
                    return true;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public void onClickPrivacyPolicy(View view) {

        // Reports the click to two analytics services before opening the web page.
        // CommonWebActivity receives a "type" and an "index" extra.
        StatsAgent.onEvent(this, "click_privacy_policy", DataMap.get().append("scene", "setting"));

        TalkingDataSDK.onEvent(this, "隐私政策", null);

        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("type", "privacy");
        intent.putExtra("index", 0);
        startActivity(intent);
    }

    public void onClickUserAgreement(View view) {

        StatsAgent.onEvent(this, "click_user_agreement", DataMap.get().append("scene", "setting"));

        TalkingDataSDK.onEvent(this, "用户协议", null);

        // Uses the same activity as the privacy policy, told apart only by its extras.
        Intent intent = new Intent(this, CommonWebActivity.class);
        intent.putExtra("index", 1);
        intent.putExtra("type", "agreement");
        startActivity(intent);
    }

    /**
     * Flips the value read from storage rather than the switch's current checked state. It then
     * sets the switch and writes the new value back, so the stored value stays the source of
     * truth.
     */
    public void onClickPerRecommend(View view) {
        boolean recommendValue = AdSettingSPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true);
        persionRecommendSwitch.setChecked(!recommendValue);
        AdSettingSPUtils.getInstance().putBoolean("RECOMMEND_SWITCH", !recommendValue);

    }

    public void jump2MiniProgram(View view) {
        MobclickAgent.onEvent(this, "jump_to_mini_program");

        TalkingDataSDK.onEvent(this, "跳转到小程序", null);

        // Hides the badge now and persists false so the next onCreate keeps it hidden.
        View viewById = findViewById(R.id.tv_new);
        viewById.setVisibility(View.GONE);
        SharedPreUtils.getInstance().putBoolean(mFirstGoMiniProgramKey,false);
        // Builds a launch request for the released mini program's index page and passes it to the
        // WeChat API client created with the app id.
        IWXAPI api = WXAPIFactory.createWXAPI(SettingsActivity.this, WEIXIN_APP_ID);
        //拉起小程序
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WEIXIN_XIAOCHENGXU_ID;
        req.path =  "pages/index/index";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public void doFeedback(View view) {

        // The feedback form opens in the shared web activity, driven by the "url" and "title"
        // extras.
        Intent intent = new Intent(this,CommonWebActivity.class);
        intent.putExtra("url","https://feedback.example/form");
        intent.putExtra("title","意见反馈");
        startActivity(intent);

    }

    public void doUpgradeVersion(View view) {

        // Re-checks the stored version on each tap. It opens the app's store detail page only when
        // an upgrade is due, otherwise it shows a toast saying the version is current.
        if (isUpgradeRequired()) {
            AppUtil.launchAppDetail(this, getPackageName(), null);
        } else {
            ToastUtils.showShort("当前版本已是最新");
        }

    }

    public void onClickJoinQQGroup(View view) {

        new MaterialDialog.Builder(this).theme(Theme.LIGHT).title("温馨提示")
                .content("您有什么建议来QQ群和我们说说吧～")
                .positiveText("启动QQ").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                Log.d(TAG, "onClick: " + which.name());
                // A false result means no app could handle the join intent, so the user is asked
                // to install QQ.
                boolean result = joinQQGroup(KEY_QQ_GROUP);
                if (!result) {
                    Toast.makeText(SettingsActivity.this, "请先安装手Q客户端", Toast.LENGTH_SHORT).show();
                }

            }
        }).onNegative(new MaterialDialog.SingleButtonCallback() {
            // Cancel has no extra action beyond the dialog's own handling.
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {


            }
        }).show();

    }

    /****************
     *
     * 发起添加群流程，呼起手Q客户端申请加群
     *
     * @param key 由官网生成的key
     * @return 返回true表示呼起手Q成功，返回false表示呼起失败
     ******************/
    private boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // NEW_TASK lets the QQ client start in its own task. The group key is appended as the last
        // parameter of the encoded query.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            startActivity(intent);
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            return false;
        }
    }

    /**
     * Index into Key for the label currently shown. getValue updates it, and it starts at 1.
     */
    int check = 1;
    /**
     * Labels in ascending size order. Indices 0 to 3 match both getValue's codes and the
     * font-dialog levels minus one.
     */
    final String[] Key = new String[]{"小", "标准", "大", "超大"};


    public void onClickFontSize2(View view) {
        FontScaleSetting.showDialogV2(this, "setting", new FontScaleSetting.OnFontScaleChangedListener() {

            @Override
            public void onFontScaleChanged(float fontScale) {
                // Levels 1 to 4 map to FONT_SIZE_VALUES[level-1] and to label index level-1. For
                // example, level 3 applies FONT_SIZE_VALUES[2] and shows "大". Any other level
                // changes nothing.
                int newsFontScaleLevel = FontScaleSetting.getSmartInfoFontScaleLevel(fontScale);
                switch (newsFontScaleLevel) {
                    case 1: {
                        setNewsFontSize(FontScaleSetting.FONT_SIZE_VALUES[0], 0);
                        break;
                    }
                    case 2: {
                        setNewsFontSize(FontScaleSetting.FONT_SIZE_VALUES[1], 1);
                        break;
                    }
                    case 3: {
                        setNewsFontSize(FontScaleSetting.FONT_SIZE_VALUES[2], 2);
                        break;
                    }
                    case 4: {
                        setNewsFontSize(FontScaleSetting.FONT_SIZE_VALUES[3], 3);
                        break;
                    }
                }
            }

            @Override
            public void onDismiss() {
                // On dismiss, the size and label are reloaded from NewsDelegate and preferences.
                // The screen then ends on whatever state the dialog persisted, not on the last
                // preview.
                NewsDelegate delegate = new NewsDelegate();
                int defaultFontSize = delegate.getDefaultSize();
                setNewsFontSize(defaultFontSize, -1);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onPageBegin in onResume so the analytics service can time the visit.
        TalkingDataSDK.onPageEnd(this, "设置界面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        TalkingDataSDK.onPageBegin(this, "设置界面");
    }

    @Override
    public Resources getResources() {
        // Every call resets the shared Resources configuration to defaults, including a fontScale
        // of 1. The system font-size setting therefore does not enlarge this screen's sp sizes on
        // top of the chosen news size.
        Resources mResources = super.getResources();
        Configuration mConfiguration = new Configuration();
        mConfiguration.setToDefaults();
        mResources.updateConfiguration(mConfiguration, mResources.getDisplayMetrics());
        return mResources;
    }
}
