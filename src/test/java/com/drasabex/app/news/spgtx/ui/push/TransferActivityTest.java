/*
 * Checks that TransferActivity, given a string array of deep links in the push_url extra, starts
 * an activity only for a link that resolves, starts nothing for the others, and then finishes, and
 * that the started screen builds its content.
 */
package com.drasabex.app.news.spgtx.ui.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import com.drasabex.app.news.main.demo.DemoActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
// a plain Application until KxApplication joins the build (see README, files left out)
@Config(application = Application.class)
public class TransferActivityTest {

    @Test
    public void opensEachDeepLinkThatResolvesSkipsTheRestAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        String demo = DemoActivity.class.getName();
        // Of the three links, the first has a scheme that no activity handles and the second does
        // not parse as a URI. Only the intent: URI naming DemoActivity in this package should
        // resolve, so exactly one start is expected.
        Intent intent = new Intent(app, TransferActivity.class).putExtra("push_url", new String[] {
                "nosuchscheme://nothing", "%%not a uri", "intent:#Intent;component=" + app.getPackageName() + "/" + demo + ";end"});
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class, intent).setup().get();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(demo, started.getComponent().getClassName());
        // getNextStartedActivity removes the start it returns, so a null here proves no second
        // activity was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        // the screen the deep link named opens (its layout is the numeric 2131558538)
        assertEquals(1, ((ViewGroup) Robolectric.buildActivity(DemoActivity.class, started).setup().get()
                .findViewById(android.R.id.content)).getChildCount());
    }
}
