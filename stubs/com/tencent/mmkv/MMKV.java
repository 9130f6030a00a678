/*
 * Stand-in for MMKV: the real package's engine is a native library that Robolectric cannot load.
 * The same calls, kept in SharedPreferences.
 */
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public final class MMKV {
  private static Context appContext;
  private final SharedPreferences preferences;

  private MMKV(SharedPreferences preferences) {
    this.preferences = preferences;
  }

  /** Returns the folder the store is kept in. */
  public static String initialize(Context context) {
    appContext = context.getApplicationContext();
    return appContext.getFilesDir().getParent() + "/shared_prefs";
  }

  public static MMKV defaultMMKV() {
    return new MMKV(appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
  }

  public int decodeInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public String decodeString(String key, String defaultValue) {
    return preferences.getString(key, defaultValue);
  }

  public boolean decodeBool(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

  public boolean encode(String key, int value) {
    return preferences.edit().putInt(key, value).commit();
  }

  public boolean encode(String key, String value) {
    return preferences.edit().putString(key, value).commit();
  }

  public boolean encode(String key, boolean value) {
    return preferences.edit().putBoolean(key, value).commit();
  }
}
