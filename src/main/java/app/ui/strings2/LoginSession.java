package app.ui.strings2;

import com.zensarel.hlg.base.UserManager;

/**
 * The app's own login state (UserManager's login info), beside the account SDK's QCurrentUser.
 */
public class LoginSession {
  public static boolean isLoggedIn() {
    return UserManager.INSTANCE.isLoggedIn();
  }
}
