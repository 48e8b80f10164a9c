/*
 * Supplies the banner with one page per inner list of SimilarBean, inflating the
 * banner_image_title layout for each page and wrapping it in an ImageTitleHolder that exposes its
 * image and title views.
 */
package com.drasabex.app.news.spgtx.ui.widget.banner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.entity.SimilarBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerThreePicAdapter extends BannerAdapter<List<SimilarBean>, ImageTitleHolder> {


    public BannerThreePicAdapter(List<List<SimilarBean>> data) {
        super(data);
    }


    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the banner's list attaches the returned view itself;
        // parent is still passed so the layout's own params are applied.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.banner_image_title, parent, false);
        return new ImageTitleHolder(view);
    }


    @Override
    public void onBindView(ImageTitleHolder holder, List<SimilarBean> data, int position, int size) {

    }
}
