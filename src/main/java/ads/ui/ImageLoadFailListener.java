/*
 * Glide request listener that hides its ImageView when a load fails, so a missing icon takes no
 * room. Successful loads go through handleResource, which returns false, so Glide still sets the
 * image on the target.
 */
package ads.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestListener;

import com.bumptech.glide.request.target.Target;

public final class ImageLoadFailListener implements RequestListener {

    private final ImageView imageView;

    public ImageLoadFailListener(final ImageView imageView) {
        this.imageView = imageView;
    }

    // 加载失败时隐藏图片视图
    @Override
    public boolean onLoadFailed(final com.bumptech.glide.load.engine.GlideException exception, final Object model, final Target target, final boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        // Returning true tells Glide the failure is handled, so it does not also call onLoadFailed
        // on the target.
        return true;
    }

    @Override
    public boolean onResourceReady(final Object resource, final Object model, final Target target, final com.bumptech.glide.load.DataSource dataSource,
                     final boolean isFirstResource) {
        return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    public boolean handleResource(final Drawable drawable, final Object model, final Target target,
                                  final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource){
        return false;
    }
}
