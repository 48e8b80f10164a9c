package ads.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import l2.e_2;

import m2.j_2;

/**
 * Glide request listener that hides the target view when a load fails.
 */
public final class ImageLoadFailListener implements e_2 {

    private final ImageView imageView;

    public ImageLoadFailListener(final ImageView imageView) {
        this.imageView = imageView;
    }

    // 加载失败时隐藏图片视图
    @Override
    public boolean a(final w1.q_2 exception, final Object model, final j_2 target, final boolean isFirstResource) {
        imageView.setVisibility(View.GONE);
        // Returning true reports the failure as handled here.
        return true;
    }

    @Override
    public boolean b(final Object resource, final Object model, final j_2 target, final u1.a_2 dataSource,
                     final boolean isFirstResource) {
        return handleResource((Drawable) resource, model, target, dataSource, isFirstResource);
    }

    public boolean handleResource(final Drawable drawable, final Object model, final j_2 target,
                                  final u1.a_2 dataSource, final boolean isFirstResource){
        // Returning false leaves the loaded image to reach the target as usual.
        return false;
    }
}
