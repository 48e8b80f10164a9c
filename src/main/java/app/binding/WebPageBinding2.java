/*
 * Binds a page layout holding a web progress bar, a title bar, an included sub-layout and several
 * text and image views into typed final fields. Both inflate overloads create the layout and then
 * go through bind. bind looks up each view by ID in order, hands the included layout's root to
 * SimpleTextBinding.bind, and throws a NullPointerException naming the first ID that finds no
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bytedance.msdk.adapter.BaiduMobAds.R;
import com.drasabex.app.news.spgtx.weight.TitleBarWhiteDetail;
import com.drasabex.app.news.spgtx.weight.WebProgress;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class WebPageBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A nested binding rather than a view; its own fields reach into the included layout, whose root
   * was found under this layout's ID.
   */
  @NonNull
  public final SimpleTextBinding includedBinding;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final WebProgress progressBar;

  @NonNull
  public final TitleBarWhiteDetail titleBar;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View statusView;

  public WebPageBinding2(@NonNull ConstraintLayout rootLayout, @NonNull FrameLayout frameLayout,
      @NonNull SimpleTextBinding includedBinding, @NonNull ImageView imageView,
      @NonNull ConstraintLayout contentLayout, @NonNull WebProgress progressBar,
      @NonNull TitleBarWhiteDetail titleBar, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull View statusView) {
    this.rootLayout = rootLayout;
    this.frameLayout = frameLayout;
    this.includedBinding = includedBinding;
    this.imageView = imageView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.titleBar = titleBar;
    this.textView = textView;
    this.textView2 = textView2;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Shortcut with no parent: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a non-null parent only supplies layout params,
    // and adding happens on the next line when asked. Passing attachToParent true with a null
    // parent fails with a NullPointerException at addView.
    View root = inflater.inflate(2131427359, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static WebPageBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231029;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131231090;
      // Found as a plain View because only its presence is checked here; its type and children are
      // left to SimpleTextBinding.bind.
      View includedBinding = ViewBindings.findChildViewById(rootView, id);
      if (includedBinding == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a fault inside the included layout comes out of that
      // method before any later ID of this layout is checked.
      SimpleTextBinding binding_includedBinding = SimpleTextBinding.bind(includedBinding);

      id = 2131231111;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = 2131231172;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This ID comes from a resource class constant instead of a literal, but it feeds the error
      // message the same way as the others.
      id = R.id.progress;
      WebProgress progress = (WebProgress) ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = 2131231546;
      TitleBarWhiteDetail title = (TitleBarWhiteDetail) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = 2131231638;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = 2131231646;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = 2131231721;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new WebPageBinding2((ConstraintLayout) rootView, frameLayout, binding_includedBinding,
          imageView, contentLayout, progress, title, textView, textView2, view);
    }
    // id holds the ID whose lookup returned null, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
