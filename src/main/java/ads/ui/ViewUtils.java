package ads.ui;

import android.view.View;
import android.view.ViewGroup;

/** Sizes a list row: an ad row shows at its size, or collapses to 0×0 when it has no ad. */
final class ViewUtils {
    private ViewUtils() {}

    static void setLayoutSize(View view, int width, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            lp.width = width;
            lp.height = height;
            view.setLayoutParams(lp);
        }
    }
}
