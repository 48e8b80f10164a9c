/*
 * Feeds a banner with image URLs: each holder is an ImageView inflated from the banner image
 * layout and rounded to 5dp, and each bind loads its URL with Glide.
 */
package com.drasabex.app.news.lib_uikit.mallitemheader;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.drasabex.app.news.lib_base.utils.DeviceUtils;
import com.drasabex.app.news.lib_uikit.R;
import com.youth.banner.adapter.BannerAdapter;
import com.youth.banner.util.BannerUtils;

import java.util.List;

public class ImageNetAdapter extends BannerAdapter<String, ImageHolder> {
  public ImageNetAdapter(List<String> datas) {
    super(datas);
  }

  @Override
  public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
    ImageView imageView = (ImageView) BannerUtils.getView(parent, R.layout.banner_image);
    //通过裁剪实现圆角
    BannerUtils.setBannerRound(imageView, DeviceUtils.dp2px(imageView.getContext(), 5));
    return new ImageHolder(imageView);
  }

  @Override
  public void onBindView(ImageHolder holder, String data, int position, int size) {
    // Both caches are disabled, so every bind, including rebinds of a page already seen, fetches
    // the image again from its source.
    Glide.with(holder.itemView)
        .load(data)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .into(holder.imageView);
  }
}
