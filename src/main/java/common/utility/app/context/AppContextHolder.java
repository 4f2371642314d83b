package common.utility.app.context;

import android.app.Application;
import android.content.Context;

import com.velbeno.utility.SystemUtil;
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

  /** The holder, as the theme panel reaches it. */
  public static AppContextHolder getInstance() {
    return INSTANCE;
  }

  /** The holder, as the feed's config code reaches it. */
  public static AppContextHolder getHost() {
    return INSTANCE;
  }

  /** The holder, as the debug file logger reads its settings from it. */
  public static AppContextHolder getConfig() {
    return INSTANCE;
  }

  public static Application getApplication() {
    return MainAppLike.Companion.getAppContext();
  }

  public Context getAppContext() {
    return MainAppLike.Companion.getAppContext();
  }

  /** Debug features follow the build's debug setting (SystemUtil.isDebug). */
  public boolean isDebug() {
    return SystemUtil.isDebug();
  }

  public boolean isDebugEnabled() {
    return SystemUtil.isDebug();
  }

  public boolean isDebugMode() {
    return SystemUtil.isDebug();
  }

  /** The camera's effects add no watermark of their own: the app adds it when a work is saved. */
  public boolean isAddWatermark() {
    return false;
  }

  /** Request degrading follows the server's degrade config; nothing in the app turns it off. */
  public boolean isDegradeDisabled() {
    return false;
  }
}
