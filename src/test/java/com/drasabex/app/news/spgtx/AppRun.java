package com.drasabex.app.news.spgtx;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): boots the app under Robolectric the way a user starts it, from the
 * manifest's launcher, or a declared screen named with -Dapp.activity=.ui.home.SomeActivity and its
 * string extras with -Dapp.extras=key=value,key2=value2 (its data URI with -Dapp.data=uri); -Dapp.tap=text|#id|#id=typed clicks the views showing them (or with that id), or types into one, in turn,
 * each on the screen the one before opened, and -Dapp.follow=true first opens the screen the named one started. Writes what is on screen to target/app-run/:
 * view-tree.txt and, with native graphics, view-tree-native.txt + screenshot.png (scripts/start.sh runs the
 * native boot alone and its tree goes to both files).
 * Not matched by surefire's default includes, so `mvn test` skips it; scripts/start.sh runs it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppRun {
    static final File OUT = new File(System.getProperty("app.run.dir", "target/app-run"));

    @Test
    public void viewTree() throws IOException {
        try (ActivityController<? extends Activity> c = launch()) {
            String tree = dump(c.get().getWindow().getDecorView()) + dumpDialogs(c.get());
            write("view-tree.txt", tree);
            System.out.println(tree);
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void screenshot() throws IOException {
        try (ActivityController<? extends Activity> c = launch()) {
            View decor = c.get().getWindow().getDecorView();
            String tree = dump(decor) + dumpDialogs(c.get()); // real text metrics with native graphics
            write("view-tree-native.txt", tree);
            write("view-tree.txt", tree);
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            decor.draw(canvas);
            for (View d : dialogDecors(c.get())) { // dialogs (consent) are drawn centred over the screen
                canvas.save();
                canvas.translate((decor.getWidth() - d.getWidth()) / 2f, (decor.getHeight() - d.getHeight()) / 2f);
                d.draw(canvas);
                canvas.restore();
            }
            OUT.mkdirs();
            File png = new File(OUT, "screenshot.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
            }
            System.out.println("screenshot " + bitmap.getWidth() + "x" + bitmap.getHeight() + " -> " + png.getAbsolutePath()
                    + " (os.arch=" + System.getProperty("os.arch") + ")");
            assertTrue(png.length() > 0);
        }
    }

    /** Start the LAUNCHER activity exactly as the home screen would, or the screen named by -Dapp.activity. */
    private static ActivityController<? extends Activity> launch() {
        Application app = RuntimeEnvironment.getApplication();
        // both boots share one class loader: the prefs store starts over as in a new process
        try {
            Class<?> prefs = Class.forName("com.drasabex.app.news.spgtx.util.PrefsCache");
            prefs.getField("preferences").set(null, null);
            prefs.getMethod("setInstance", prefs).invoke(null, prefs.getConstructor().newInstance());
        } catch (ReflectiveOperationException notInTheBuild) {
            // PrefsCache is left out of the build (README): nothing to start over
        }
        if (Boolean.getBoolean("app.agree")) { // -Dapp.agree=true: consent given before, as the consent dialog stores it
            app.getSharedPreferences("user", 0).edit().putBoolean("视频观天下IS_FIRST_USER", true).commit();
            // the data-binding version's agreement (TabVM / UmengHolder)
            app.getSharedPreferences("shared_pre_utils", 0).edit().putBoolean("umeng_user_agree", true).commit();
        }
        String name = System.getProperty("app.activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
        } else {
            intent = new Intent().setClassName(app, name.startsWith(".") ? app.getPackageName() + name : name);
        }
        if (!System.getProperty("app.data", "").isEmpty()) { // -Dapp.data=uri: the intent's data
            intent.setData(android.net.Uri.parse(System.getProperty("app.data")));
        }
        for (String kv : System.getProperty("app.extras", "").split(",")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                intent.putExtra(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        String brand = System.getProperty("app.brand", ""); // -Dapp.brand=Xiaomi: a phone of that maker (its push)
        if (!brand.isEmpty()) {
            org.robolectric.shadows.ShadowBuild.setBrand(brand);
            org.robolectric.shadows.ShadowBuild.setManufacturer(brand);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        settle();
        String tap = System.getProperty("app.tap", ""); // -Dapp.tap=text|#id: click those views in turn
        if (Boolean.getBoolean("app.follow")) {
            c = follow(c);
        }
        for (String text : tap.isEmpty() ? new String[0] : tap.split("\\|")) {
            if (text.startsWith("#") && text.contains("=")) { // #id=text types text into that field
                View field = find(c.get().getWindow().getDecorView(), text.substring(0, text.indexOf('=')));
                assertNotNull("no field " + text, field);
                ((TextView) field).setText(text.substring(text.indexOf('=') + 1));
                settle();
                c = follow(c);
                continue;
            }
            View v = find(c.get().getWindow().getDecorView(), text);
            for (View d : dialogDecors(c.get())) { // a shown dialog (the consent) comes first
                View inDialog = find(d, text);
                v = inDialog != null ? inDialog : v;
            }
            assertNotNull("nothing on screen shows " + text, v);
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            v.performClick();
            settle();
            c = follow(c); // the next tap acts on the screen this one opened
        }
        System.out.println("AppRun: started " + c.get().getClass().getName());
        return c;
    }

    /** The screen c started (itself or through the application), opened; else c. */
    private static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> c) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null) {
            return c;
        }
        if (next.getComponent() == null) { // a system screen (permission prompt, camera, picker): none here
            System.out.println("AppRun: asked the system for " + next.getAction());
            return c;
        }
        try {
            c = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        settle();
        return c;
    }

    private static void settle() {
        for (int i = 0; i < 40; i++) { // let requests (real time, stand-in server), coroutines and animations settle
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first shown view whose text is text (else contains it), or, for "#name", whose id is that name. */
    public static View find(View v, String text) {
        View exact = find(v, text, true);
        return exact != null ? exact : find(v, text, false);
    }

    private static View find(View v, String text, boolean exact) {
        String shown = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        if (text.startsWith("#") ? v.isShown() && v.getId() != View.NO_ID && text.substring(1).equals(idName(v))
                : shown != null && v.isShown() && (exact ? shown.equals(text) : shown.contains(text))) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text, exact);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The windows of the activity's shown dialog fragments (the consent dialogs) and of the latest shown plain dialog. */
    static java.util.List<View> dialogDecors(Activity a) {
        java.util.List<View> out = new java.util.ArrayList<>();
        if (a instanceof androidx.fragment.app.FragmentActivity) {
            for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof androidx.fragment.app.DialogFragment && ((androidx.fragment.app.DialogFragment) f).getDialog() != null) {
                    out.add(((androidx.fragment.app.DialogFragment) f).getDialog().getWindow().getDecorView());
                }
            }
        }
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog(); // a plain shown Dialog
        if (latest != null && latest.isShowing() && !out.contains(latest.getWindow().getDecorView())) {
            out.add(latest.getWindow().getDecorView());
        }
        return out;
    }

    static String dumpDialogs(Activity a) {
        StringBuilder sb = new StringBuilder();
        for (View d : dialogDecors(a)) {
            sb.append("dialog window:\n").append(dump(d));
        }
        return sb.toString();
    }

    static String dump(View root) {
        StringBuilder sb = new StringBuilder();
        dump(root, 0, sb);
        return sb.toString();
    }

    private static void dump(View v, int depth, StringBuilder sb) {
        sb.append("  ".repeat(depth)).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            String name = idName(v);
            sb.append(" #").append(name.isEmpty() ? "0x" + Integer.toHexString(v.getId()) : name);
        }
        if (v instanceof TextView) {
            sb.append(" text=\"").append(((TextView) v).getText()).append('"');
        }
        if (v instanceof android.webkit.WebView) { // the page it was asked to load
            sb.append(" url=\"").append(shadowOf((android.webkit.WebView) v).getLastLoadedUrl()).append('"');
        }
        if (v.getVisibility() != View.VISIBLE) {
            sb.append(v.getVisibility() == View.GONE ? " GONE" : " INVISIBLE");
        }
        sb.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("]\n");
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), depth + 1, sb);
            }
        }
    }

    public static String idName(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Resources.NotFoundException e) {
            return "";
        }
    }

    private static void write(String name, String text) throws IOException {
        OUT.mkdirs();
        Files.write(new File(OUT, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** Same thing without surefire: java -cp <test class path> com.drasabex.app.news.spgtx.AppRun */
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result r = JUnitCore.runClasses(AppRun.class);
        r.getFailures().forEach(f -> System.err.println(f.getTestHeader() + ": " + f.getTrace()));
        System.out.println("AppRun: " + r.getRunCount() + " run, " + r.getFailureCount() + " failed");
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
