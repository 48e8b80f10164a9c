/*
 * Builds WeatherVM over the repository from Injection and loads weather twice. The first load must
 * come from the local test server. The second runs after the server is stopped and must return a
 * WeatherDetail equal to the first, so it has to come from data kept since the first load.
 */
package com.drasabex.app.news.spgtx.vm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.drasabex.app.news.lib_weather.bean.WeatherDetail;
import com.drasabex.app.news.spgtx.app.Injection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import me.goldze.mvvmhabit.utils.Utils;
import stubserver.StubServer;
import stubserver.StubServerRule;

/** The weather screen's data: WeatherVM through the app's Retrofit client to the stand-in server, then its ten-minute cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherVMTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Test
    public void weatherComesFromServerThenFromCacheWithinTenMinutes() throws Exception {
        stubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        WeatherVM vm = new WeatherVM(app, Injection.Companion.provideDemoRepository());

        WeatherDetail first = load(vm);
        assertEquals("杭州市", first.getCityinfo().getCity());
        assertEquals(7, first.getWeathers_7d().size());
        assertEquals(24, first.getWeathers_24h().size());

        StubServer.stop();
        assertEquals(first, load(vm));
    }

    /**
     * Clearing the LiveData first means any value returned came from this load and not the
     * previous one. runBlocking drives the suspend function loadWeathers from Java, and idling the
     * main looper delivers a value posted to the LiveData.
     */
    private static WeatherDetail load(WeatherVM vm) throws InterruptedException {
        vm.getMDetailWeather().setValue(null);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.loadWeathers(cont));
        shadowOf(Looper.getMainLooper()).idle();
        return vm.getMDetailWeather().getValue();
    }
}
