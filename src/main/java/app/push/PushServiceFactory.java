/*
 * Creates the PushService for a service type from the class and method names that
 * PushServiceClasses holds for that type.
 */
package app.push;

import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.push.ax;

public abstract class PushServiceFactory {
    public static PushService getService(Context context, PushServiceType serviceType) {
        return loadService(context, serviceType);
    }

    // Creates the service by reflection from the class info registered for its type.
    public static PushService loadService(Context context, PushServiceType serviceType) {
        PushServiceClasses.ClassInfo serviceClass = PushServiceClasses.getClassInfo(serviceType);
        // Returns null when the type has no class info or either name is empty.
        if (serviceClass == null || TextUtils.isEmpty(serviceClass.className) || TextUtils.isEmpty(serviceClass.methodName)) {
            return null;
        }
        // The context is the only argument passed on.
        Object[] args = new Object[1];
        args[0] = context;
        // A result that is not a PushService throws ClassCastException here.
        return (PushService) ax.a(serviceClass.className, serviceClass.methodName, args);
    }
}
