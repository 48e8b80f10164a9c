/* Stand-in for EasyHttp (com.hjq.http, not served): a lifecycle owner that lives as long as the app, for requests bound to no screen. */
package com.hjq.http.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public final class ApplicationLifecycle implements LifecycleOwner {
    private static final ApplicationLifecycle INSTANCE = new ApplicationLifecycle();

    private final LifecycleRegistry mRegistry = LifecycleRegistry.createUnsafe(this);

    private ApplicationLifecycle() {
        mRegistry.setCurrentState(Lifecycle.State.RESUMED);
    }

    public static ApplicationLifecycle getInstance() {
        return INSTANCE;
    }

    @Override
    public Lifecycle getLifecycle() {
        return mRegistry;
    }
}
