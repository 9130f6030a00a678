/*
 * Stand-in for an ad SDK's location report (not rebuilt): it only logs what would be reported.
 */
package com.kno.bi.wz;

import android.content.Context;
import android.util.Log;

public final class FAdsLocation {
  private FAdsLocation() {
  }

  public static void report(Context context, String key, String type, String value) {
    Log.i("FAdsLocation", key + " " + type + " " + value);
  }
}
