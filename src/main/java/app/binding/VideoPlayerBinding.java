/*
 * Binds a video player layout: a nested header sub-layout, a VideoView, several text views, a
 * triangle marker view and a divider. Only the three-argument inflate exists, so callers always
 * choose the parent and whether to attach. bind looks up the children in a fixed order, hands the
 * header subtree to NativeAdCardBinding.bind, and throws with the name of the first ID it cannot
 * find. The root ConstraintLayout is stored both as rootView and as controlLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bun.miitmdid.R;
import com.drasabex.app.news.spgtx.weight.DownTriangleView;

import xyz.doikki.videoplayer.player.VideoView;

public final class VideoPlayerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A binding for an included sub-layout rather than a plain view; the views inside the header are
   * reached through its fields.
   */
  @NonNull
  public final NativeAdCardBinding headerBinding;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final DownTriangleView downTriangle;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout controlLayout;

  @NonNull
  public final TextView fullscreenText;

  @NonNull
  public final TextView speedText;

  public VideoPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull NativeAdCardBinding headerBinding, @NonNull ConstraintLayout contentLayout,
      @NonNull DownTriangleView downTriangle, @NonNull View divider, @NonNull TextView timeText,
      @NonNull VideoView videoView, @NonNull TextView titleText,
      @NonNull ConstraintLayout controlLayout, @NonNull TextView fullscreenText,
      @NonNull TextView speedText) {
    this.rootView = rootView;
    this.headerBinding = headerBinding;
    this.contentLayout = contentLayout;
    this.downTriangle = downTriangle;
    this.divider = divider;
    this.timeText = timeText;
    this.videoView = videoView;
    this.titleText = titleText;
    this.controlLayout = controlLayout;
    this.fullscreenText = fullscreenText;
    this.speedText = speedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so bind receives the player's own root; addView below
    // attaches it when requested.
    View root = inflater.inflate(2131427420, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131230812;
      // Looked up as a plain View because it is only used as the root passed to
      // NativeAdCardBinding.bind.
      View headerBinding = ViewBindings.findChildViewById(rootView, id);
      if (headerBinding == null) {
        break missingId;
      }
      // The header is bound before the remaining lookups run, so that happens even when a later
      // view turns out to be missing and the exception is thrown.
      NativeAdCardBinding binding_headerBinding = NativeAdCardBinding.bind(headerBinding);

      id = 2131230937;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131230979;
      DownTriangleView downTriangle = ViewBindings.findChildViewById(rootView, id);
      if (downTriangle == null) {
        break missingId;
      }

      id = 2131231152;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = 2131231258;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131231498;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // This ID comes from an imported R class instead of a numeric constant; a missing view is
      // still reported by its resource name.
      id = R.id.title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // No lookup here: controlLayout is the root itself cast to ConstraintLayout, so a root of
      // another type throws ClassCastException at this point, after the earlier lookups have
      // passed.
      ConstraintLayout controlLayout = (ConstraintLayout) rootView;

      id = 2131231606;
      TextView fullscreenText = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenText == null) {
        break missingId;
      }

      id = 2131231607;
      TextView speedText = ViewBindings.findChildViewById(rootView, id);
      if (speedText == null) {
        break missingId;
      }

      // controlLayout is passed as both the root and the controlLayout field, so getRoot() and
      // controlLayout return the same view.
      return new VideoPlayerBinding(controlLayout, binding_headerBinding,
          contentLayout, downTriangle, divider, timeText, videoView, titleText, controlLayout,
          fullscreenText, speedText);
    }
    // Reached only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
