package com.drasabex.app.news.lib_weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drasabex.app.news.lib_weather.R;

/**
 * Binds layout_life_index: the almanac row (lunar date, year, solar date, week, good/bad for) and eight life-index labels.
 */
public final class LayoutLifeIndexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLunar;

  @NonNull
  public final TextView tvLunarYear;

  @NonNull
  public final TextView tvCalendar;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYi;

  @NonNull
  public final TextView tvJi;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv31;

  @NonNull
  public final TextView tv41;

  @NonNull
  public final TextView tv51;

  @NonNull
  public final TextView tv61;

  @NonNull
  public final TextView tv71;

  @NonNull
  public final TextView tv81;

  private LayoutLifeIndexBinding(@NonNull LinearLayout rootView, TextView tvLunar, TextView tvLunarYear, TextView tvCalendar, TextView tvWeek, TextView tvYi, TextView tvJi, TextView tv11, TextView tv21, TextView tv31, TextView tv41, TextView tv51, TextView tv61, TextView tv71, TextView tv81) {
    this.rootView = rootView;
    this.tvLunar = tvLunar;
    this.tvLunarYear = tvLunarYear;
    this.tvCalendar = tvCalendar;
    this.tvWeek = tvWeek;
    this.tvYi = tvYi;
    this.tvJi = tvJi;
    this.tv11 = tv11;
    this.tv21 = tv21;
    this.tv31 = tv31;
    this.tv41 = tv41;
    this.tv51 = tv51;
    this.tv61 = tv61;
    this.tv71 = tv71;
    this.tv81 = tv81;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLifeIndexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_life_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLifeIndexBinding bind(@NonNull View rootView) {
    int id;
    TextView tvLunar = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_lunar);
    if (tvLunar == null) {
      throw missing(rootView, id);
    }
    TextView tvLunarYear = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_lunar_year);
    if (tvLunarYear == null) {
      throw missing(rootView, id);
    }
    TextView tvCalendar = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_calendar);
    if (tvCalendar == null) {
      throw missing(rootView, id);
    }
    TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_week);
    if (tvWeek == null) {
      throw missing(rootView, id);
    }
    TextView tvYi = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_yi);
    if (tvYi == null) {
      throw missing(rootView, id);
    }
    TextView tvJi = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_ji);
    if (tvJi == null) {
      throw missing(rootView, id);
    }
    TextView tv11 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_11);
    if (tv11 == null) {
      throw missing(rootView, id);
    }
    TextView tv21 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_21);
    if (tv21 == null) {
      throw missing(rootView, id);
    }
    TextView tv31 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_31);
    if (tv31 == null) {
      throw missing(rootView, id);
    }
    TextView tv41 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_41);
    if (tv41 == null) {
      throw missing(rootView, id);
    }
    TextView tv51 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_51);
    if (tv51 == null) {
      throw missing(rootView, id);
    }
    TextView tv61 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_61);
    if (tv61 == null) {
      throw missing(rootView, id);
    }
    TextView tv71 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_71);
    if (tv71 == null) {
      throw missing(rootView, id);
    }
    TextView tv81 = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_81);
    if (tv81 == null) {
      throw missing(rootView, id);
    }
    return new LayoutLifeIndexBinding((LinearLayout) rootView, tvLunar, tvLunarYear, tvCalendar, tvWeek, tvYi, tvJi, tv11, tv21, tv31, tv41, tv51, tv61, tv71, tv81);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
