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
 * Binds layout_real_time_weather: current weather: icon, temperature, condition, city, date, week, wind, humidity, UV and a tip.
 */
public final class LayoutRealTimeWeatherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clRealtime;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvWindScale;

  @NonNull
  public final TextView tvWindDir;

  @NonNull
  public final TextView tvHumidity;

  @NonNull
  public final TextView tvRay;

  @NonNull
  public final TextView tvTip;

  private LayoutRealTimeWeatherBinding(@NonNull LinearLayout rootView, LinearLayout clRealtime, ImageView ivWeather, TextView tvTemperature, TextView tvWeather, TextView tvCity, TextView tvDate, TextView tvWeek, TextView tvWindScale, TextView tvWindDir, TextView tvHumidity, TextView tvRay, TextView tvTip) {
    this.rootView = rootView;
    this.clRealtime = clRealtime;
    this.ivWeather = ivWeather;
    this.tvTemperature = tvTemperature;
    this.tvWeather = tvWeather;
    this.tvCity = tvCity;
    this.tvDate = tvDate;
    this.tvWeek = tvWeek;
    this.tvWindScale = tvWindScale;
    this.tvWindDir = tvWindDir;
    this.tvHumidity = tvHumidity;
    this.tvRay = tvRay;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRealTimeWeatherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_real_time_weather, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRealTimeWeatherBinding bind(@NonNull View rootView) {
    int id;
    LinearLayout clRealtime = (LinearLayout) ViewBindings.findChildViewById(rootView, id = R.id.cl_realtime);
    if (clRealtime == null) {
      throw missing(rootView, id);
    }
    ImageView ivWeather = (ImageView) ViewBindings.findChildViewById(rootView, id = R.id.iv_weather);
    if (ivWeather == null) {
      throw missing(rootView, id);
    }
    TextView tvTemperature = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_temperature);
    if (tvTemperature == null) {
      throw missing(rootView, id);
    }
    TextView tvWeather = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_weather);
    if (tvWeather == null) {
      throw missing(rootView, id);
    }
    TextView tvCity = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_city);
    if (tvCity == null) {
      throw missing(rootView, id);
    }
    TextView tvDate = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_date);
    if (tvDate == null) {
      throw missing(rootView, id);
    }
    TextView tvWeek = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_week);
    if (tvWeek == null) {
      throw missing(rootView, id);
    }
    TextView tvWindScale = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_wind_scale);
    if (tvWindScale == null) {
      throw missing(rootView, id);
    }
    TextView tvWindDir = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_wind_dir);
    if (tvWindDir == null) {
      throw missing(rootView, id);
    }
    TextView tvHumidity = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_humidity);
    if (tvHumidity == null) {
      throw missing(rootView, id);
    }
    TextView tvRay = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_ray);
    if (tvRay == null) {
      throw missing(rootView, id);
    }
    TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tv_tip);
    if (tvTip == null) {
      throw missing(rootView, id);
    }
    return new LayoutRealTimeWeatherBinding((LinearLayout) rootView, clRealtime, ivWeather, tvTemperature, tvWeather, tvCity, tvDate, tvWeek, tvWindScale, tvWindDir, tvHumidity, tvRay, tvTip);
  }

  private static NullPointerException missing(View rootView, int id) {
    return new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
