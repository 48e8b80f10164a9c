/*
 * Binds the activity_main2 layout. inflate builds the view tree and passes its root to bind, which
 * finds the fab, tabs and view_pager children by id. bind wraps them with the root in one object,
 * and getRoot returns that root as the content view.
 */
package com.drasabex.app.news.spgtx.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.drasabex.app.news.spgtx.R;

/**
 * Holds the views of R.layout.activity_main2 (TestMallActivity). The fields are required
 * children, never null once built.
 */
public final class ActivityMain2Binding {
  private final CoordinatorLayout rootView;

  public final FloatingActionButton fab;

  public final TabLayout tabs;

  public final ViewPager viewPager;

  private ActivityMain2Binding(CoordinatorLayout rootView, FloatingActionButton fab,
      TabLayout tabs, ViewPager viewPager) {
    this.rootView = rootView;
    this.fab = fab;
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMain2Binding inflate(LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  public static ActivityMain2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root itself, so bind receives the layout's root rather than
    // the parent; attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_main2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMain2Binding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // A failed lookup breaks out with id still naming that view, and only a complete set reaches
    // the constructor.
    missingId: {
      id = R.id.fab;
      FloatingActionButton fab = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other root throws
      // ClassCastException.
      return new ActivityMain2Binding((CoordinatorLayout) rootView, fab, tabs, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
