/*
 * Binds activity_test_main, a ConstraintLayout root with seven required child views. bind looks
 * each child up by id in turn and throws NullPointerException naming the first one missing. The
 * root is not looked up but cast and stored twice: once privately for getRoot and once in the
 * public rootView field.
 */
package com.drasabex.app.news.spgtx.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.drasabex.app.news.spgtx.R;

public final class ActivityTestMainBinding {
  /**
   * The trailing underscore keeps this private root distinct from the public rootView field; both
   * end up holding the same view.
   */
  private final ConstraintLayout rootView_;

  public final AppBarLayout appBar1;

  public final ConstraintLayout clWeather;

  public final FrameLayout container;

  /**
   * Same object as getRoot() returns, set from contentRoot in bind rather than from a lookup.
   */
  public final ConstraintLayout rootView;

  public final ImageView setting;

  public final ImageView title;

  public final TextView title1;

  public final View viewPlaceholder;

  private ActivityTestMainBinding(ConstraintLayout rootView_,
      AppBarLayout appBar1, ConstraintLayout clWeather,
      FrameLayout container, ConstraintLayout rootView,
      ImageView setting, ImageView title, TextView title1,
      View viewPlaceholder) {
    this.rootView_ = rootView_;
    this.appBar1 = appBar1;
    this.clWeather = clWeather;
    this.container = container;
    this.rootView = rootView;
    this.setting = setting;
    this.title = title;
    this.title1 = title1;
    this.viewPlaceholder = viewPlaceholder;
  }

  public ConstraintLayout getRoot() {
    return rootView_;
  }

  public static ActivityTestMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityTestMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_test_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityTestMainBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // A failed lookup breaks out with id still set on that view. For example, a layout without
    // title_1 leaves id at R.id.title_1, and the error names it.
    missingId: {
      id = R.id.appBar1;
      AppBarLayout appBar1 = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (appBar1 == null) {
        break missingId;
      }

      id = R.id.cl_weather;
      ConstraintLayout clWeather = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clWeather == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root is cast here, between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before setting, title, title_1 or view_placeholder is checked.
      ConstraintLayout contentRoot = (ConstraintLayout) rootView;

      id = R.id.setting;
      ImageView setting = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.title;
      ImageView title = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_1;
      TextView title1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.view_placeholder;
      // Typed as a plain View, so no cast is applied to the placeholder.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root appears twice in this call: cast once for rootView_ and passed again as
      // contentRoot for the public field.
      return new ActivityTestMainBinding((ConstraintLayout) rootView, appBar1, clWeather, container,
          contentRoot, setting, title, title1, viewPlaceholder);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
