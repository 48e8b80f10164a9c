/*
 * Turns activity_fragment_one into a typed holder. inflate builds the tree without attaching it
 * and passes its root to bind, which resolves the single pager child and returns the holder, or
 * throws when the child is missing.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.MyCustomViewPager;

/**
 * Typed holder for activity_fragment_one. It requires a LinearLayout root containing a
 * MyCustomViewPager with id viewPager.
 */
public final class ActivityFragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyCustomViewPager viewPager;

  private ActivityFragmentOneBinding(@NonNull LinearLayout rootView,
      @NonNull MyCustomViewPager viewPager) {
    this.rootView = rootView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root, which bind casts to
    // LinearLayout. addView then attaches it, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_fragment_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFragmentOneBinding bind(@NonNull View rootView) {
    int id;
    // A missing viewPager breaks out of this block with id set, skipping the return and reaching
    // the exception.
    missingId: {
      MyCustomViewPager viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }
      // If the layout root is not a LinearLayout, this cast throws ClassCastException.
      return new ActivityFragmentOneBinding((LinearLayout) rootView, viewPager);
    }
    // For example "com.drasabex.app.news.spgtx:id/viewPager" goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
