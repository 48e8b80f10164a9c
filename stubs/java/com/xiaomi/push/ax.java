/* Stand-in for the Xiaomi MiPush SDK (not served; its names are obfuscated as the app calls them):
 * a(className, methodName, args) calls that static method by reflection and returns its result,
 * or null when the class or a fitting method is missing or the call fails. */
package com.xiaomi.push;

import android.util.Log;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ax {
    public static Object a(String className, String methodName, Object... args) {
        try {
            for (Method method : Class.forName(className).getMethods()) {
                if (method.getName().equals(methodName) && Modifier.isStatic(method.getModifiers())
                        && fits(method.getParameterTypes(), args)) {
                    return method.invoke(null, args);
                }
            }
            Log.w("MiPush", "no static " + className + "." + methodName + " for these arguments");
        } catch (Exception e) {
            Log.w("MiPush", "calling " + className + "." + methodName + " failed", e);
        }
        return null;
    }

    private static boolean fits(Class<?>[] types, Object[] args) {
        if (types.length != args.length) return false;
        for (int i = 0; i < types.length; i++) {
            if (args[i] != null && !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i])) return false;
        }
        return true;
    }
}
