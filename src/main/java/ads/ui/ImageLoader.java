/*
 * Singleton helpers that load URL images into ImageViews with Glide and set the like icon from
 * stored preferences. Each Glide helper first returns if the activity is null, finishing or
 * destroyed, because Glide throws when a load starts for a destroyed activity. Requests are bound
 * to the ImageView's own context.
 */
package ads.ui;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.bean.ContentListBean;
import com.drasabex.app.news.spgtx.util.PrefsCache;

public final class ImageLoader {
    /**
     * The class holds no fields besides this one, so a single shared object serves every caller.
     */
    public static final ImageLoader INSTANCE = new ImageLoader();

    /**
     * 加载图片
     *
     * @param activity  当前界面（用于判断是否已销毁）
     * @param imageView 目标图片视图
     * @param url       图片地址
     */
    public void loadImage(Activity activity, ImageView imageView, String url) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // With RESOURCE, only the decoded and cropped result is cached on disk, so reloading the
        // same URL at the same size skips decoding. dontAnimate shows the image without a
        // crossfade.
        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载图片
     *
     * @param activity  当前界面（用于判断是否已销毁）
     * @param imageView 目标图片视图
     * @param url       图片地址
     */
    public void loadCroppedImage(Activity activity, ImageView imageView, String url) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        Glide.with(imageView.getContext())
                .load(url)
                .centerCrop()
                .skipMemoryCache(false)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .into(imageView);
    }

    /**
     * 加载失败时隐藏 ImageView（用于图标）
     */
    public void loadImageHideOnFail(Activity activity, ImageView imageView, String url) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // No crop or cache options here. ImageLoadFailListener hides the view if the load fails.
        Glide.with(imageView.getContext())
                .load(url)
                .listener(new ImageLoadFailListener(imageView))
                .into(imageView);
    }

    /**
     * 更新点赞图标（默认/选中）
     */
    public void updateLikeIcon(ImageView likeView, ContentListBean.ResultDTO.ListDTO1 item) {
        PrefsCache prefsCache = PrefsCache.holder.getInstance();
        // Liked state is kept per group under "KEY_IS_AGREE" followed by the group id. A null
        // cache instance counts as not liked.
        boolean liked = prefsCache != null && prefsCache.getBoolean("KEY_IS_AGREE" + item.getGroupId());
        likeView.setImageResource(liked ? R.drawable.ic_dian_liked : R.drawable.ic_dian_default);
    }

    /**
     * 取消加载并释放 ImageView 上的 Glide 资源
     */
    public void clearImage(Activity activity, ImageView imageView) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // Cancels any pending load and releases the image held for this view, so a reused view
        // doesn't later show an old picture.
        Glide.with(imageView.getContext()).clear(imageView);
    }
}
