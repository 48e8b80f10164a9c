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
 * Binds layout_weather_day2: today and tomorrow: icon, temperature range and condition each.
 */
public final class LayoutWeatherDay2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivToday;

  @NonNull
  public final TextView tvTodayTemperature;

  @NonNull
  public final TextView tvTodayWeather;

  @NonNull
  public final ImageView ivTomorrow;

  @NonNull
  public final TextView tvTomorrowTemperature;

  @NonNull
  public final TextView tvTomorrowWeather;

  private LayoutWeatherDay2Binding(@NonNull LinearLayout rootView, ImageView ivToday, TextView tvTodayTemperature, TextView tvTodayWeather, ImageView ivTomorrow, TextView tvTomorrowTemperature, TextView tvTomorrowWeather) {
    this.rootView = rootView;
    this.ivToday = ivToday;
    this.tvTodayTemperature = tvTodayTemperature;
    this.tvTodayWeather = tvTodayWeather;
    this.ivTomorrow = ivTomorrow;
    this.tvTomorrowTemperature = tvTomorrowTemperature;
    this.tvTomorrowWeather = tvTomorrowWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWeatherDay2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_day2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWeatherDay2Binding bind(@NonNull View rootView) {
    int id;
    ImageView ivToday = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.iv_today);
    if (ivToday == null) {
      throw missing(rootView, id);
    }
    TextView tvTodayTemperature = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_today_temperature);
    if (tvTodayTemperature == null) {
      throw missing(rootView, id);
    }
    TextView tvTodayWeather = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_today_weather);
    if (tvTodayWeather == null) {
      throw missing(rootView, id);
    }
    ImageView ivTomorrow = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.iv_tomorrow);
    if (ivTomorrow == null) {
      throw missing(rootView, id);
    }
    TextView tvTomorrowTemperature = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_tomorrow_temperature);
    if (tvTomorrowTemperature == null) {
      throw missing(rootView, id);
    }
    TextView tvTomorrowWeather = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_tomorrow_weather);
    if (tvTomorrowWeather == null) {
      throw missing(rootView, id);
    }
    return new LayoutWeatherDay2Binding((LinearLayout) rootView, ivToday, tvTodayTemperature, tvTodayWeather, ivTomorrow, tvTomorrowTemperature, tvTomorrowWeather);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
