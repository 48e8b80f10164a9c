/*
 * Builds a pull-to-refresh news feed card on PullToRefreshRecyclerView2 with a ReturnTopViewMall
 * button, following the same steps as NewsCardView. The constructor inflates the caller-given
 * layout, then setupView wires the list, loading, empty and return-to-top views; the presenter
 * drives the card through the NewsCardViewCallback methods to toggle the empty view, start and end
 * refreshes, scroll and set the adapter. Scroll-end events and delayed checks after programmatic
 * scrolls both go through showReturnTopIfNeed, which shows the button once the first visible item
 * is past position 0.
 */
package com.drasabex.app.news.spgtx.ui.widget.newscard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.drasabex.app.news.lib_base.utils.util.CommonUtils;
import com.drasabex.app.news.lib_base.utils.util.DebugLogUtil;
import com.drasabex.app.news.lib_uikit.LoadingFlashView;
import com.drasabex.app.news.lib_uikit.ReturnTopViewMall;
import com.drasabex.app.news.lib_uikit.pull2refresh.PullToRefreshRecyclerView2;
import com.drasabex.app.news.spgtx.R;

/**
 * 资讯流
 */
public class NewsCardView2 extends AbsNewsCardView implements NewsCardViewCallback {
    /**
     * Rebuilt in the constructor with the same "NewsCardView" prefix as NewsCardView, so index "2"
     * gives "NewsCardView-2" and logs from both classes look alike.
     */
    private String TAG = "NewsCardView";


    /**
     * Turns true at the first scroll end and then stays true for the life of the card.
     */
    private boolean mIsFirstScrollChanged = false;

    /**
     * Kept so onScrollEnd can read the item count; it is dereferenced there, so setAdapter must
     * run before the list can report a scroll end.
     */
    private RecyclerView.Adapter mAdapter;

    /**
     * Static, so every new card overwrites it from the same dimension resource and all cards share
     * one value.
     */
    public static int sSideMargin; //两边间距
    public volatile PullToRefreshRecyclerView2 mPullToRefreshRecyclerView;
    public LoadingFlashView mLoadingFlashView;


    public ReturnTopViewMall mReturnTopView;
    private boolean darkMode;



    public static final int TYPE_NEWS_CARD = 0;
    public static final int TYPE_BDV = 1;
    public static final int TYPE_YLYSDK_SINGLE_FEED = 2;
    public static final int TYPE_YILAN = 3;
    public static final int TYPE_BD_UNION = 4;
    private boolean mIsHotWordCardView = false; // 是否是热词流
    private boolean mAllowClearDataWhenRefresh = true; // 刷新时是否让adapter清空老数据
    private boolean mIsPullRefreshing = false; // 下拉刷新数据中

    private View mLoadFailView;


    public NewsCardView2(Context context, String index, String positionId, int layoutResID) {
        super(context, positionId);
        TAG = "NewsCardView" + "-" + index;
        // Inflation must come before setupView, because setupView finds its children by id and
        // calls methods on them at once.
        LayoutInflater.from(getContext()).inflate(layoutResID, this, true);

        sSideMargin = context.getResources()
                .getDimensionPixelOffset(R.dimen.smart_info_news_card_margin_right);

        setupView();
    }


    @Override
    public boolean onBackPressed(boolean isDarkModeOn) {
        return super.onBackPressed(isDarkModeOn);
    }


    @Override
    public void showEmptyView(boolean isShow) {
        if (mLoadFailView == null) {
            return;
        }
        if (isShow) {
            mLoadFailView.setVisibility(View.VISIBLE);
        } else {
            mLoadFailView.setVisibility(View.GONE);
        }
    }



    @Override
    public void setRefreshComplete(final String hintText) {
        if (mPullToRefreshRecyclerView == null) {
            return;
        }
        DebugLogUtil.d(TAG, "下拉刷新结束");
        // Clearing the flag here pairs with showRefreshView setting it, so it is true only between
        // the start of a refresh and its completion.
        mIsPullRefreshing = false;
        mPullToRefreshRecyclerView.setHintText(hintText);
        mPullToRefreshRecyclerView.setRefreshComplete();
    }

    @Override
    public void showRefreshView(Object tag) {
        if (mPullToRefreshRecyclerView == null) {
            return;
        }
        DebugLogUtil.d(TAG, "下拉刷新开始");
        mIsPullRefreshing = true;
        mPullToRefreshRecyclerView.showRefreshView(tag);
    }

