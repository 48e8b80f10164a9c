/*
 * Static helpers that query Android's PackageManager and ActivityManager about this app and other
 * packages. They cover the package name and version of the running app, the version of another
 * installed package or of an APK file on disk, install and disabled checks, launch intents,
 * dot-separated version comparison, force-stopping a package through reflection and finding the
 * current process name. Many methods catch any Exception, log or print it, and return a default
 * (null, "0", 0, false or an empty string), so callers must read those defaults as "unknown".
 * isNativeVersionEligibility builds on compareVersionName, which falls back to compareStr for
 * segments that are not plain numbers.
 */
package com.drasabex.app.news.lib_base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 这个类用来实现对app的操作
 */
public class AppOperateUtils {

    private static final String LOG_TAG = "StoryLockerAppInfo";

    /**
     * Looks up this app's own PackageInfo and returns its packageName; on failure the error is
     * logged and null is returned, and the final value, null included, is logged at debug level
     * either way.
     */
    public static String getCurrentApkPackageName(Context context) {
        PackageInfo packageInfo;
        String CurrentApkPackageName = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            CurrentApkPackageName = packageInfo.packageName;
        } catch (Exception e) {
            Log.e(LOG_TAG, new StringBuffer().append("getCurrentApkPackageName error:").append(e).toString());
        }

        Log.d(LOG_TAG, new StringBuffer().append("getCurrentApkPackageName ").append(CurrentApkPackageName).toString());

