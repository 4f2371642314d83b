package com.platform.webview.yoda;

import switchconfig.SwitchConfigManager;

/**
 * Whether old web pages (KwaiWebViewActivity) move to the Yoda container (YodaMigrateHelper), read
 * from the app's switches; with none set, pages move by the entry lists and switches.
 */
public final class YodaConfig {
  private YodaConfig() {}

  /** No page moves to Yoda. */
  public static boolean isYodaDisabled() {
    return SwitchConfigManager.getInstance().getBoolean("yoda_disabled", false);
  }

  /** Every page moves to Yoda, whatever the entry lists say. */
  public static boolean isForceYoda() {
    return SwitchConfigManager.getInstance().getBoolean("yoda_force", false);
  }

  /** A page opened by switch key moves only when its url passes the entry lists. */
  public static boolean needCheckYodaUrl() {
    return SwitchConfigManager.getInstance().getBoolean("yoda_check_url", true);
  }

  /** A page opened by switch key moves only when that switch is on. */
  public static boolean needCheckSwitch() {
    return SwitchConfigManager.getInstance().getBoolean("yoda_check_switch", true);
  }
}
