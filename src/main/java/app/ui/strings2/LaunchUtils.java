package app.ui.strings2;

import switchconfig.SwitchConfigManager;

/**
 * The login gate at launch: when the server's switch "login_gate_enabled" is on, resource
 * downloads and other gated features wait until the user has logged in.
 */
public class LaunchUtils {

  public static boolean isGateEnabled() {
    return SwitchConfigManager.getInstance().getBoolean("login_gate_enabled", false);
  }

  public static boolean isGatePassed() {
    return LoginSession.isLoggedIn();
  }
}
