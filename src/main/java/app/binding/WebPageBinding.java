/*
 * Binds a web page layout: a header area with center text and left and right icons, a nested
 * status sub-layout, a progress bar, a bottom area, an empty-state area with a retry text, and a
 * WebView. Both inflate variants end in bind. bind looks up each required view in order and throws
 * with the name of the first absent ID. The status subtree is handed to SimpleRootBinding.bind.
 * The root must be a LinearLayout, but that is checked only when the binding is constructed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.R;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final ImageView leftIcon;

  /**
   * A binding for a nested sub-layout, reached through its own fields rather than as a single
   * view.
   */
  @NonNull
  public final SimpleRootBinding statusBinding;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView retryText;

  @NonNull
  public final WebView webView;

  public WebPageBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout headerLayout,
      @NonNull TextView centerText, @NonNull ImageView leftIcon,
      @NonNull SimpleRootBinding statusBinding, @NonNull ProgressBar progressBar,
      @NonNull ImageView rightIcon, @NonNull RelativeLayout bottomLayout,
      @NonNull RelativeLayout emptyLayout, @NonNull TextView retryText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.centerText = centerText;
    this.leftIcon = leftIcon;
    this.statusBinding = statusBinding;
    this.progressBar = progressBar;
    this.rightIcon = rightIcon;
    this.bottomLayout = bottomLayout;
    this.emptyLayout = emptyLayout;
    this.retryText = retryText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container LayoutParams are applied to the inflated root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so bind gets the layout root; addView below does any
    // attaching.
    View root = inflater.inflate(2131427356, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131230845;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // Three of the lookups use IDs from imported R classes rather than numeric constants; any
      // that is missing is still reported by resource name.
      id = R.id.center;
      TextView centerText = ViewBindings.findChildViewById(rootView, id);
      if (centerText == null) {
        break missingId;
      }

      id = com.bun.miitmdid.R.id.left;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131231304;
      // Kept as a plain View because it is only handed to SimpleRootBinding.bind.
      View statusBinding = ViewBindings.findChildViewById(rootView, id);
      if (statusBinding == null) {
        break missingId;
      }
      // The status sub-layout is bound right after its lookup, before progressBar and the rest, so
      // this happens even if a later lookup breaks out.
      SimpleRootBinding binding_statusBinding = SimpleRootBinding.bind(statusBinding);

      id = 2131231370;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = com.bun.miitmdid.R.id.right;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131231401;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = 2131231550;
      RelativeLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = 2131231672;
      TextView retryText = ViewBindings.findChildViewById(rootView, id);
      if (retryText == null) {
        break missingId;
      }

      id = 2131231731;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, so a root of another type throws
      // ClassCastException after every child lookup has succeeded.
      return new WebPageBinding((LinearLayout) rootView, headerLayout, centerText, leftIcon,
          binding_statusBinding, progressBar, rightIcon, bottomLayout, emptyLayout, retryText,
          webView);
    }
    // id holds the first ID whose lookup returned null. getResourceName converts it for the
    // message and throws Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
