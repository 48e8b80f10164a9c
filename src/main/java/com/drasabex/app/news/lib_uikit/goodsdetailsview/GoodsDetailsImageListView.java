/*
 * Shows a list of remote images inside a FrameLayout by delegating to a SimpleListView created in
 * the constructor. setImgDatas hands that list a row layout and a callback that, for each item,
 * finds the row's image view and loads the item's URL into it with Glide. The click listener is
 * kept here and forwarded to the same inner list, which the constructor creates before any setter
 * can run.
 */
package com.drasabex.app.news.lib_uikit.goodsdetailsview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drasabex.app.news.lib_uikit.R;

import java.util.List;

public class GoodsDetailsImageListView extends FrameLayout {
    private SimpleListView simpleListView;

    public GoodsDetailsImageListView(Context context) {
        this(context, null);
    }

    public GoodsDetailsImageListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsDetailsImageListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        simpleListView = new SimpleListView(getContext());

        addView(simpleListView);
    }

    public <T extends GoodsDetailsImageItemModulImpl> void setImgDatas(List<T> datas) {

        simpleListView.setDatas(R.layout.ftlib_item_goodsdetailsview, datas,
                new SimpleListView.CovertViewListener<T>() {
                    @Override
                    public void covert(View itemView, T data) {
                        // The row layout must contain this ID, otherwise findViewById returns null
                        // and the load has no target.
                        ImageView itemImageView = itemView
                                .findViewById(R.id.ftlib_item_goodsdetailsview_img);

                        Glide.with(getContext()).load(data.getImgUrl()).into(itemImageView);
                    }
                });


    }

    private SimpleListView.OnItemClickListener onItemClickListener;

    public SimpleListView.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(
            SimpleListView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Forwarded at once so the inner list uses the new listener; the field only serves the
        // getter.
        simpleListView.setOnItemClickListener(onItemClickListener);
    }
}
