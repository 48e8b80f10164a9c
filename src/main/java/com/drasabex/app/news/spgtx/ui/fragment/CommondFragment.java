/*
 * Shows a pull-to-refresh, load-more feed of Baidu content items for one channel, picked by the
 * section number given to newInstance. onCreate sets up the NativeCPUManager request: user id,
 * sub-channel, landing-page font size, personalization flag, page size and timeout. onCreateView
 * builds the list and wires the refresh, load-more, reload and return-to-top actions, each of
 * which ends in load(). The first load waits until both setUserVisibleHint and onCreateView have
 * run, and results come back through the CPUAdListener callbacks, which fill the list behind
 * MyAdapter or show reload and offline tips.
 */
package com.drasabex.app.news.spgtx.ui.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.drasabex.app.news.lib_ads.baidu.AdSettingSPUtils;
import com.drasabex.app.news.lib_analysis.network.NetworkChangeManager;
import com.drasabex.app.news.lib_base.utils.SharedPreUtils;
import com.drasabex.app.news.lib_base.utils.util.DebugLogUtil;
import com.drasabex.app.news.lib_uikit.ReturnTopView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.entity.Config;
import com.drasabex.app.news.spgtx.ui.adapter.MyAdapter;
import com.drasabex.app.news.spgtx.ui.widget.RefreshAndLoadMoreView;
import com.drasabex.app.news.spgtx.util.DetailActivityHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import me.goldze.mvvmhabit.utils.KLog;

import org.json.JSONException;
import org.json.JSONObject;

