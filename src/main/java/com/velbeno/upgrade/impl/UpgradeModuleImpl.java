package com.velbeno.upgrade.impl;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.upgrade.CheckUpgradeResultListener;
import com.velbeno.upgrade.UpgradeConfig;
import com.velbeno.upgrade.UpgradeModule;
import com.velbeno.upgrade.UpgradeProcessListener;
import com.velbeno.upgrade.UpgradeViewProvider;
import com.velbeno.upgrade.model.UpgradeResultInfo;

/**
 * The upgrade module UpgradeManager hands out: one UpgradeHandler runs the check, the dialog and
 * the download; while it runs, the activities of the app are followed from the one it was started
 * on, so the dialogs go to the activity in front.
 */
public class UpgradeModuleImpl implements UpgradeModule {

  private final UpgradeHandler mUpgradeHandler = new UpgradeHandler();
  private boolean mUseHttps = true;

  /** Follows the activities from currentActivity on until the upgrade is finished. */
  private UpgradeFinishedListener holdActivity(FragmentActivity currentActivity) {
    final UpgradeActivityHolderImpl holder = new UpgradeActivityHolderImpl(currentActivity);
    UpgradeGlobalHolder.holdUpgradeActivityHolder(holder);
    return holder::destroy;
  }

  @Override
  public void startWholeUpgradeProcess(@NonNull UpgradeConfig upgradeConfig,
      UpgradeProcessListener upgradeProcessListener, UpgradeViewProvider upgradeViewProvider,
      FragmentActivity currentActivity) {
    mUseHttps = upgradeConfig.mUseHttps;
    mUpgradeHandler.startWholeUpgradeProcess(upgradeConfig, upgradeProcessListener,
        upgradeViewProvider, holdActivity(currentActivity));
  }

  /** Only asks the server; the answer goes to the listener, nothing is shown. */
  @Override
  public void getCheckUpgradeResult(@NonNull CheckUpgradeResultListener checkUpgradeResultListener) {
    UpgradeRequester.request(checkUpgradeResultListener, mUseHttps);
  }

  @Override
  public void checkAndShowUpgradeDialog(@NonNull UpgradeResultInfo upgradeVersionRule,
      @NonNull UpgradeConfig upgradeConfig, UpgradeProcessListener upgradeProcessListener,
      UpgradeViewProvider upgradeViewProvider, FragmentActivity currentActivity) {
    mUseHttps = upgradeConfig.mUseHttps;
    mUpgradeHandler.checkAndShowUpgradeDialog(upgradeVersionRule, upgradeConfig,
        upgradeProcessListener, upgradeViewProvider, holdActivity(currentActivity));
  }

  @Override
  public void showUpgradeDialog(@NonNull UpgradeResultInfo upgradeVersionRule,
      @NonNull UpgradeConfig upgradeConfig, UpgradeProcessListener upgradeProcessListener,
      UpgradeViewProvider upgradeViewProvider, FragmentActivity currentActivity) {
    mUseHttps = upgradeConfig.mUseHttps;
    mUpgradeHandler.showUpgradeDialog(upgradeVersionRule, upgradeConfig, upgradeProcessListener,
        upgradeViewProvider, holdActivity(currentActivity));
  }

  @Override
  public boolean cancelUpgrade() {
    return mUpgradeHandler.cancelUpgrade();
  }
}
