/* Shared helper of the ad SDK stand-ins in stubs/ (Baidu, Pangle, GDT and Kuaishou ad SDKs are not
 * served by any registry): answers on the main thread, the no-fill switch and the placeholder ad view. */
package stubs.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdStubs {
    private static Handler main;

    private AdStubs() {
    }

    /** Runs r on the main thread after the current call has returned, as an SDK answers a load. */
    public static synchronized void post(Runnable r) {
        if (main == null) main = new Handler(Looper.getMainLooper());
        main.post(r);
    }

    /** No fill for a placement whose id starts with "nofill", or for all with -Dstub.ads.nofill=true. */
    public static boolean noFill(String placement) {
        return Boolean.getBoolean("stub.ads.nofill") || (placement != null && placement.startsWith("nofill"));
    }

    public static String title(String placement, int n) {
        return "Ad " + placement + "#" + n;
    }

    public static String imageUrl(String placement, int n) {
        return "http://127.0.0.1/ads/" + placement + "/" + n + ".png";
    }

    /**
     * A solid block showing the title. onShow runs once, when the block is first attached to a
     * window (the impression); onClick runs on a tap, onClose on the "×" corner (left out when null).
     */
    public static FrameLayout view(Context context, String title, final Runnable onShow,
                                   View.OnClickListener onClick, View.OnClickListener onClose) {
        FrameLayout box = new FrameLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView text = new TextView(context);
        text.setText(title);
        text.setTextColor(Color.WHITE);
        text.setPadding(pad, pad, pad, pad);
        text.setMinHeight(pad * 6);
        text.setBackgroundColor(0xFF000000 | (title.hashCode() & 0x7F7F7F));
        box.addView(text, new FrameLayout.LayoutParams(-1, -2));
        if (onClick != null) box.setOnClickListener(onClick);
        if (onClose != null) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setTextColor(Color.WHITE);
            close.setPadding(pad, 0, pad, 0);
            close.setOnClickListener(onClose);
            box.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END | Gravity.TOP));
        }
        if (onShow != null) onShown(box, onShow);
        return box;
    }

    /** Runs r once, when v is (or first becomes) attached to a window: the ad's impression. */
    public static void onShown(View v, final Runnable r) {
        if (v.isAttachedToWindow()) {
            post(r);
            return;
        }
        v.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                view.removeOnAttachStateChangeListener(this);
                r.run();
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
            }
        });
    }

    /** Sets one click listener on every view of every list (null lists are skipped). */
    @SafeVarargs
    public static void onClicks(View.OnClickListener l, java.util.List<? extends View>... lists) {
        for (java.util.List<? extends View> list : lists) {
            if (list == null) continue;
            for (View v : list) if (v != null) v.setOnClickListener(l);
        }
    }
}
