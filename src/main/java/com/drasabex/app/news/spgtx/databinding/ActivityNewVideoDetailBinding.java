/*
 * Gives typed access to activity_new_video_detail's back icon, rounded image container, image and
 * WebView. inflate creates the tree and passes it to bind, which casts the root to LinearLayout
 * and builds the holder. The constructor resolves each field by id under that root.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.drasabex.app.news.spgtx.R;

/**
 * View binding of activity_new_video_detail ("Mr" video detail).
 */
public final class ActivityNewVideoDetailBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final ImageView back;
  @NonNull public final RelativeLayout roundLayout;
  @NonNull public final ImageView imageView;
  @NonNull public final WebView webView;

  /**
   * Field lookups search rootView's subtree; the constructor is private, so the cast in bind
   * always happens before it runs.
   */
  private ActivityNewVideoDetailBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    back = rootView.findViewById(R.id.back);
    roundLayout = rootView.findViewById(R.id.round_layout);
    imageView = rootView.findViewById(R.id.image_view);
    webView = rootView.findViewById(R.id.web_view);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewVideoDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the layout root; when attachToParent is
    // true it is added by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_new_video_detail, parent, false);
    if (attachToParent) parent.addView(root);
    return bind(root);
  }

  @NonNull
  public static ActivityNewVideoDetailBinding bind(@NonNull View rootView) {
    return new ActivityNewVideoDetailBinding((LinearLayout) rootView);
  }
}
