/*
 * Holds typed references to the RecyclerView and the title TextView of layout_hourly_forecast
 * under a ConstraintLayout root. Both inflate forms end in bind, which resolves rv_forecast24h and
 * then tv_tip_title and throws a NullPointerException naming the first id not found.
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

public final class LayoutHourlyForecastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvForecast24h;

  /**
   * Bound by the same id name, tv_tip_title, that the other layouts use. Each binding searches
   * only under its own root, so the same name in another layout does not interfere.
   */
  @NonNull
  public final TextView tvTipTitle;

  private LayoutHourlyForecastBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvForecast24h, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.rvForecast24h = rvForecast24h;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHourlyForecastBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHourlyForecastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given. Attachment happens only through the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_hourly_forecast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHourlyForecastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the exception after this block can name the view that
    // came back null.
    missingId: {
      id = R.id.rv_forecast24h;
      RecyclerView rvForecast24h = ViewBindings.findChildViewById(rootView, id);
      if (rvForecast24h == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new LayoutHourlyForecastBinding((ConstraintLayout) rootView, rvForecast24h, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
