/*
 * Declares the view fields and the weather variable for activity_weather's binding. The protected
 * constructor forwards the binding component, root and observed-field count to ViewDataBinding and
 * stores the thirteen views handed to it, so the subclass decides how those views are found. The
 * WeatherVM variable lives in mWeather: setWeather is abstract, and getWeather reads the field
 * back.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.lib_uikit.LoadingFlashView;
import com.drasabex.app.news.lib_weather.view.AirQualityView;
import com.drasabex.app.news.lib_weather.view.Day2ForecastView;
import com.drasabex.app.news.lib_weather.view.Day7ForecastView;
import com.drasabex.app.news.lib_weather.view.HourlyForecastView;
import com.drasabex.app.news.lib_weather.view.LifeIndexView;
import com.drasabex.app.news.lib_weather.view.RealTimeWeatherView;
import com.drasabex.app.news.spgtx.ui.widget.TitleBarWhite;
import com.drasabex.app.news.spgtx.vm.WeatherVM;

/**
 * Abstract binding for activity_weather, written from ActivityWeatherBindingImpl's constructor:
 * holds the views; the subclass supplies setWeather and the binding work.
 */
public abstract class ActivityWeatherBinding extends ViewDataBinding {
  @NonNull
  public final AirQualityView airQualityView;

  @NonNull
  public final ConstraintLayout clMaskLayer;

  @NonNull
  public final Day2ForecastView day2ForecastView;

  @NonNull
  public final Day7ForecastView day7ForecastView;

  @NonNull
  public final CardView expressContainer1;

  @NonNull
  public final CardView expressContainer2;

  @NonNull
  public final CardView expressContainer3;

  @NonNull
  public final CardView expressContainer4;

  @NonNull
  public final HourlyForecastView hourlyForecastView;

  @NonNull
  public final LifeIndexView lifeIndexView;

  @NonNull
  public final LoadingFlashView loading;

  @NonNull
  public final RealTimeWeatherView realTimeWeatherView;

  @NonNull
  public final TitleBarWhite title;

  @Bindable
  protected WeatherVM mWeather;

  /**
   * Views arrive already resolved and are assigned as given; _localFieldCount sizes
   * ViewDataBinding's table of observed fields.
   */
  protected ActivityWeatherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AirQualityView airQualityView, ConstraintLayout clMaskLayer, Day2ForecastView day2ForecastView,
      Day7ForecastView day7ForecastView, CardView expressContainer1, CardView expressContainer2,
      CardView expressContainer3, CardView expressContainer4, HourlyForecastView hourlyForecastView,
      LifeIndexView lifeIndexView, LoadingFlashView loading, RealTimeWeatherView realTimeWeatherView,
      TitleBarWhite title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airQualityView = airQualityView;
    this.clMaskLayer = clMaskLayer;
    this.day2ForecastView = day2ForecastView;
    this.day7ForecastView = day7ForecastView;
    this.expressContainer1 = expressContainer1;
    this.expressContainer2 = expressContainer2;
    this.expressContainer3 = expressContainer3;
    this.expressContainer4 = expressContainer4;
    this.hourlyForecastView = hourlyForecastView;
    this.lifeIndexView = lifeIndexView;
    this.loading = loading;
    this.realTimeWeatherView = realTimeWeatherView;
    this.title = title;
  }

  public abstract void setWeather(@Nullable WeatherVM weather);

  /**
   * Returns whatever a subclass's setWeather last stored in mWeather, or null before the first
   * such call.
   */
  @Nullable
  public WeatherVM getWeather() {
    return mWeather;
  }
}
