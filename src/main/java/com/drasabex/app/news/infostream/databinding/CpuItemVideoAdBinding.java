/*
 * Binds the cpu_item_video_ad layout: it inflates or takes a root view, looks up five required
 * children by id, and keeps them with the root in final fields. Both inflate overloads end in
 * bind, which either returns a full binding or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.drasabex.app.news.infostream.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.ui.view.CpuVideoViews;

public final class CpuItemVideoAdBinding {
  /**
   * Private and reached only through getRoot; its type comes from the cast in bind.
   */
  private final ConstraintLayout rootView;

  public final LinearLayout bottomContainer;

  public final CardView ccc;

  public final CpuVideoViews cpuVideoContainer;

  public final TextView textView;

  public final ConstraintLayout videoContainer;

  private CpuItemVideoAdBinding(ConstraintLayout rootView,
      LinearLayout bottomContainer, CardView ccc,
      CpuVideoViews cpuVideoContainer, TextView textView,
      ConstraintLayout videoContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.ccc = ccc;
    this.cpuVideoContainer = cpuVideoContainer;
    this.textView = textView;
    this.videoContainer = videoContainer;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CpuItemVideoAdBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CpuItemVideoAdBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach set to false, and attaching is done
    // by hand below. Because of that, attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.cpu_item_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CpuItemVideoAdBinding bind(View rootView) {
    // id holds the view being looked up so a missing one can be named in the error
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so the
    // constructor is skipped. Example: if ccc is absent, id is R.id.ccc at the break and the error
    // reports that resource name.
    missingId: {
      id = R.id.bottom_container;
      LinearLayout bottomContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.ccc;
      CardView ccc = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ccc == null) {
        break missingId;
      }

      id = R.id.cpu_video_container;
      CpuVideoViews cpuVideoContainer = (CpuVideoViews) ViewBindings.findChildViewById(rootView, id);
      if (cpuVideoContainer == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException.
      return new CpuItemVideoAdBinding((ConstraintLayout) rootView, bottomContainer, ccc,
          cpuVideoContainer, textView, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
