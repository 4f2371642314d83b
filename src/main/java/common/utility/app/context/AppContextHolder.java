package common.utility.app.context;

import android.content.Context;

import com.zensarel.hlg.MainAppLike;

/**
 * Hands out the application context to code that has none at hand (the editor's timeline config
 * reads its dimensions through it).
 */
public class AppContextHolder {

  /** The app's folder name on external storage (the public folder GallerySaver saves to). */
  public static final String APP_DIR_NAME = "Before";

  private static final AppContextHolder INSTANCE = new AppContextHolder();

  public static AppContextHolder get() {
    return INSTANCE;
  }

  public Context getAppContext() {
    return MainAppLike.Companion.getAppContext();
  }
}
