/*
 * Wraps Android SharedPreferences so that the rest of the app reads and writes typed values by key
 * without passing a Context. Most methods go through the no-argument getSharedPrefs, which opens
 * the private file named by PREFERENCE_NAME using the context from Utils.getContext(), so that
 * context must be ready before the first call. Writers come in two kinds: put and set methods
 * apply in the background, while commit methods write to disk before returning. Readers return the
 * given default when a key is absent.
 */
package com.drasabex.app.news.spgtx.util;

import android.content.Context;
import android.content.SharedPreferences;

import me.goldze.mvvmhabit.utils.Utils;

public class Prefs {

  private static final String PREFERENCE_NAME = "preferences";

  /**
   * Key names used with the methods below; each value is stored under its key in the shared
   * "preferences" file unless a caller opens another file.
   */
  public static final String FONT_SCALE = "font_scale";
  public static final String FONT_SCALE_SETTING_SHOWN_IN_WEB_VIEW =
      "font_scale_setting_shown_in_web_view_record";
  public static final String OAID = "oaid";
  public static final String PERSONALIZED_RECOMMENDATION = "personalized_recommendation";
  public static final String NEW_USER_VERSION_CODE = "new_user_version_code";
  public static final String UPLOAD_ACTIVE_RECORD = "upload_active_record";
  public static final String UPLOAD_ACTIVE_NEXT_DAY_RECORD = "upload_active_next_day_record";
  public static final String UPLOAD_SYSTEM_ACTIVE_RECORD = "upload_system_active_record";
  public static final String LAST_CHECK_UPGRADE_TIME = "last_check_upgrade_time";
  public static final String CHANNEL_FOR_SMART_LIBS = "channel_for_smart_libs";
  public static final String LAST_REQ_PERMISSIONS_TIME = "last_req_permissions_time";
  public static final String LAST_REQ_SER_CFG_TIME = "last_req_ser_cfg_time";
  public static final String LAST_GUIDE_JUMP_MARKET_TIME = "last_guide_jump_market_time";
  public static final String NOTIFICATION_SETTINGS_DIALOG_TIMES = "notification_settings_dialog_times";
  public static final String USER_AUTH = "user_auth";
  public static final String OAID_CERT_PEM = "oaid_cert_pem";
  public static final String OAID_CERT_PEM_UPDATE_TIME = "oaid_cert_pem_update_time";
  public static final String SER_CFG = "ser_cfg";
  public static final String UPLOAD_ACTIVE_UNIQUE_ID = "upload_active_unique_id";
  public static final String ALIVE_DAYS = "alive_days";
  public static final String GUIDE_CLICK_VIDEO_DONE = "guide_click_video_done";

  /**
   * Opens the same file as the no-argument form, but through a caller's Context, for use before
   * Utils has one.
   */
  public static SharedPreferences getSharedPrefs(Context context) {
    return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
  }

  static SharedPreferences getSharedPrefs() {
    return Utils.getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
  }

  /**
   * Opens a different private file by name; the typed helpers below never use it, so values put
   * there need this object directly.
   */
  public static SharedPreferences getSharedPrefs(String fileName) {
    return Utils.getContext().getSharedPreferences(fileName, Context.MODE_PRIVATE);
  }

  /**
   * Each call returns a new editor, so put several values on one editor and then apply or commit
   * it to save them together.
   */
  public static SharedPreferences.Editor getPrefsEditor() {
    return getSharedPrefs().edit();
  }

  /**
   * apply updates memory at once and writes to disk later, with no result to check.
   */
  public static void setStringPrefs(String key, String value) {
    getPrefsEditor().putString(key, value).apply();
  }

  /**
   * commit blocks until the disk write ends; the boolean it returns is dropped here.
   */
  public static void commitString(String key, String value) {
    getPrefsEditor().putString(key, value).commit();
  }

  /**
   * Returns defValue when the key is missing; SharedPreferences throws ClassCastException if the
   * key holds a non-String value.
   */
  public static String getStringPrefs(String key, String defValue) {
    return getSharedPrefs().getString(key, defValue);
  }

  public static void putBoolean(String key, boolean value) {
    getPrefsEditor().putBoolean(key, value).apply();
  }

  public static boolean getBoolean(String key, boolean defValue) {
    return getSharedPrefs().getBoolean(key, defValue);
  }

  public static void putLong(String key, long value) {
    getPrefsEditor().putLong(key, value).apply();
  }

  public static void commitLong(String key, long value) {
    getPrefsEditor().putLong(key, value).commit();
  }

  public static long getLong(String key, long defValue) {
    return getSharedPrefs().getLong(key, defValue);
  }

  public static void putInt(String key, int value) {
    getPrefsEditor().putInt(key, value).apply();
  }

  /**
   * For example, getInt(ALIVE_DAYS, 0) gives 0 until putInt(ALIVE_DAYS, 3) has run, then 3.
   */
  public static int getInt(String key, int defValue) {
    return getSharedPrefs().getInt(key, defValue);
  }

  public static float getFloat(String key, float defValue) {
    return getSharedPrefs().getFloat(key, defValue);
  }

  public static void putFloat(String key, float value) {
    getPrefsEditor().putFloat(key, value).apply();
  }

  public static void commitFloat(String key, float value) {
    getPrefsEditor().putFloat(key, value).commit();
  }
}
