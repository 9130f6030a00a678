/*
 * Stand-in for the request builder of a permission library (obfuscated name, not served by any
 * registry): t_2.f(context).d(permissions...).e(callback). Permissions already granted are
 * reported at once; otherwise the activity asks the user for them and the answer is reported.
 */
package j2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class t_2 {
  private static int requests;
  private final Context context;
  private String[] permissions = new String[0];

  private t_2(Context context) {
    this.context = context;
  }

  public static t_2 f(Context context) {
    return new t_2(context);
  }

  public t_2 d(String... permissions) {
    this.permissions = permissions;
    return this;
  }

  public void e(d_2 callback) {
    List<String> all = new ArrayList<>(Arrays.asList(permissions));
    boolean granted = true;
    for (String permission : permissions) {
      granted &= ContextCompat.checkSelfPermission(context, permission)
          == PackageManager.PERMISSION_GRANTED;
    }
    if (granted) {
      callback.onGranted(all, true);
      return;
    }
    ComponentActivity activity = (ComponentActivity) context;
    List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>();
    launcher.add(activity.getActivityResultRegistry().register("t_2#" + requests++,
        new ActivityResultContracts.RequestMultiplePermissions(),
        (Map<String, Boolean> result) -> {
          launcher.get(0).unregister();
          List<String> refused = new ArrayList<>();
          for (String permission : permissions) {
            if (!Boolean.TRUE.equals(result.get(permission))) {
              refused.add(permission);
            }
          }
          if (refused.isEmpty()) {
            callback.onGranted(all, true);
          } else {
            callback.onDenied(refused, false);
          }
        }));
    launcher.get(0).launch(permissions);
  }
}
