/*
 * Holds typed references to the seventeen child views of layout_air_quality under a
 * ConstraintLayout root: one AirConditionView, six ProgressBars and ten TextViews. Both inflate
 * overloads create the tree and pass it to bind, which checks all seventeen ids in declaration
 * order and constructs the instance only when every view is present. Any absent view ends binding
 * with a NullPointerException naming that view's resource, so no field of a returned instance is
 * null.
 */
package com.drasabex.app.news.lib_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_weather.R;
import com.drasabex.app.news.lib_weather.view.AirConditionView;

public final class LayoutAirQualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the module's own AirConditionView. The lookup result is cast to the declared type, so
   * a view of a different class under this id fails with ClassCastException rather than yielding
   * null.
   */
  @NonNull
  public final AirConditionView progressViewNew;

  /**
   * The six progress bars are separate fields bound by progressbar_1 through progressbar_6, with
   * no shared array or index, so code that treats them as a series has to list each one.
   */
  @NonNull
  public final ProgressBar progressbar1;

  @NonNull
  public final ProgressBar progressbar2;

  @NonNull
  public final ProgressBar progressbar3;

  @NonNull
  public final ProgressBar progressbar4;

  @NonNull
  public final ProgressBar progressbar5;

  @NonNull
  public final ProgressBar progressbar6;

  @NonNull
  public final TextView tvAirQuality;

  @NonNull
  public final TextView tvAirValue;

  @NonNull
  public final TextView tvCo;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvO3;

  @NonNull
  public final TextView tvPm10;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvSo2;

  @NonNull
  public final TextView tvTip1;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Private; bind is the only caller and passes its arguments in field order. A view added to the
   * binding needs a new parameter, a new assignment and a new argument in that call, all three.
   */
  private LayoutAirQualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AirConditionView progressViewNew, @NonNull ProgressBar progressbar1,
      @NonNull ProgressBar progressbar2, @NonNull ProgressBar progressbar3,
      @NonNull ProgressBar progressbar4, @NonNull ProgressBar progressbar5,
      @NonNull ProgressBar progressbar6, @NonNull TextView tvAirQuality,
      @NonNull TextView tvAirValue, @NonNull TextView tvCo, @NonNull TextView tvNo2,
      @NonNull TextView tvO3, @NonNull TextView tvPm10, @NonNull TextView tvPm25,
      @NonNull TextView tvSo2, @NonNull TextView tvTip1, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.progressViewNew = progressViewNew;
    this.progressbar1 = progressbar1;
    this.progressbar2 = progressbar2;
    this.progressbar3 = progressbar3;
    this.progressbar4 = progressbar4;
    this.progressbar5 = progressbar5;
    this.progressbar6 = progressbar6;
    this.tvAirQuality = tvAirQuality;
    this.tvAirValue = tvAirValue;
    this.tvCo = tvCo;
    this.tvNo2 = tvNo2;
    this.tvO3 = tvO3;
    this.tvPm10 = tvPm10;
    this.tvPm25 = tvPm25;
    this.tvSo2 = tvSo2;
    this.tvTip1 = tvTip1;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAirQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, which returns the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAirQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but attaching waits for the addView call
    // so that bind always receives the inflated root. attachToParent true with a null parent
    // dereferences null.
    View root = inflater.inflate(R.layout.layout_air_quality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAirQualityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup so that, after a break, it names the failed view. For
    // example, if tv_o3 is absent, the first eleven lookups pass, id equals R.id.tv_o3, and the
    // thrown message ends with its resource name.
    missingId: {
      id = R.id.progressViewNew;
      AirConditionView progressViewNew = ViewBindings.findChildViewById(rootView, id);
      if (progressViewNew == null) {
        break missingId;
      }

      id = R.id.progressbar_1;
      ProgressBar progressbar1 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar1 == null) {
        break missingId;
      }

      id = R.id.progressbar_2;
      ProgressBar progressbar2 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar2 == null) {
        break missingId;
      }

      id = R.id.progressbar_3;
      ProgressBar progressbar3 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar3 == null) {
        break missingId;
      }

      id = R.id.progressbar_4;
      ProgressBar progressbar4 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar4 == null) {
        break missingId;
      }

      id = R.id.progressbar_5;
      ProgressBar progressbar5 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar5 == null) {
        break missingId;
      }

      id = R.id.progressbar_6;
      ProgressBar progressbar6 = ViewBindings.findChildViewById(rootView, id);
      if (progressbar6 == null) {
        break missingId;
      }

      id = R.id.tv_air_quality;
      TextView tvAirQuality = ViewBindings.findChildViewById(rootView, id);
      if (tvAirQuality == null) {
        break missingId;
      }

      id = R.id.tv_air_value;
      TextView tvAirValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAirValue == null) {
        break missingId;
      }

      id = R.id.tv_co;
      TextView tvCo = ViewBindings.findChildViewById(rootView, id);
      if (tvCo == null) {
        break missingId;
      }

      id = R.id.tv_no2;
      TextView tvNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tv_o3;
      TextView tvO3 = ViewBindings.findChildViewById(rootView, id);
      if (tvO3 == null) {
        break missingId;
      }

      id = R.id.tv_pm10;
      TextView tvPm10 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm10 == null) {
        break missingId;
      }

      id = R.id.tv_pm25;
      TextView tvPm25 = ViewBindings.findChildViewById(rootView, id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_so_2;
      TextView tvSo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSo2 == null) {
        break missingId;
      }

      id = R.id.tv_tip_1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root. Argument order must match the constructor's parameter
      // list, since many arguments share the TextView or ProgressBar type and a swap would still
      // compile.
      return new LayoutAirQualityBinding((ConstraintLayout) rootView, progressViewNew, progressbar1,
          progressbar2, progressbar3, progressbar4, progressbar5, progressbar6, tvAirQuality,
          tvAirValue, tvCo, tvNo2, tvO3, tvPm10, tvPm25, tvSo2, tvTip1, tvTipTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
