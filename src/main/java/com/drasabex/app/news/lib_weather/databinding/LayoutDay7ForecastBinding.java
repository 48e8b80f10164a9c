/*
 * Holds typed references to the RecyclerView and the title TextView of layout_day7_forecast under
 * a ConstraintLayout root. inflate builds the tree and hands it to bind, which resolves
 * rv_forecast7day and then tv_tip_title, throwing a NullPointerException that names whichever is
 * missing first.
 */
package com.drasabex.app.news.lib_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_weather.R;

public final class LayoutDay7ForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list container is bound here; the rows inside it are not part of this binding.
   */
  @NonNull
  public final RecyclerView rvForecast7day;

  @NonNull
  public final TextView tvTipTitle;

  private LayoutDay7ForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvForecast7day, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.rvForecast7day = rvForecast7day;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDay7ForecastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDay7ForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only. The addView below attaches the root when
    // asked, and in that case needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_day7_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDay7ForecastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both views are missing, only rv_forecast7day is reported, because the break happens at
    // the first failed lookup.
    missingId: {
      id = R.id.rv_forecast7day;
      RecyclerView rvForecast7day = ViewBindings.findChildViewById(rootView, id);
      if (rvForecast7day == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a ConstraintLayout.
      return new LayoutDay7ForecastBinding((ConstraintLayout) rootView, rvForecast7day, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
