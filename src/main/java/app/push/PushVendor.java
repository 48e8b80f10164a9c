/*
 * Lists five named push vendors plus an OTHER value.
 */
package app.push;

public enum PushVendor {
   HUAWEI,
   MEIZU,
   FCM,
   OPPO,
   VIVO,
   OTHER;
}
