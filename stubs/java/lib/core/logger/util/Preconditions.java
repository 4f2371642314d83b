// Stands in for the log SDK's argument checks: a null argument is logged, not thrown (KwaiLog checks
// again after them and returns).
package lib.core.logger.util;

import android.util.Log;

public class Preconditions {
  public static <T> T checkNotNull(T reference, String message) {
    if (reference == null) {
      Log.e("KwaiLog", message);
    }
    return reference;
  }
}
