package com.velbeno.utility;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * App-wide settings the utilities read, set once as the application attaches its base context.
 */
public class GlobalConfig {

  /** Opens a named preferences file; the app supplies its own store. */
  public interface SpObtainListener {
    SharedPreferences obtain(Context context, String name, int mode);
  }

  public static Context CONTEXT;
  public static boolean DEBUG;
  public static File sRoot;
  public static String VERSION_NAME;
  public static int VERSION_CODE;
  public static SpObtainListener sSpObtainListener;

  public static void setApplicationContext(Context context) {
    CONTEXT = context;
  }

  public static void setDebug(boolean debug) {
    DEBUG = debug;
  }

  public static void setRootDir(File root) {
    sRoot = root;
  }

  public static void setApplicationVersion(String versionName, int versionCode) {
    VERSION_NAME = versionName;
    VERSION_CODE = versionCode;
  }

  public static void setSpObtainListener(SpObtainListener listener) {
    sSpObtainListener = listener;
  }
}
