/*
 * Builds a single full-width, centred TextView as the header's only content. The refresh layout's
 * callbacks rewrite its text: onStateChanged maps the pull, release and refreshing states to
 * prompts, and onFinish shows success or failure before deferring to the base class. The label is
 * the only state this header keeps.
 */
package com.drasabex.app.news.spgtx.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.drasabex.app.news.spgtx.weight.refresh.layout.simple.SimpleComponent;

import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshHeader;
import com.drasabex.app.news.spgtx.weight.refresh.layout.api.RefreshLayout;
import com.drasabex.app.news.spgtx.weight.refresh.layout.constant.RefreshState;

/**
 * Default refresh header of the "Sp" version (set in SpgtxApplication): one line of text that
 * follows the pull-to-refresh state.
 */
public class SpClassicsHeader extends SimpleComponent implements RefreshHeader {
    private final TextView titleView;

    public SpClassicsHeader(Context context) {
        this(context, null);
    }

    public SpClassicsHeader(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        // 16dp is converted to pixels with the screen density; at density 3 this gives 48px above
        // and below the text.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        titleView.setPadding(0, pad, 0, pad);
        titleView.setText("下拉刷新");
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(titleView, lp);
    }

    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        titleView.setText(success ? "刷新完成" : "刷新失败");
        // The base class's return value is passed on unchanged, and SmartRefreshLayout uses it as
        // the delay before springing back, so the finish text stays visible for that long.
        return super.onFinish(layout, success);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        switch (newState) {
            case None:
            case PullDownToRefresh:
                titleView.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                titleView.setText("释放立即刷新");
                break;
            case RefreshReleased:
            case Refreshing:
                titleView.setText("正在刷新...");
                break;
            // Other states, including the finish states, keep the current text, so the text from
            // onFinish survives until the layout springs back to None and the pull prompt returns.
            default:
                break;
        }
    }
}