        return CurrentApkPackageName;
    }

    /**
     * Starts from "0", so a thrown lookup returns "0"; the exception is only printed, not logged
     * under LOG_TAG.
     */
    public static String getCurrentApkVersionName(Context context) {
        String CurrentApkVersionName = "0";
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().
                    getPackageInfo(context.getPackageName(), 0);
            CurrentApkVersionName = packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return CurrentApkVersionName;
    }

    /**
     * Works for any installed package by name; a package that is not installed throws
     * NameNotFoundException, which is caught like any other exception and gives 0.
     */
    public static int getApkVersionCode(Context context, String pkgName) {
        int versionCode = 0;
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().
                    getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Log.e(LOG_TAG, new StringBuffer().append("getApkVersionCode error:").append(e).toString());
        }
        return versionCode;
    }

    /**
     * Reads versionCode from an APK file without installing it; getPackageArchiveInfo returns null
     * for a file it cannot parse, and the resulting NullPointerException is caught, so such files
     * give 0.
     */
    public static int getLocalPathApkVersionCode(Context context, String apkFilePath) {
        int versionCode = 0;
        PackageInfo packageInfo;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            Log.e(LOG_TAG, new StringBuffer().append("getLocalApkVersionCode error:").append(e).toString());
        }
        return versionCode;
    }

    /**
     * Value getCurrentApkVersionCode returns when its PackageInfo lookup throws.
     */
    private static final int DEFAULT_CURRENT_VERSIONCODE = 0;
    private final static String DEFAULT_CURRENT_VERSIONNAME = "0";
    public static int getCurrentApkVersionCode(Context context) {
            // PackageManager is queried on every call; no result is kept between calls.
            int currentVersionCode = DEFAULT_CURRENT_VERSIONCODE;
            try {
                currentVersionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                Log.e(LOG_TAG, new StringBuffer().append("getCurrentApkVersionCodeNotCache error:").append(e).toString());
            }
            return currentVersionCode;
    }
    /**
     * Scans the public methods of cls, inherited ones included, for the name mName. The loop does
     * not stop at a match, so with overloads the parameter types of the last match in getMethods
     * order are returned, and that order is unspecified; null when no method has that name.
     */
    @SuppressWarnings("rawtypes")
    private static Class[] getParamTypes(Class cls,String mName){
        Class[] cs = null;
        Method[] mtd = cls.getMethods();
        for(int i=0;i<mtd.length;i++){
            if(!mtd[i].getName().equals(mName)){
                continue;
            }else{
                cs = mtd[i].getParameterTypes();
            }
        }
        return cs;
    }


    public static void unInstallApp(Context c, String packageName) {
    }


    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return
     */
    public static Boolean isAppInstall(Context context, String packageName) {
        return isAppInstall(context, packageName, false);
    }

        /**
         * 检查手机上是否安装了指定的软件
         *
         * @param context
         * @param packageName ：应用包名
         * @param includeHidden ：是否包含隐藏的app
         * @return
         */
    public static Boolean isAppInstall(Context context, String packageName, boolean includeHidden) {
        List<PackageInfo> packageInfos = null;
        boolean isInstalled = false;

        PackageManager packageManager = context.getPackageManager();

        if (includeHidden) {
            packageInfos = packageManager.getInstalledPackages(PackageManager.GET_DISABLED_COMPONENTS);
        } else {
            packageInfos = packageManager.getInstalledPackages(0);
        }
        // Linear scan comparing exact package names; a null or empty list leaves the result false,
        // and a null packageName never matches.
        if( packageInfos != null && (packageInfos.size() > 0) ) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                if (packName.equals(packageName)) {
                    isInstalled = true;
                    break;
                }
            }
        }
        return isInstalled;
    }

    /**
     * 判断包是否安装并守持指定版本，true：表示包以安装并版本高于等于包版本号，否则安装并且版本低于包版本号，false:表示没有安装
     * @param context
     * @param pkgName
     * @param needVersionName
     * @return
     */
    public static boolean isNativeVersionEligibility(Context context, String pkgName, String needVersionName){
        boolean isEligibility = false;
        try{
            // A missing package throws here and leaves isEligibility false, so "not installed" and
            // "too old" both read as false.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            String nativeVersionName = packageInfo.versionName;
            Log.d(LOG_TAG, "isNativeVersionEligibility nativeVersion: " + nativeVersionName+ "  needVersion: " + needVersionName);
            // Example: installed "2.3.1" and needed "2.3" give true; installed "2.2.9" and needed
            // "2.3" give false.
            isEligibility = compareVersionName(nativeVersionName, needVersionName);
        }catch(Exception e){
            e.printStackTrace();
        }

        return isEligibility;
    }

    /**
     * Returns true when nativeVersion is at least needVersion, comparing dot-separated segments
     * from the left. The first greater segment ends the scan with true, the first smaller one ends
     * it with false, and equal segments move on. An empty or null needVersion means no
     * requirement. A null nativeVersion throws on split and the outer catch turns that into false.
     */
    public static boolean compareVersionName(String nativeVersion, String needVersion){
        boolean ret = true;
        if(TextUtils.isEmpty(needVersion)){
            return true;
        }
        try{
            String[] nativeVersionSplit = nativeVersion.split("\\.");
            String[] needVersionSplit = needVersion.split("\\.");
            // Only the first min(length) segments are compared, so extra segments on either side
            // are ignored: "1.2" against "1.2.5" gives true, and so does "1.2.5" against "1.2".
            int minLengh = Math.min(nativeVersionSplit.length, needVersionSplit.length );
            for(int index =0; index < minLengh; index++){
                String nativeVersionTemp = nativeVersionSplit[index];
                String needVersionTemp = needVersionSplit[index];
                try{
                    int int_nativeVersionTemp = Integer.parseInt(nativeVersionTemp);
                    int int_needVersionTemp = Integer.parseInt((needVersionTemp));

                    // Example: "2.10.1" against "2.9" compares 2 with 2 (equal, continue), then 10
                    // with 9 (greater, break), so ret stays true.
                    if(int_nativeVersionTemp >= int_needVersionTemp){
                        if(int_nativeVersionTemp > int_needVersionTemp){
                            break;
                        }
                    }else{
                        ret = false;
                        break;
                    }
                }catch(NumberFormatException e){
                    e.printStackTrace();
                    int compare = compareStr(nativeVersionTemp, needVersionTemp);
                    if(compare >= 0){
                        if(compare > 0){
                            break;
                        }
                    }else{
                        ret = false;
                        break;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    /**
     * A longer string counts as larger, and equal lengths fall back to String.compareTo, which for
     * digit strings of equal length matches numeric order. Example: "10a" against "9a" gives 1
     * because 3 > 2. null sorts below any non-null value, and callers only read the sign of the
     * result.
     */
    private static int compareStr(String strNativeVersion, String strNeedVersion){
        if (strNativeVersion == null && strNeedVersion == null ) {
            return 0;
        }else if (strNativeVersion == null) {
            return -1;
        }else if(strNeedVersion == null){
            return 1;
        }else{
            int lengthNativeVersion = strNativeVersion.length();
            int lengthNeedVersion = strNeedVersion.length();
            if(lengthNativeVersion < lengthNeedVersion){
                return -1;
            }else if(lengthNativeVersion >  lengthNeedVersion){
                return 1;
            }else{
                return strNativeVersion.compareTo(strNeedVersion);
            }
        }
    }

    /**
     * 用来获取当前安装的所有的app的信息
     *
     * @return
     */
    public static List<PackageInfo> getAllInstalledPackages(Context context) {
        // Returns null, not an empty list, when the call throws, so callers must check for null.
        List<PackageInfo> allInstalledApp = null;
        try {
            allInstalledApp = context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return allInstalledApp;
    }


    /**
     * 根据包名获取启动app的Intent
     * @param context
     * @param strPackageName
     */
    public static Intent getLaunchIntentByPackageName(Context context, String strPackageName) {
        // Null for an empty name, for a package with no launcher activity
        // (getLaunchIntentForPackage returns null), or when the lookup throws.
        if (TextUtils.isEmpty(strPackageName)) {
            return null;
        }

        Intent startAppIntent = null;

        try {
            startAppIntent = context.getPackageManager().getLaunchIntentForPackage(strPackageName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return startAppIntent;
    }


    public static boolean existAppForIntent(Context c, Intent i) {
        boolean bFound = false;

        if( i == null ) {
            return false;
        }

        try {
            // True when some activity resolves for the intent with flags 0; any exception from
            // resolveActivity is swallowed and gives false.
            ResolveInfo resolveInfo = c.getPackageManager().resolveActivity(
                    i, 0);

            if (resolveInfo != null) {
                bFound = true;
            }
        } catch (Exception e) {
        }
        return bFound;
    }

    public static boolean existAppForPackage(Context c, String strPackage) {
        if( TextUtils.isEmpty( strPackage ) ) {
            return false;
        }

        // A package without a launcher activity yields a null intent and so false; unlike
        // getLaunchIntentByPackageName, an exception from getLaunchIntentForPackage is not caught
        // here and reaches the caller.
        Intent intent = c.getPackageManager()
                .getLaunchIntentForPackage(strPackage);
        return existAppForIntent(c, intent);
    }

    public static String getPackageNameFromApkFile(Context context, String filepath) {
        Log.d(LOG_TAG, new StringBuffer().append("getPackageFromAPK = ").append(filepath).toString());

        String pkgname = "";
        PackageInfo pkginfo;
        try {
            PackageManager pm = context.getPackageManager();
            // Each fallback parse with fewer flags runs only while the previous one returned null;
            // the name is read from applicationInfo.
            pkginfo = pm.getPackageArchiveInfo(filepath, PackageManager.GET_ACTIVITIES);
            if(null == pkginfo) {
                pkginfo = pm.getPackageArchiveInfo(filepath, PackageManager.GET_SERVICES);
            }
            if(null == pkginfo) {
                pkginfo = pm.getPackageArchiveInfo(filepath, 0);
            }
            if (null != pkginfo){
                pkgname =  pkginfo.applicationInfo.packageName;

                Log.d(LOG_TAG, "packageName = " + pkgname);

                if(pkgname != null && pkgname.length() > 0) {
                    return pkgname;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no parse succeeded, the name was empty, or an exception was printed;
        // callers get "" rather than null.
        return "";
    }

    public static boolean forceStopAppByPackageName(Context context, String packageName){
        ActivityManager activityManager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
        boolean ret = false;
        try{
            Class<?> cArg;

            // forceStopPackage is not in the public SDK, so it is found by reflection. true is
            // returned only when invoke completes; a missing method or any exception thrown by the
            // call is logged and gives false.
            cArg = Class.forName("android.app.ActivityManager");
            Class cls = cArg;
            Method method = cls.getMethod("forceStopPackage", new Class[]{String.class});
            method.invoke(activityManager, packageName);
            Log.d(LOG_TAG,new StringBuffer().append("kill: --------->").append(packageName).toString());
            ret = true;
        }catch(Exception e){
            Log.e(LOG_TAG, new StringBuffer().append("forceStopPackage exception:").append(e.toString()).toString());
        }
        return ret;
    }

    public static String getCurrentProcessName(Context context){
        String currentProcessName = "";
        try{
            int currentPID = android.os.Process.myPid();
            ActivityManager manager = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
            // Matches this process's pid against the running processes; "" is returned when no
            // entry matches, or when the list is null, because the for-each then throws and the
            // exception is caught.
            for(ActivityManager.RunningAppProcessInfo processInfo : manager.getRunningAppProcesses()){
                if(processInfo.pid == currentPID){
                    currentProcessName = processInfo.processName;
                    break;
                }
            }
        }catch(Exception e){
            e.printStackTrace();
            currentProcessName = "";
        }

        return currentProcessName;
    }

    /**
     * 判断是否被禁用
     * @param pContext
     * @param packageName
     * @return
     */
    public static boolean isPackageDisabled(Context pContext, String packageName){
        boolean ret = false;
        try {
            PackageManager manager = pContext.getPackageManager();
            int state = manager.getApplicationEnabledSetting(packageName);
            // Only COMPONENT_ENABLED_STATE_DISABLED counts; DEFAULT and the other disabled states,
            // such as DISABLED_USER, give false. An unknown package makes
            // getApplicationEnabledSetting throw IllegalArgumentException, which also gives false.
            if(state == PackageManager.COMPONENT_ENABLED_STATE_DISABLED){
                ret = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }


    /**
     * JSON array of channel objects, each with _id, a numeric channel_code, channel_name, an index
     * that runs from 1 upward in list order, and an open flag.
     */
    public static final  String channel_json = "[{\"_id\":\"93e4b6a0642bfe57075eb52f590813ad\",\"channel_code\":1057,\"channel_name\":\"精选\",\"index\":1,\"open\":true},{\"_id\":\"0122a587642bff7e07596341135832ff\",\"channel_code\":1088,\"channel_name\":\"广场舞\",\"index\":2,\"open\":true},{\"_id\":\"2cc84e26642bff91075d5fb14daccca6\",\"channel_code\":1060,\"channel_name\":\"影视\",\"index\":3,\"open\":true},{\"_id\":\"f303da06642bffa5000e5e9b2022e416\",\"channel_code\":1059,\"channel_name\":\"搞笑\",\"index\":4,\"open\":true},{\"_id\":\"b7d929cc642bffc2001154b623b48501\",\"channel_code\":1066,\"channel_name\":\"生活\",\"index\":5,\"open\":true},{\"_id\":\"924c9593642bffd8000db4805b6005e0\",\"channel_code\":1063,\"channel_name\":\"社会\",\"index\":6,\"open\":true},{\"_id\":\"2cc84e26642bfffa075d676d016c9590\",\"channel_code\":1061,\"channel_name\":\"娱乐\",\"index\":7,\"open\":true},{\"_id\":\"2cc84e26642c000e075d6885503b5d6e\",\"channel_code\":1062,\"channel_name\":\"小品\",\"index\":8,\"open\":true},{\"_id\":\"bf593fe0642c001a000f71fe67fdff09\",\"channel_code\":1058,\"channel_name\":\"音乐\",\"index\":9,\"open\":true}]";
    /**
     * JSON array in a different shape: channel_code is a string, there are no _id, index or open
     * fields, and several entries share code 1059.
     */
    public static final String testchannel_json = "[{\"channel_code\":\"1059\",\"channel_name\":\"热点\"},{\"channel_code\":\"1059\",\"channel_name\":\"推荐\"},{\"channel_code\":\"1088\",\"channel_name\":\"广场舞\"},{\"channel_code\":\"1058\",\"channel_name\":\"音乐\"},{\"channel_code\":\"1059\",\"channel_name\":\"生活\"},{\"channel_code\":\"1062\",\"channel_name\":\"小品\"},{\"channel_code\":\"1060\",\"channel_name\":\"影视\"},{\"channel_code\":\"1059\",\"channel_name\":\"搞笑\"}]";

}
