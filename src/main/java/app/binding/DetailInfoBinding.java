/*
 * Gives typed access to the views of the detail_info layout, so callers do not repeat view
 * lookups. An instance is built only by bind. bind runs either on a view tree the caller already
 * has or through the inflate methods, which inflate the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order. It returns a fully populated binding, or
 * throws an exception naming the first id it could not find. Every field is final and set once, in
 * the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.spgtx.R;

public final class DetailInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImage1;

  @NonNull
  public final ImageView ivImage2;

  @NonNull
  public final ImageView ivImage3;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView txtMonth;

  @NonNull
  public final TextView txtTopic;

  @NonNull
  public final TextView txtWeek;

  @NonNull
  public final TextView txtYear;

  @NonNull
  public final ImageView viewTopMark;

  @NonNull
  public final View view;

  public DetailInfoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImage1,
      @NonNull ImageView ivImage2, @NonNull ImageView ivImage3, @NonNull ImageView ivIcon,
      @NonNull TextView tvHeader, @NonNull TextView tvCancel, @NonNull TextView txtMonth,
      @NonNull TextView txtTopic, @NonNull TextView txtWeek, @NonNull TextView txtYear,
      @NonNull ImageView viewTopMark, @NonNull View view) {
    this.rootView = rootView;
    this.ivImage1 = ivImage1;
    this.ivImage2 = ivImage2;
    this.ivImage3 = ivImage3;
    this.ivIcon = ivIcon;
    this.tvHeader = tvHeader;
    this.tvCancel = tvCancel;
    this.txtMonth = txtMonth;
    this.txtTopic = txtTopic;
    this.txtWeek = txtWeek;
    this.txtYear = txtYear;
    this.viewTopMark = viewTopMark;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_* attributes get no layout parameters from a container,
    // and the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout parameters and
    // the returned view is the layout's own root; the add happens separately below.
    View root = inflater.inflate(R.layout.detail_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the view that was
    // missing.
    int id;
    // Labeled block: any null lookup jumps past the return to the throw below, so reaching the
    // return means all twelve views were found.
    missingId: {
      id = R.id.ivImage1;
      ImageView ivImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage1 == null) {
        break missingId;
      }

      id = R.id.ivImage2;
      ImageView ivImage2 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage2 == null) {
        break missingId;
      }

      id = R.id.ivImage3;
      ImageView ivImage3 = ViewBindings.findChildViewById(rootView, id);
      if (ivImage3 == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.txtMonth;
      TextView txtMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtMonth == null) {
        break missingId;
      }

      id = R.id.txtTopic;
      TextView txtTopic = ViewBindings.findChildViewById(rootView, id);
      if (txtTopic == null) {
        break missingId;
      }

      id = R.id.txtWeek;
      TextView txtWeek = ViewBindings.findChildViewById(rootView, id);
      if (txtWeek == null) {
        break missingId;
      }

      id = R.id.txtYear;
      TextView txtYear = ViewBindings.findChildViewById(rootView, id);
      if (txtYear == null) {
        break missingId;
      }

      id = R.id.view_top_mark;
      ImageView viewTopMark = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMark == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds; a root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view exception.
      return new DetailInfoBinding((ConstraintLayout) rootView, ivImage1, ivImage2, ivImage3,
          ivIcon, tvHeader, tvCancel, txtMonth, txtTopic, txtWeek, txtYear, viewTopMark, view);
    }
    // Converts the numeric id into its full resource name. For example, if txtWeek was the first
    // absent view, the message ends with a name of the form package:id/txtWeek.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