    @Override
    public void scrollToTopAndShowRefreshView(Object tag) {
        mPullToRefreshRecyclerView.scrollToTopAndShowRefreshView(tag);
        // The list is heading to position 0, so the return-to-top button is hidden along with it.
        mReturnTopView.disappearAnima();
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
        mPullToRefreshRecyclerView.setAdapter(adapter);
    }


    public void setCpuNativeDataLoader(NativeCPUManager.CPUAdListener cpuNativeDataLoader) {
    }

    @Override
    public void scrollToPosition(int position) {
        if (mPullToRefreshRecyclerView == null) {
            return;
        }
        mPullToRefreshRecyclerView.scrollToPosition(position);
        // 滚动到某个位置后，需要判断一次显示回到顶部按钮
        postDelayed(new Runnable() {
            @Override
            public void run() {
                showReturnTopIfNeed();
            }
        }, 50);
    }

    private void setupView() {
        mReturnTopView = (ReturnTopViewMall) findViewById(R.id.card_return_top_view);
        mPullToRefreshRecyclerView = (PullToRefreshRecyclerView2) findViewById(R.id.pull_refresh_recycler_view);
        mLoadingFlashView = (LoadingFlashView) findViewById(R.id.loading);

        mPullToRefreshRecyclerView.setRecyclerViewListener(new RecyclerViewListenerImpl());

        // isHotWordChannel returns false, so pull-to-refresh is enabled here.
        mPullToRefreshRecyclerView.setPullToRefreshEnable(!isHotWordChannel());
        mLoadFailView = findViewById(R.id.info_stream_empty_view);
        mLoadFailView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the failure view first, then shows the refresh header with a null tag to
                // load again.
                showEmptyView(false);
                showRefreshView(null);
            }
        });
        mReturnTopView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Since isHotWordChannel returns false, this branch scrolls up and shows the
                // refresh view with the "click_btn_refresh" tag rather than just jumping to item
                // 0.
                if (!isHotWordChannel()) {
                    mPullToRefreshRecyclerView.scrollToTopAndShowRefreshView(
                            "click_btn_refresh");
                } else {
                    mPullToRefreshRecyclerView.scrollToPosition(0);
                }
                mReturnTopView.disappearAnima();
            }
        });

        if (mIsHotWordCardView) {
            // 热搜资讯流设置圆角
            CommonUtils.setClipViewCornerRadius(mPullToRefreshRecyclerView, 30);
        }
    }

    class RecyclerViewListenerImpl implements PullToRefreshRecyclerView2.RecyclerViewListener {

        @Override
        public void pullFromTop(Object tag) {
            DebugLogUtil.d(TAG, "pullFromTop tag:" + tag);

            if (tag instanceof String) {
                String actionFlag = tag.toString();

                if (actionFlag.equals("enter_refresh")
                        || actionFlag.equals("click_refresh")
                        || actionFlag
                        .equals("click_btn_refresh")
                        || actionFlag
                        .equals("back_refresh")) {
                }
            }

        }

        @Override
        public void onScrollBegin() {

        }

        @Override
        public void onScrollEnd(){

            if (mPullToRefreshRecyclerView == null) {
                return;
            }

            // Recomputes the button state each time the list reports a scroll end.
            showReturnTopIfNeed();

            mPullToRefreshRecyclerView.getItemViewCount();
            mPullToRefreshRecyclerView.getFirstVisibleItemPosition();
            mAdapter.getItemCount();
            getNeedRefreshCount();

            if (!mIsFirstScrollChanged) {
                mIsFirstScrollChanged = true;
            }
        }
    }

    public void showReturnTopIfNeed() {
        if (mPullToRefreshRecyclerView == null || mReturnTopView == null){
            return;
        }
        int firstVisibleItemPosition = mPullToRefreshRecyclerView.getFirstVisibleItemPosition();
        DebugLogUtil.d(TAG, "showReturnTopIfNeed:" + firstVisibleItemPosition);
        // Example: first visible position 3 makes the button visible and plays its appear
        // animation; 0 or a negative value plays the disappear animation instead.
        if (firstVisibleItemPosition > 0) {
            mReturnTopView.setVisibility(View.VISIBLE);
            mReturnTopView.appearAnima();
        } else {
            mReturnTopView.disappearAnima();
        }
    }




    @Override
    public boolean isResume() {
        return super.isCardResume();
    }

    @Override
    public boolean isForeground() {
        return super.isCardForeground();
    }


    private int getNeedRefreshCount() {
        return 12;
    }

    private boolean isHotWordChannel() {
        return false;
    }

}
