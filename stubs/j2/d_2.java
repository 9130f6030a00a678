/*
 * Stand-in for the result callback of a permission library (obfuscated name, not served by any
 * registry).
 */
package j2;

import java.util.List;

public interface d_2 {
  /** permissions were granted; all is true when every one asked for was. */
  void onGranted(List<String> permissions, boolean all);

  /** permissions were refused. */
  void onDenied(List<String> permissions, boolean doNotAskAgain);
}
