/*
 * Tracks every live Activity of the app by registering itself as the Application's lifecycle
 * callback, keeping a key-to-Activity map for lookups and finishing, a creation-ordered list for
 * choosing a new top page, and pointers to the top and resumed pages. init() must run with the
 * Application before any callback arrives or restartApp() can work. onActivityCreated and
 * onActivityDestroyed keep the map and list in step, while the finish methods drop entries from
 * the map at once, so later loops and the top fallback skip pages that are already finishing.
 * getInstance() hands out one lazily built shared instance.
 */
package com.drasabex.app.news.spgtx.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.Set;

/**
 * Activity 生命周期追踪管理器。
 * 负责维护 Activity 栈和当前前台页面。
 */
public final class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * 单例实例。
     */
    public static volatile ActivityTracker instance;

    /**
     * 全局存储当前所有活着的 Activity 和它们的唯一标识。
     */
    public final androidx.collection.ArrayMap activities = new androidx.collection.ArrayMap();

    /**
     * Activities in creation order, removed when destroyed.
     */
    private final ArrayList<Activity> createdOrder = new ArrayList<>();

    /**
     * 日志标签。
     */
    private static final String tagName = "MrActivityManager";

    /**
     * 当前栈顶页面（最近创建或恢复的页面）。
     */
    public Activity topActivity;
    /**
     * 仅存储当前处于 resumed 状态的页面。
     */
    public Activity resumedActivity;
    /**
     * Null until init() runs; getApplication() and restartApp() read it.
     */
    public Application application;

    /**
     * 获取单例。
     */
    public static ActivityTracker getInstance() {
        // Double-checked locking: the outer check skips the lock once the instance exists, the
        // inner check under the lock stops two racing threads from each creating one, and the
        // volatile field lets other threads see a fully built object.
        if (instance == null) {
            synchronized (ActivityTracker.class) {
                if (instance == null) {
                    instance = new ActivityTracker();
                }
            }
        }
        return instance;
    }

    /**
     * 在 Application 中初始化并注册生命周期监听。
     */
    public void init(Application application) {
        this.application = application;
        // From here on the Application calls the onActivity methods below; a page created before
        // this call is never put in the map.
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * 获取 Application 实例。
     */
    public Application getApplication() {
        return application;
    }

    /**
     * 生成 Activity 唯一标识（类名 + hash）。
     */
    public static String buildKey(Object activity) {
        // The key is the runtime class name followed by the hex hash code, e.g. a page of class
        // a.b.Main with hashCode 255 gives "a.b.Mainff"; create and destroy build it the same way,
        // so removal finds the entry stored at creation.
        return activity.getClass().getName() + Integer.toHexString(activity.hashCode());
    }

    /**
     * 获取当前栈顶 Activity（最后入栈）。
     */
    public Activity getTopActivity() {
        return topActivity;
    }

    /**
     * 安全结束所有 Activity（捕获异常）。
     */
    public void finishAllSafely() {
        try {
            finishAll();
        } catch (Exception ignored) {
        }
    }

    /**
     * 结束除指定类以外的所有 Activity。
     */
    public final void finishAllExcept(Class<?>... excluded) {
        // Keys are copied to an array first so entries can be removed from the map inside the loop
        // without disturbing iteration.
        String[] keys = (String[]) activities.keySet().toArray(new String[0]);
        for (String key : keys) {
            Activity activity = (Activity) activities.get(key);
            if (activity == null) continue;
            // Pages already finishing are left alone and stay in the map until onActivityDestroyed
            // removes them.
            if (activity.isFinishing()) continue;

            boolean shouldSkip = false;
            if (excluded != null) {
                for (Class<?> cls : excluded) {
                    // Matches the exact runtime class only, so a subclass of an excluded class is
                    // still finished; a null element never matches.
                    if (activity.getClass().equals(cls)) {
                        shouldSkip = true;
                        break;
                    }
                }
            }
            if (!shouldSkip) {
                activity.finish();
                // Removing now, before onActivityDestroyed, keeps the destroy-time top fallback
                // from choosing this page.
                activities.remove(key);
            }
        }
    }

    /**
     * 结束所有 Activity（无例外）。
     */
    public void finishAll() {
        // An array holding only null excludes nothing, because getClass().equals(null) is false,
        // so every tracked page not already finishing is finished.
        finishAllExcept(new Class[]{null});
    }

    /**
     * 重启 App：重新拉起主页面后结束所有 Activity。
     */
    public void restartApp() {
        Context context = application;
        PackageManager pm = context.getPackageManager();
        Intent intent = pm.getLaunchIntentForPackage(context.getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        // startActivity only queues the launch, so the new launch page is created after this call
        // returns and is not among the pages finished here.
        finishAllSafely();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Log.i(tagName, activity.getClass().getSimpleName() + " - onCreate");
        String key = buildKey(activity);
        activities.put(key, activity);
        // Both structures get the page: the map for lookup by key, the list for the creation order
        // used when the top page is destroyed.
        createdOrder.add(activity);
        /**
         * 最新创建的页面视为栈顶页面。
         */
        topActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        Log.i(tagName, activity.getClass().getSimpleName() + " - onStart");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        Log.i(tagName, activity.getClass().getSimpleName() + " - onResume");
        // A page coming back to the foreground becomes top again even if others were created after
        // it.
        topActivity = activity;
        resumedActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.i(tagName, activity.getClass().getSimpleName() + " - onPause");
    }

    @Override
    public void onActivityStopped(Activity activity) {
        Log.i(tagName, activity.getClass().getSimpleName() + " - onStop");
        // Compared by identity so that when page A stops after page B has resumed, the pointer
        // already replaced by B is kept.
        if (resumedActivity == activity) {
            resumedActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Log.i(tagName, activity.getClass().getSimpleName() + " - onSaveInstanceState");
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        Log.i(tagName, activity.getClass().getSimpleName() + " - onDestroy");
        String key = buildKey(activity);
        activities.remove(key);
        createdOrder.remove(activity);

        /**
         * 如果销毁的是当前栈顶页面，则将栈顶指针回退到最后一个剩余页面。
         */
        if (topActivity == activity) {
            if (!activities.isEmpty()) {
                // The most recently created activity that is still tracked becomes the top.
                Activity candidate = null;
                // Walks the creation list from newest to oldest and takes the first page still in
                // the map, e.g. created A, B, C, with B finished through finishAllExcept and C now
                // destroyed, gives A.
                for (int i = createdOrder.size() - 1; i >= 0 && candidate == null; i--) {
                    if (activities.containsValue(createdOrder.get(i))) {
                        candidate = createdOrder.get(i);
                    }
                }
                topActivity = candidate;
            } else {
                topActivity = null;
            }
        }
    }

    /**
     * 根据 Activity 类名结束栈中的页面。
     */
    public void finishActivity(String activityName) {
        // Returns at once for null or empty names; an empty string would otherwise be contained in
        // every class name.
        if (TextUtils.isEmpty(activityName)) {
            return;
        }
        Set<String> keySet = activities.keySet();
        String[] objKeys = keySet.toArray(new String[0]);
        for (String key : objKeys) {
            Activity value = (Activity) activities.get(key);
            if (value != null
                    && !value.isFinishing()
                    && value.getClass().getSimpleName().contains(activityName)) {
                value.finish();
                activities.remove(key);
                // Stops at the first match in the map's iteration order, which is not creation
                // order, so at most one page is finished per call.
                break;
            }
        }
    }
}
