/*
 * Lazily creates a single UpgradeManager and a single UpgradeModuleImpl using double-checked
 * locking on the class object.
 */
package com.velbeno.upgrade;

import com.kwai.middleware.azeroth.Azeroth;
import com.velbeno.upgrade.impl.UpgradeGlobalHolder;
import com.velbeno.upgrade.impl.UpgradeModuleImpl;

public class UpgradeManager {

  public static UpgradeManager sUpgradeManager;
  public static UpgradeModule sUpgradeModule;

  public static UpgradeManager getInstance() {
    if (sUpgradeManager == null) {
      synchronized (UpgradeManager.class) {
        if (sUpgradeManager == null) {
          sUpgradeManager = new UpgradeManager();
        }
      }
    }

    // Runs on every call, not only the first, and hands the application context from Azeroth's
    // common params to UpgradeGlobalHolder. It relies on those params already holding a context.
    UpgradeGlobalHolder.holdApplication((android.app.Application) Azeroth.get().getCommonParams().getContext().getApplicationContext());

    return sUpgradeManager;
  }

  /**
   * The module is a static field, so every caller shares one UpgradeModuleImpl.
   */
  public UpgradeModule getUpgradeModule() {
    if (sUpgradeModule == null) {
      synchronized (UpgradeManager.class) {
        if (sUpgradeModule == null) {
          sUpgradeModule = new UpgradeModuleImpl();
        }
      }
    }
    return sUpgradeModule;
  }
}
