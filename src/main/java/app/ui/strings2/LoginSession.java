package app.ui.strings2;

import android.content.Context;

import app.gson.config.GsonHolder;
import com.zensarel.hlg.base.UserManager;
import common.utility.app.context.AppContextHolder;

/**
 * The app's own login state (UserManager's login info), beside the account SDK's QCurrentUser.
 */
public class LoginSession {
  public static boolean isLoggedIn() {
    return UserManager.INSTANCE.isLoggedIn();
  }

  /**
   * The session's stored config of the given type (kept as JSON under the type's name); null when
   * none is stored.
   */
  public static <T> T getConfig(Class<T> type) {
    String json = AppContextHolder.getApplication()
        .getSharedPreferences("login_session_config", Context.MODE_PRIVATE)
        .getString(type.getName(), null);
    return json == null ? null : GsonHolder.GSON.fromJson(json, type);
  }
}
