/*
 * Checks an argument for null. In debug mode a null throws IllegalArgumentException; otherwise it
 * is logged and false is returned.
 */
package upload.net;

import android.util.Log;

import com.kwai.middleware.azeroth.Azeroth;

public class ArgChecker {

  public static <ARG> boolean checkArg(ARG arg, String argName) {
    if (arg == null) {
      if (Azeroth.get().isDebugMode()) {
        throw new IllegalArgumentException(argName + " : arg can not be null.");
      } else {
        Log.e("input param", argName + " : arg out or range.");
        return false;
      }
    }
    return true;
  }
}
