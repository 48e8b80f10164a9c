package com.drasabex.app.news.lib_base.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class AppUtil {
    /*
     * 检测手机是否安装某款app
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<>();
        // 从pinfo中将包名字逐一取出，压入pName list中
        if (packageInfos != null) {
            // Every name is collected before the membership test, so each call makes a full pass
            // over all installed packages; a null list leaves the names empty and the answer
            // false.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }


    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg)) {
                return;
            }

            // When marketPkg is given, the intent is pinned to that store app; otherwise the
            // system picks any handler. FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity
            // context. When nothing handles the intent, the ActivityNotFoundException is caught
            // and printed.
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg)) {
                intent.setPackage(marketPkg);
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean checkHasInstalledApp(Context context, String pkgName) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            // Asks for one package instead of listing all of them; NameNotFoundException means not
            // installed, and any other runtime exception also maps to false.
            packageManager.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
        } catch (RuntimeException localRuntimeException) {
        }
        return false;
    }
}
