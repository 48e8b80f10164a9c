/*
 * Declares a single public int constant in a final class.
 */
package com.huawei.android.hms.push;

public final class R$layout {

    public static final int a = 2131427404;
}
