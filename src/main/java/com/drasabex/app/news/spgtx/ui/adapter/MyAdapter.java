/*
 * Builds each row in code rather than from XML: a horizontal LinearLayout whose first child is a
 * vertical column of title and author, and whose second child is the thumbnail. getView creates
 * that tree only when no recycled row is given. It then rebinds text, colours, image, impression
 * and click from the current item, so a recycled row carries nothing over. The list passed in is
 * kept by reference, so callers change it in place and call notifyDataSetChanged.
 */
package com.drasabex.app.news.spgtx.ui.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.drasabex.app.news.spgtx.util.DetailActivityHelper;

import java.util.List;

/**
 * Rows of the Baidu content-feed list pages (CommondFragment, HotFragment): title and author on
 * the left, the thumbnail on the right. A row reports its impression when shown and hands a tap
 * to the item, which opens its detail page; the helper is started for that page.
 */
public class MyAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<IBasicCPUData> list;
    private final DetailActivityHelper detailActivityHelper;
    /**
     * Defaults that apply until setStyleParam is called: white rows and an 18 sp title.
     */
    private int backgroundColor = Color.WHITE;
    private int titleTextSize = 18;

    public MyAdapter(Activity activity, List<IBasicCPUData> list, DetailActivityHelper detailActivityHelper) {
        this.activity = activity;
        this.list = list;
        this.detailActivityHelper = detailActivityHelper;
    }

    /** Row background colour and title size (sp). */
    public void setStyleParam(int backgroundColor, int titleTextSize) {
        this.backgroundColor = backgroundColor;
        this.titleTextSize = titleTextSize;
        // Visible rows rebind, and getView applies the new colour and size on every bind.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public IBasicCPUData getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids shift when rows are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Converts dp to pixels; for example, at density 2.0 the 12 dp padding becomes 24 px and
        // the thumbnail becomes 220 x 148 px.
        float density = activity.getResources().getDisplayMetrics().density;
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            int padding = (int) (12 * density);
            row.setPadding(padding, padding, padding, padding);
            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(activity);
            title.setMaxLines(2);
            title.setTextColor(Color.parseColor("#222222"));
            texts.addView(title);
            TextView author = new TextView(activity);
            author.setTextColor(Color.parseColor("#999999"));
            author.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            texts.addView(author);
            // A width of 0 with weight 1 lets the text column take whatever width the fixed-size
            // thumbnail leaves.
            row.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            ImageView thumb = new ImageView(activity);
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(thumb, new LinearLayout.LayoutParams((int) (110 * density), (int) (74 * density)));
        }
        final IBasicCPUData data = list.get(position);
        // Children are found by index, so these positions must match the order in which the row
        // was built above.
        LinearLayout texts = (LinearLayout) row.getChildAt(0);
        TextView title = (TextView) texts.getChildAt(0);
        TextView author = (TextView) texts.getChildAt(1);
        ImageView thumb = (ImageView) row.getChildAt(1);
        row.setBackgroundColor(backgroundColor);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        title.setText(data.getTitle());
        author.setText(data.getAuthor());
        // The thumbnail URL is used first and the full image is the fallback. With neither, the
        // thumbnail is hidden and the text column gets the full width.
        String image = !TextUtils.isEmpty(data.getThumbUrl()) ? data.getThumbUrl() : data.getImage();
        if (TextUtils.isEmpty(image)) {
            thumb.setVisibility(View.GONE);
        } else {
            thumb.setVisibility(View.VISIBLE);
            Glide.with(activity).load(image).into(thumb);
        }
        // The impression is reported on every bind, including each time a recycled row shows this
        // item again.
        data.onImpression(row);
        row.setOnClickListener(v -> {
            // The helper is started before the item handles the tap that opens its detail page.
            detailActivityHelper.onCreate(activity, data.getType());
            data.handleClick(v);
        });
        return row;
    }
}
