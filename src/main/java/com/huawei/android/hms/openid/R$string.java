/*
 * Declares two public int constants with consecutive values in a final class.
 */
package com.huawei.android.hms.openid;

public final class R$string {

    public static final int a = 2131755332;
    public static final int b = 2131755333;
}
