/*
 * Binds one feed item from the Baidu content SDK (IBasicCPUData) to a single-image row and reports
 * what happens to it. initWidgetWithData first lets the base holder bind the common views. It then
 * loads one image with Glide, registers the container and the optional title as clickable, and
 * hands the SDK a callback. The SDK later calls that callback: impressions and clicks are counted
 * in Umeng and TalkingData, clicks also drive the DetailActivityHelper, and content clicks open
 * DetailsActivity. Download progress goes to an inherited progress view.
 */
package com.drasabex.app.news.spgtx.ui.adapter;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.drasabex.app.news.lib_base.utils.BuildHolder;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.activity.DetailsActivity;
import com.drasabex.app.news.spgtx.util.DetailActivityHelper;
import com.tendcloud.tenddata.TalkingDataSDK;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class OnePicViewHolder extends AbstractViewHolder {
    private final LinearLayout container;
    private final ImageView imageView;
    String TAG = "OnePicViewHolder";
    /**
     * Only the two-argument constructor sets this; otherwise it stays null, and both CLICK
     * branches below call it, so holders that will receive clicks need that constructor.
     */
    DetailActivityHelper mdetailActivityHelper;

    public OnePicViewHolder(View rootView) {
        super(rootView);
        // This container is both the root view registered with the SDK and one of its clickable
        // targets.
        container = rootView.findViewById(R.id.top_text_view);
        imageView = rootView.findViewById(R.id.image_cc);
    }

    public OnePicViewHolder(View rootView, DetailActivityHelper detailActivityHelper) {
        super(rootView);
        container = rootView.findViewById(R.id.top_text_view);
        imageView = rootView.findViewById(R.id.image_cc);
        mdetailActivityHelper = detailActivityHelper;
    }

    @Override
    public void initWidgetWithData(final IBasicCPUData nrAd, int position) {
        // The base call runs first; mCtx, titleView, imageList, smallImageList and mApdownloadTv
        // used below are inherited from AbstractViewHolder.
        super.initWidgetWithData(nrAd, position);

        // Ads show the first entry of imageList and other items the first entry of smallImageList,
        // so the chosen list must hold at least one URL for get(0).
        if (nrAd.getType().equals("ad")) {
            Glide.with(mCtx).load(imageList.get(0)).into(imageView);
        } else {
            Glide.with(mCtx).load(smallImageList.get(0)).into(imageView);
        }
        // The title, when the layout has one, and the container accept clicks; the unclickable
        // list is passed empty.
        List<View> clickableViews = new ArrayList<View>();
        ArrayList<View> unclickableViews = new ArrayList<View>();
        if (titleView != null) {
            clickableViews.add(titleView);
        }
        clickableViews.add(container);
        // The callback captures nrAd, so every notice it receives refers to the item bound here.
        nrAd.registerViewForInteraction(container, clickableViews, unclickableViews, new IBasicCPUData.CpuNativeStatusCB() {
            /**
             * 用户点击广告展示的下载弹窗
             */
            @Override
            public void onAdDownloadWindowShow() {
                Log.d(TAG, "onAdDownloadWindowShow: ");
            }

            /**
             * 用户点击广告展示的权限弹窗
             */
            @Override
            public void onPermissionShow() {
                Log.d(TAG, "onPermissionShow: ");
            }

            /**
             * 用户点击关闭广告展示的权限弹窗
             */
            @Override
            public void onPermissionClose() {
                Log.d(TAG, "onPermissionClose: ");
            }

            /**
             * 用户点击广告展示的隐私弹窗
             */
            @Override
            public void onPrivacyClick() {
                Log.d(TAG, "onPrivacyClick: ");
            }

            /**
             * 用户点击关闭广告展示的隐私弹窗
             */
            @Override
            public void onPrivacyLpClose() {
                Log.d(TAG, "onPrivacyLpClose: ");
            }

            /**
             * SDK Performance notification
             *
             * @param s eg:IMPRESSION, CLICK
             */
            @Override
            public void onNotifyPerformance(String s) {
                Log.d(TAG, "performance: " + s + ",nrAd.hashCode = " + nrAd.hashCode());
                Log.d(TAG, "onNotifyPerformance: " + nrAd.getContentClickUrl());
                // Ad CLICK sends two analytics events, then drives the helper through
                // onCreate(null, flavor) followed by onResume; unlike a content click, it starts
                // no activity here.
                if (nrAd.getType().equals("ad")) {
                    if (s.equals("CLICK")) {
                        MobclickAgent.onEvent(mCtx, "ad_click");
                        TalkingDataSDK.onEvent(mCtx, "广告点击", null);
                        mdetailActivityHelper.onCreate(null, BuildHolder.INSTANCE.getFLAVOR());
                        mdetailActivityHelper.onResume();
                    }
                    if (s.equals("IMPRESSION")) {
                        TalkingDataSDK.onEvent(mCtx, "广告展现", null);
                        MobclickAgent.onEvent(mCtx, "ad_exp");
                    }
                } else {
                    // For non-ad items, only an IMPRESSION notification is recorded as a
                    // content exposure.
                    if (s.equals("IMPRESSION")) {
                        Log.d(TAG, "内容展现");
                        MobclickAgent.onEvent(mCtx, "content_exp", "内容展现");
                        TalkingDataSDK.onEvent(mCtx, "内容展现", null);
                    }
                    if (s.equals("CLICK")) {
                        Log.d(TAG, "内容点击");
                        MobclickAgent.onEvent(mCtx, "content_click", "内容点击");
                        TalkingDataSDK.onEvent(mCtx, "内容点击", null);
                        // This is the same helper sequence as for ad clicks; afterwards
                        // DetailsActivity opens with the item's content click URL in the "url"
                        // extra.
                        mdetailActivityHelper.onCreate(null, BuildHolder.INSTANCE.getFLAVOR());
                        mdetailActivityHelper.onResume();
                        Intent intent = new Intent(mCtx, DetailsActivity.class);
                        intent.putExtra("url", nrAd.getContentClickUrl());
                        mCtx.startActivity(intent);
                    }

                }
                // This runs for every notice and only logs the first content attribute; a null or
                // empty list is skipped.
                List<Integer> contentAttributesList = nrAd.getContentAttributesList();
                if (contentAttributesList != null && contentAttributesList.size() > 0) {
                    Integer contentTypes = contentAttributesList.get(0);
                    Log.d(TAG, "type:" + nrAd.getType() + "," +
                            "contentAttributesList:" + contentTypes);
                }
            }

            /**
             * SDK Progress notification
             *
             * @param pkg 包名
             * @param progress 进度
             */
            @Override
            public void onAdStatusChanged(String pkg, int progress) {
                Log.d(TAG, "pkg = " + pkg + ", onAdStatusChanged: " + progress);
                // The shown value is one above the SDK's, so progress 0 becomes 1 and 99 becomes
                // 100; nothing happens when the inherited view is null.
                if (mApdownloadTv != null) {
                    mApdownloadTv.setProgress(progress + 1);
                }
            }

        });
    }
}
