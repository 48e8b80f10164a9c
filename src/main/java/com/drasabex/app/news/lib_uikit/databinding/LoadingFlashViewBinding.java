/*
 * Binds loading_flash_view, a LinearLayout root containing five ImageViews, load1 through load5.
 * bind resolves them in order from 1 to 5 and quits at the first one that is missing, so any
 * binding it returns holds five non-null images. Both inflate overloads build the tree and go
 * through bind.
 */
package com.drasabex.app.news.lib_uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_uikit.R;

public final class LoadingFlashViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView load1;

  @NonNull
  public final ImageView load2;

  @NonNull
  public final ImageView load3;

  @NonNull
  public final ImageView load4;

  @NonNull
  public final ImageView load5;

  private LoadingFlashViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView load1,
      @NonNull ImageView load2, @NonNull ImageView load3, @NonNull ImageView load4,
      @NonNull ImageView load5) {
    this.rootView = rootView;
    this.load1 = load1;
    this.load2 = load2;
    this.load3 = load3;
    this.load4 = load4;
    this.load5 = load5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFlashViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFlashViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added to parent only on request; attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.loading_flash_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFlashViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order affects only the error message: if load3 and load5 are both absent, the
    // exception names load3 because the search stops there.
    missingId: {
      id = R.id.load1;
      ImageView load1 = ViewBindings.findChildViewById(rootView, id);
      if (load1 == null) {
        break missingId;
      }

      id = R.id.load2;
      ImageView load2 = ViewBindings.findChildViewById(rootView, id);
      if (load2 == null) {
        break missingId;
      }

      id = R.id.load3;
      ImageView load3 = ViewBindings.findChildViewById(rootView, id);
      if (load3 == null) {
        break missingId;
      }

      id = R.id.load4;
      ImageView load4 = ViewBindings.findChildViewById(rootView, id);
      if (load4 == null) {
        break missingId;
      }

      id = R.id.load5;
      ImageView load5 = ViewBindings.findChildViewById(rootView, id);
      if (load5 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only once all five images are found.
      return new LoadingFlashViewBinding((LinearLayout) rootView, load1, load2, load3, load4,
          load5);
    }
    // id still holds the failing lookup's id here, which is converted to its resource name for the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
