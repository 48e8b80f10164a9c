/*
 * Sends the config request through the EasyHttp setup the app uses, with its RequestServer and
 * RequestHandler, to the stub server, and checks the parsed reply. The listener writes into a
 * two-slot array, slot 0 for a result and slot 1 for a failure. The test polls the main looper
 * until one slot is filled, then asserts on the outcome.
 */
package com.drasabex.app.news.spgtx.ui.http.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.drasabex.app.news.spgtx.ui.bean.ConfigBean;
import com.hjq.http.EasyConfig;
import com.hjq.http.EasyHttp;
import com.hjq.http.lifecycle.ApplicationLifecycle;
import com.hjq.http.listener.OnHttpListener;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import okhttp3.OkHttpClient;
import stubserver.StubServerRule;

/** The app's config request (MrNewConfigAPi) through EasyHttp to the stand-in server, parsed by the app's RequestHandler. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConfigRequestTest {
    @Rule public final StubServerRule stubServer = new StubServerRule();

    @Test
    public void configArrivesAndIsParsed() throws Exception {
        // The server is started before EasyHttp is configured and before the request goes out.
        stubServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // into() installs this client, server and handler for later EasyHttp calls; without it the
        // request has nothing to build or parse it with.
        EasyConfig.with(new OkHttpClient()).setServer(new RequestServer()).setHandler(new RequestHandler(app)).into();

        // An array lets the anonymous listener store its outcome, since captured locals must be
        // effectively final; the callbacks arrive while the test idles the main looper.
        Object[] outcome = new Object[2];
        EasyHttp.get(ApplicationLifecycle.getInstance())
                .api(new MrNewConfigAPi().setPkg("com.drasabex.app.news.spgtx").setChannel("huawei").setVersion("3.1.7"))
                .request(new OnHttpListener<HttpDataConfig<ConfigBean>>() {
                    @Override
                    public void onHttpSuccess(HttpDataConfig<ConfigBean> result) {
                        outcome[0] = result;
                    }

                    @Override
                    public void onHttpFail(Throwable throwable) {
                        outcome[1] = throwable;
                    }
                });
        // Up to 500 rounds of an idle plus 20 ms sleep, about 10 s of real time, stopping as soon
        // as either slot is set.
        for (int i = 0; i < 500 && outcome[0] == null && outcome[1] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        // Checking for a failure first means a failed request shows up here rather than only as a
        // null result below.
        assertNull(outcome[1]);
        @SuppressWarnings("unchecked")
        HttpDataConfig<ConfigBean> result = (HttpDataConfig<ConfigBean>) outcome[0];
        assertNotNull(result);
        assertEquals(0, result.getCode());
        ConfigBean config = result.getData();
        assertEquals("huawei", config.getChannel_code());
        assertFalse(config.getAudit_mode());
        // The channel count and the first channel name are those in the stub server's config
        // reply.
        assertEquals(13, config.getChannel().size());
        assertEquals("推荐", config.getChannel().get(0).getChannel_name());
    }
}
