/*
 * Wires the weather screen's view tree to its binding fields. The public constructor maps the tree
 * once into a 14-slot array using the id-to-slot table, passes slots 1 to 13 to the superclass as
 * typed views and keeps slot 0 as the root. A dirty-flag long, read and written under the instance
 * lock, tracks a pending bind: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it. Only variable id 5, a WeatherVM, is accepted; it is stored and written to no view
 * here.
 */
package com.drasabex.app.news.spgtx.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drasabex.app.news.lib_uikit.LoadingFlashView;
import com.drasabex.app.news.lib_weather.view.AirQualityView;
import com.drasabex.app.news.lib_weather.view.Day2ForecastView;
import com.drasabex.app.news.lib_weather.view.Day7ForecastView;
import com.drasabex.app.news.lib_weather.view.HourlyForecastView;
import com.drasabex.app.news.lib_weather.view.LifeIndexView;
import com.drasabex.app.news.lib_weather.view.RealTimeWeatherView;
import com.drasabex.app.news.spgtx.R;
import com.drasabex.app.news.spgtx.ui.widget.TitleBarWhite;
import com.drasabex.app.news.spgtx.vm.WeatherVM;

public class ActivityWeatherBindingImpl extends ActivityWeatherBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root, so views take slots 1 to 13, and the constructor's casts
        // must use the same numbers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.realTimeWeatherView, 2);
        sViewsWithIds.put(R.id.day2ForecastView, 3);
        sViewsWithIds.put(R.id.express_container1, 4);
        sViewsWithIds.put(R.id.hourlyForecastView, 5);
        sViewsWithIds.put(R.id.express_container2, 6);
        sViewsWithIds.put(R.id.day7ForecastView, 7);
        sViewsWithIds.put(R.id.express_container3, 8);
        sViewsWithIds.put(R.id.airQualityView, 9);
        sViewsWithIds.put(R.id.express_container4, 10);
        sViewsWithIds.put(R.id.lifeIndexView, 11);
        sViewsWithIds.put(R.id.clMaskLayer, 12);
        sViewsWithIds.put(R.id.loading, 13);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityWeatherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 counts the root slot plus the 13 mapped views; adding a view to the table means
        // raising this count too, or its slot would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityWeatherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches the empty switch in
        // onFieldChange.
        super(bindingComponent, root, 0
            , (AirQualityView) bindings[9]
            , (ConstraintLayout) bindings[12]
            , (Day2ForecastView) bindings[3]
            , (Day7ForecastView) bindings[7]
            , (CardView) bindings[4]
            , (CardView) bindings[6]
            , (CardView) bindings[8]
            , (CardView) bindings[10]
            , (HourlyForecastView) bindings[5]
            , (LifeIndexView) bindings[11]
            , (LoadingFlashView) bindings[13]
            , (RealTimeWeatherView) bindings[2]
            , (TitleBarWhite) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit and replaces that value with 0x2, so
        // a bind is owed from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout.
        if (5 == variableId) {
            setWeather((WeatherVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWeather(@Nullable WeatherVM Weather) {
        // Only the reference is kept; no flag is set and no rebind is requested.
        this.mWeather = Weather;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flags without touching any view, so hasPendingBindings then returns
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
