/*
 * Device facts for the rest of the library. It provides a root check that probes fixed su-related
 * paths, a build-tag check, Android ID and IMEI lookups, the local IPv4 address, the WebView
 * default user agent and dp-to-pixel conversion. Most lookups are memoised in static fields, so
 * later calls in the process return the first stored result; getAndroidId, getImei and
 * getDefaultUserAgent store only non-null results and retry otherwise. getlocalIp and the
 * user-agent methods take the global context from Utils.getContext() instead of a parameter.
 */
package com.drasabex.app.news.lib_base.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.webkit.WebSettings;

import com.drasabex.app.news.lib_base.utils.util.ImeiUtils;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.Utils;

import org.apache.http.conn.util.InetAddressUtils;

public class DeviceUtils {

    /**
     * Paths whose existence counts as a sign of root; hasRootPrivilege stops at the first one that
     * exists.
     */
    private static final String[] ROOT_RELATED_DIRS = {
            "/su",  "/su/bin/su",
            "/sbin/su",  "/data/local/xbin/su",
            "/data/local/bin/su", "/data/local/su",
            "/system/xbin/su","/system/bin/su",
            "/system/sd/xbin/su",  "/system/bin/failsafe/su",
            "/system/bin/cufsdosck","/system/xbin/cufsdosck",
            "/system/bin/cufsmgr","/system/xbin/cufsmgr",
            "/system/bin/cufaevdd","/system/xbin/cufaevdd",
            "/system/bin/conbb","/system/xbin/conbb"
    };

    /**
     * Null means not checked yet; once set, it is never refreshed, so a path created later in the
     * process is not seen.
     */
    private static Boolean HAS_ROOT_PRIVILEGE = null;
    public static boolean hasRootPrivilege() {
        if(HAS_ROOT_PRIVILEGE != null) return HAS_ROOT_PRIVILEGE;

        boolean hasRootPrivilege = false;
        for(String path : ROOT_RELATED_DIRS) {
            if(new File(path).exists()) {
                hasRootPrivilege = true;
                break;
            }
        }
        HAS_ROOT_PRIVILEGE = hasRootPrivilege;
        return hasRootPrivilege;
    }

    private static Boolean IS_DEBUGGABLE = null;
    public static boolean isDebuggable() {
        if(IS_DEBUGGABLE == null) {
            // True when the build tags contain "test-keys"; a null TAGS counts as false, and that
            // false is cached too.
            IS_DEBUGGABLE = Build.TAGS != null && Build.TAGS.contains("test-keys");
        }
        return IS_DEBUGGABLE;
    }

    private static String ANDROID_ID = null;

    public static String getAndroidId(Context context) {
        return getAndroidId(context, null);
    }

    public static String getAndroidId(Context context, String defaultAndroidId) {
        // Only a non-null value is cached; after a throw or a null result, each call retries and
        // returns defaultAndroidId. Once a value is cached, later calls ignore both the context
        // and defaultAndroidId.
        if(ANDROID_ID == null) {
            try {
                ANDROID_ID = Settings.System.getString(context.getContentResolver(), "android_id");
            } catch (Exception e) {
                KLog.e("getAndroidId error", e);
            }
        }
        return ANDROID_ID == null ? defaultAndroidId : ANDROID_ID;
    }

    private static String IMEI = null;

    public static String getImei(Context context){
        if(IMEI == null) {
            // A null result from ImeiUtils is not kept, so the next call asks again.
            IMEI = ImeiUtils.getImei(context);
        }
        return IMEI;
    }

    /**
     * 获取本地IP
     * @return
     */
    public static String getlocalIp (){
        ConnectivityManager connectivityManager = (ConnectivityManager) Utils.getContext().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);  //移动网络
        NetworkInfo wifiNetWorkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);  //Wifi
        //网络连接判断！
        if(info != null && info.isConnected()) {  //手机网络
            String ip = getLocalIpAddress();
            System.out.println("本地ip-----"+ip);
            return  ip;
        }else if(wifiNetWorkInfo != null && wifiNetWorkInfo.isConnected()){    //Wifi连接
            WifiManager wifiManager = (WifiManager) Utils.getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();   //使用WifiInfo 接收数据
            String ip = intToIp(ipAddress);
            System.out.println("wifi_ip地址为------"+ip);
            return  ip;
        }else {   //都不是 则表示没有网络
            return null;
        }
    }
    public static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf
                        .getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    // Returns the first non-loopback IPv4 address in interface enumeration order,
                    // which can belong to any interface; IPv6 addresses are skipped, and null is
                    // returned when none is found or listing fails.
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipaddress = inetAddress.getHostAddress();
                        if (InetAddressUtils.isIPv4Address(ipaddress)) {
                            return ipaddress;
                        }
                    }
                }
            }
        } catch (SocketException ex) {
            KLog.e("localip", ex.toString());
        }
        return null;
    }

    public static String intToIp(int i) {
        return (i & 0xFF ) + "." +
                ((i >> 8 ) & 0xFF) + "." +
                ((i >> 16 ) & 0xFF) + "." +
                ( i >> 24 & 0xFF) ;
    }

    private static Boolean IS_PANGUITE_DEVICE = null;
    private static String  USER_AGENT = null;

    public static boolean isPanguiteDevice() {
        if(IS_PANGUITE_DEVICE == null) {
            String ua = getDefaultUserAgent();
            // Looks for the marker "panguite Build/" in the default user agent; the answer, false
            // included, is cached after the first check.
            IS_PANGUITE_DEVICE = ua != null && ua.contains("panguite Build/");
        }
        return IS_PANGUITE_DEVICE;
    }

    public static String getDefaultUserAgent() {
        if(USER_AGENT == null) {
            // Cached after the first non-null result; a null result is fetched again on the next
            // call.
            USER_AGENT = WebSettings.getDefaultUserAgent(Utils.getContext().getApplicationContext());
        }
        return USER_AGENT;
    }

    /** dp to whole pixels, rounded. */
    public static int dp2px(Context context, float dp) {
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