public class CommondFragment extends Fragment implements NativeCPUManager.CPUAdListener {
    public static final String TAG = "CommondFragment";
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Static, so every instance shares it, and each newInstance call replaces it for all
     * fragments; load() reads the entry at indexs and parses its channel code as an int.
     */
    static List<Config.Data> mChannels = new ArrayList<>();
    ReturnTopView card_return_top_view;
    TextView load;
    RelativeLayout reload;
    View root;
    /**
     * isVisible, isInit and isLoadOver together gate the first automatic load, so it runs once,
     * after both visibility and view setup are known.
     */
    public boolean isVisible = false;
    public boolean isInit = false;
    public boolean isLoadOver = false;
    CPUAdRequest.Builder builder;
    private ListView listView;
    private String mAdUnitId = "102253428";
    NativeCPUManager manager;
    private MyAdapter myAdapter;
    private List<IBasicCPUData> lists = new ArrayList<>();
    /**
     * Section number read from the arguments in onCreate, used as the index into mChannels; it
     * stays 0 when no arguments were set.
     */
    private Integer indexs = 0;
    /**
     * Page counter that load() pre-increments, so the first request asks for page 2; onAdError
     * decrements it, so after a failure the next load repeats the same page (1 -> 2, error -> 1,
     * retry -> 2).
     */
    private int mPageIndex = 1;
    public RefreshAndLoadMoreView mRefreshLoadView;
    /**
     * Title text size for the list, set from the stored font size in onCreate and applied through
     * setStyleParam in onCreateView.
     */
    private int mDefaultTextSize = 23;
    TextView text_tip;
    View view;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * True when a request came from the first load, refresh, reload or return-to-top, and false
     * for load-more; the callbacks show the top tip only when it is true.
     */
    boolean isonLoadMore = false;
    /**
     * Passed to the adapter, paused when the landing page is exited and destroyed in
     * onDestroyView.
     */
    DetailActivityHelper mdetailActivityHelper = new DetailActivityHelper();

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // This may arrive before onCreateView; isInit is then false and setParam does nothing, and
        // onCreateView calls setParam again once the views exist.
        isVisible = isVisibleToUser;
        setParam();
    }

    private void setParam() {
        // isLoadOver is set before loading, so later visibility changes never trigger a second
        // automatic load; after that, loads come only from user actions.
        if (isInit && !isLoadOver && isVisible) {//初始化完成的情况，才需要真正的加载数据
            isLoadOver = true;
            setDates();
        }
    }


    private void setDates() {
        KLog.e("=====", "加载数据");
        // Marks the first load as refresh-type so a successful result shows the update tip.
        isonLoadMore = true;
        load();
    }

    /**
     * 加载数据
     */
    void load() {
        // When the static channel list is empty, it is rebuilt from the JSON array saved under
        // "channels", each element parsed by Gson into Config.Data; if that saved string is empty
        // the list stays empty, and the get below needs indexs to be in range.
        if (mChannels.size() == 0) {
            if (!SharedPreUtils.getInstance().getString("channels").equals("")) {
                mChannels.clear();
                Gson gson = new Gson();
                JsonArray je = new JsonParser().parse(SharedPreUtils.getInstance().getString("channels")).getAsJsonArray();
                for (JsonElement aJe : je) {
                    Config.Data e = gson.fromJson(aJe, Config.Data.class);
                    mChannels.add(e);
                }
            }
        }

        // Integer.parseInt throws NumberFormatException if the channel code is not a plain
        // integer.
        KLog.d(TAG, "load: " + Integer.parseInt(mChannels.get(indexs).getChannel_code()));
        // Requests the next page for this fragment's channel; the answer arrives asynchronously in
        // onAdLoaded or onAdError.
        manager.loadAd(++mPageIndex, Integer.parseInt(mChannels.get(indexs).getChannel_code()), true);
    }

    /**
     * The section number goes into the arguments bundle so it is restored with the fragment, while
     * the channel list is kept only in the static field.
     */
    public static CommondFragment newInstance(int sectionNumber, List<Config.Data> mChannels) {
        CommondFragment.mChannels = mChannels;
        CommondFragment fragment = new CommondFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getInt returns 0 when the key is absent.
            indexs = getArguments().getInt(ARG_SECTION_NUMBER);
        }
        String appid = SharedPreUtils.getInstance().getAppsidString();
        String channelId = SharedPreUtils.getInstance().getsubchannelidString();
        // The manager reports every load result, dislike and landing-page event to this fragment's
        // listener methods.
        manager = new NativeCPUManager(getActivity(), appid, this);

        builder = new CPUAdRequest.Builder();//使用Builder模式来构建builder
        /*********点击广告下载前是否弹出APP下载确认弹窗 **********/
        builder.setDownloadAppConfirmPolicy(1);

        /******随机生成一串字符串赋值给userId*****/
        String userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        builder.setCustomUserId(userId);

        /********主媒体自己的频道ID对应设置在这里******/
        builder.setSubChannelId(channelId);


        // Font size mapping: "reg" gives 13 and SMALL, "lrg" 18 and REGULAR, "xlg" 23 and
        // EXTRA_LARGE, "xxl" 30 and XX_LARGE; any other value keeps the defaults of 23 and
        // EXTRA_LARGE set just above and in the field.
        String fontsize = SharedPreUtils.getInstance().getString("fontsize");
        builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE);
        if (fontsize.equals("reg")) {
            mDefaultTextSize = 13;
            builder.setLpFontSize(CpuLpFontSize.SMALL);
        }
        if (fontsize.equals("lrg")) {
            mDefaultTextSize = 18;
            builder.setLpFontSize(CpuLpFontSize.REGULAR);

        }
        if (fontsize.equals("xlg")) {
            mDefaultTextSize = 23;
            builder.setLpFontSize(CpuLpFontSize.EXTRA_LARGE);

        }
        if (fontsize.equals("xxl")) {
            mDefaultTextSize = 30;
            builder.setLpFontSize(CpuLpFontSize.XX_LARGE);
        }
        builder.setLpDarkMode(false);//设置详情页的暗黑模式

        // The switch defaults to true when unset; true maps to "1" and false to "0" in the extra
        // sent with each request.
        boolean locknews = AdSettingSPUtils.getInstance().getBoolean("RECOMMEND_SWITCH", true);
        KLog.d(TAG, "init: " + locknews);

        mLocknews = locknews ? "1" : "0";

        builder.addExtra("locknews", mLocknews);

        // All builder settings above are made before build, so they are part of the parameters
        // used by every later loadAd.
        manager.setRequestParameter(builder.build());

        // Each request asks for 12 items.
        manager.setPageSize(12);

        manager.setRequestTimeoutMillis(10000);//设置广告请求超时时间
    }

    //是否接受个性化推荐，1：不接受，0：接受
    private String mLocknews = "0";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        KLog.d(TAG, "onCreateView: " + indexs);
        // The inflated root is kept across view recreation, so listeners, the adapter and the
        // first-load check are set up only once per fragment instance.
        if (root == null) {
            root = View.inflate(getActivity(), R.layout.fragment_tab, null);
            mRefreshLoadView = root.findViewById(R.id.native_list_view);
            card_return_top_view = root.findViewById(R.id.card_return_top_view);
            text_tip = root.findViewById(R.id.text_tip);
            reload = root.findViewById(R.id.reload);
            // Hidden until an error occurs while the list is empty.
            reload.setVisibility(View.GONE);
            load = root.findViewById(R.id.load);
            reload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reload shows the loading state and makes a refresh-type request, with the
                    // tip hidden so the result can show it again.
                    mRefreshLoadView.onLoading();
                    isonLoadMore = true;
                    text_tip.setVisibility(View.INVISIBLE);
                    load();
                }
            });
            card_return_top_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Return-to-top scrolls to the first row and also starts a refresh, so the
                    // result replaces the list because the view is refreshing.
                    listView.smoothScrollToPosition(0);
                    mRefreshLoadView.setRefreshing(true);
                    isonLoadMore = true;
                    text_tip.setVisibility(View.INVISIBLE);
                    load();
                }
            });
            mRefreshLoadView.setLoadAndRefreshListener(new RefreshAndLoadMoreView.LoadAndRefreshListener() {
                @Override
                public void onRefresh() {
                    // Pull-to-refresh is a refresh-type request; onAdLoaded clears the old items
                    // because the view is refreshing.
                    isonLoadMore = true;
                    text_tip.setVisibility(View.INVISIBLE);
                    load();
                }

                @Override
                public void onLoadMore() {
                    // Load-more appends the next page and shows no top tip.
                    isonLoadMore = false;
                    load();
                }

                @Override
                public void scroll_top(int scrollY) {
                    // The return-to-top button appears once scrollY passes 10 and hides again at
                    // or below it.
                    if (scrollY > 10) {
                        card_return_top_view.setVisibility(View.VISIBLE);
                        card_return_top_view.appearAnima();
                    } else {
                        card_return_top_view.disappearAnima();
                    }
                    KLog.d(TAG, "scroll_top: " + scrollY);
                }
            });
            listView = mRefreshLoadView.getListView();
            view = LayoutInflater.from(getContext()).inflate(R.layout.tiptext, null, true);
            listView.setCacheColorHint(Color.WHITE);
            //自定义adpater
            myAdapter = new MyAdapter(getActivity(), lists, mdetailActivityHelper);
            listView.setAdapter(myAdapter);

            //自定义样式
            myAdapter.setStyleParam(Color.WHITE, mDefaultTextSize);//修改标题字号
            // isInit is set only after the adapter exists, so a load started by setParam can
            // safely use myAdapter in its callback.
            isInit = true;
            setParam();//初始化完成的时候，判断是否需要加载数据
        }
        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onAdLoaded(List<IBasicCPUData> list) {
        for (int i = 0; i < list.size(); i++) {
            DebugLogUtil.d("IBasicCPUDataList", list.get(i).getThumbUrl());
        }
        reload.setVisibility(View.GONE);
        // The tip is shown only for refresh-type results and only if not already visible, so
        // repeated refreshes don't stack animations; its height grows from 0 to 100 by layout
        // params, and it is hidden 2000 ms later.
        if (isonLoadMore && text_tip.getVisibility() == View.INVISIBLE) {
            text_tip.setText("已更新12条新内容");
            text_tip.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ValueAnimator va = ObjectAnimator.ofInt(0, 100);
                    va.addUpdateListener(animation -> {
                        ViewGroup.LayoutParams layoutParams = text_tip.getLayoutParams();
                        layoutParams.height = (int) animation.getAnimatedValue();
                        text_tip.setLayoutParams(layoutParams);
                    });
                    va.start();
                }
            }, 0);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    text_tip.setVisibility(View.INVISIBLE);
                }
            }, 2000);

        }
        // A refresh replaces the current items, while load-more results are appended below them.
        if(mRefreshLoadView.isRefreshing()){
            lists.clear();
        }
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<IBasicCPUData>() {
                @Override
                public int compare(IBasicCPUData o1, IBasicCPUData o2) {
                    int rt = -1;
                    return rt;
                }
            });
            // lists is the list given to MyAdapter at construction, and notifyDataSetChanged asks
            // the adapter to redraw from it.
            lists.addAll(list);
        }
        myAdapter.notifyDataSetChanged();
        if (mRefreshLoadView != null) {
            // Ends the refresh or loading indicator whether or not the page had items.
            mRefreshLoadView.onLoadFinish();
        }
    }

    @Override
    public void onAdError(String s, int i) {
        KLog.d(TAG, "onAdError: " + s);
        // Undoes the pre-increment in load() so the next attempt asks for the same page again.
        mPageIndex--;
        // The reload button appears only when nothing is shown yet; with existing items the list
        // stays as it is.
        if (lists.size() == 0) {
            reload.setVisibility(View.VISIBLE);
        }
        // The offline tip is shown only for refresh-type requests with no network; other errors
        // just end the loading state.
        if (isonLoadMore) {
            if (!NetworkChangeManager.getInstance().isNetworkAvailable(getActivity())) {
                text_tip.setText("网络未连接，请检查网络后再试");
                if (text_tip.getVisibility() == View.INVISIBLE) {
                    text_tip.setVisibility(View.VISIBLE);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ValueAnimator va = ObjectAnimator.ofInt(0, 100);
                            va.addUpdateListener(animation -> {
                                ViewGroup.LayoutParams layoutParams = text_tip.getLayoutParams();
                                layoutParams.height = (int) animation.getAnimatedValue();
                                text_tip.setLayoutParams(layoutParams);
                            });
                            va.start();
                        }
                    }, 0);
                    // After 2000 ms the tip height shrinks from 100 to 0, and the end listener
                    // then hides it so it can be shown again.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ValueAnimator va = ObjectAnimator.ofInt(100, 0);
                            va.addUpdateListener(animation -> {
                                ViewGroup.LayoutParams layoutParams = text_tip.getLayoutParams();
                                layoutParams.height = (int) animation.getAnimatedValue();
                                text_tip.setLayoutParams(layoutParams);
                            });
                            va.start();
                            va.addListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {

                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    text_tip.setVisibility(View.INVISIBLE);
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            });
                        }
                    }, 2000);
                }
            }
        }
        if (mRefreshLoadView != null) {
            mRefreshLoadView.onLoadFinish();
        }
    }

    @Override
    public void onVideoDownloadSuccess() {
        KLog.d(TAG, "onVideoDownloadSuccess");
    }

    @Override
    public void onVideoDownloadFailed() {
        KLog.d(TAG, "onVideoDownloadFailed");
    }

    @Override
    public void onDisLikeAdClick(int i, String s) {
        KLog.d(TAG, "onDisLikeAdClick: " + i);
        // i is used directly as an index into lists, and the adapter is then told to redraw.
        lists.remove(i);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLpCustomEventCallBack(HashMap<String, Object> map, NativeCPUManager.DataPostBackListener dataPostBackListener) {
        KLog.d(TAG, "onLpCustomEventCallBack: " + map);
        // Reads the landing-page event fields from the map, logs whichever have the expected
        // types, and answers some actions through dataPostBackListener; JSONException from
        // building the reply is caught and only logged.
        try {

            final String CONTENT_URL = "contentUrl";
            final String KEY_PAGE_EVENT_TYPE = "type";
            final String KEY_PAGE_EVENT_CONTENT_ID = "contentId";
            final String KEY_PAGE_EVENT_ACT = "act";
            final String KEY_PAGE_EVENT_VIDEO_PLAY_DURATION = "vduration";
            final String KEY_PAGE_EVENT_VIDEO_SEE_DURATION = "vprogress";
            final String KEY_PAGE_EVENT_WEB_CONTENT_HEIGHT = "webContentH";
            final String KEY_PAGE_EVENT_WEB_VIEW_SCROLL_Y = "webScroolY";
            final String KEY_PAGE_EVENT_ARGS = "args";
            final String KEY_PAGE_EVENT_ACTIVITY = "activity";

            final String KEY_RESPONSE_STATUS = "status";
            final String KEY_RESPONSE_DATA = "data";
            final String KEY_RESPONSE_UPDATE_STATUS = "updateStatus";
            final String KEY_RESPONSE_LIKE_NUM = "likeNum";
            final String KEY_RESPONSE_IS_LIKED = "isLiked";
            final String KEY_RESPONSE_IS_COLLECTED = "isCollected";

            boolean hasAct_load = false;
            boolean hasAct_thumbUp = false;
            boolean hasAct_collect = false;
            if (null != map) {
                AppActivity.getActivity();
                //通过以下map的键值对获取参数值
                final Object contentIdObj = map.get(KEY_PAGE_EVENT_CONTENT_ID);
                final Object typeObj = map.get(KEY_PAGE_EVENT_TYPE);
                final Object actObj = map.get(KEY_PAGE_EVENT_ACT);
                final Object videoDuration = map.get(KEY_PAGE_EVENT_VIDEO_PLAY_DURATION);
                final Object videoProgress = map.get(KEY_PAGE_EVENT_VIDEO_SEE_DURATION);
                final Object webContentH = map.get(KEY_PAGE_EVENT_WEB_CONTENT_HEIGHT);
                final Object webScroolY = map.get(KEY_PAGE_EVENT_WEB_VIEW_SCROLL_Y);
                final Object extArgs = map.get(KEY_PAGE_EVENT_ARGS);
                final Object act = map.get(KEY_PAGE_EVENT_ACTIVITY);
                // The activity entry is only logged when it is an Activity; nothing else uses it.
                if(act instanceof Activity){
                    KLog.d(TAG, "onLpCustomEventCallBack: " +act);
                }

                StringBuilder sb = new StringBuilder();
                if (extArgs instanceof JSONObject){
                    KLog.d(TAG, "onLpCustomEventCallBack:contentUrl  = " + ((JSONObject) extArgs).optString(CONTENT_URL) );
                    sb.append("args = " + extArgs);
                }
                if (typeObj instanceof String) {
                    sb.append("type = " + typeObj);
                }
                if (contentIdObj instanceof String) {
                    sb.append(",contentId = " + contentIdObj);
                }

                // Only the exact act strings "load", "thumbUp" and "collect" lead to a reply
                // below; any other act is only logged.
                if (actObj instanceof String) {
                    hasAct_load = "load".equals(actObj);
                    hasAct_thumbUp =  "thumbUp".equals(actObj);
                    hasAct_collect =  "collect".equals(actObj);
                    sb.append(",act =  " + actObj);
                }

                if (videoDuration instanceof Integer) {
                    sb.append(",vduration =  " + videoDuration);
                }
                if (videoProgress instanceof Integer) {
                    sb.append(",vprogress = " + videoProgress);
                }
                if (webContentH instanceof Integer) {
                    sb.append(", webContentH = " + webContentH);
                }
                if (webScroolY instanceof Integer) {
                    sb.append(",webScroolY = " + webScroolY);
                }

                KLog.d(TAG, "onLpCustomEventCallBack: "+sb);
            }

            // For act "thumbUp", the reply is
            // {"status":"0","data":{"updateStatus":1,"likeNum":10,"isLiked":true,"isCollected":true}};
            // these values are constants and do not depend on the content id.
            if (hasAct_load || hasAct_thumbUp||hasAct_collect) {
                JSONObject response = new JSONObject();
                response.put(KEY_RESPONSE_STATUS, "0");
                JSONObject data = new JSONObject();
                data.put(KEY_RESPONSE_UPDATE_STATUS, 1);
                data.put(KEY_RESPONSE_LIKE_NUM, 10);
                data.put(KEY_RESPONSE_IS_LIKED, true);
                data.put(KEY_RESPONSE_IS_COLLECTED, true);
                response.put(KEY_RESPONSE_DATA, data);
                // With no listener, the reply is built but not sent.
                if (dataPostBackListener != null) {
                    KLog.e("@@@@@@@", "onLpCustomEventCallBack: " + "媒体回传数据"+response);
                    dataPostBackListener.postback(response);
                }
            }
        } catch(JSONException e){
            KLog.d(TAG, "onLpCustomEventCallBack: " + e.getMessage());
        }
    }

    @Override
    public void onExitLp() {
        KLog.d(TAG, "onExitLp: ");
        // Pauses the detail helper when the user leaves the landing page.
        mdetailActivityHelper.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the detail helper together with the view.
        mdetailActivityHelper.onDestroy();
    }
}
