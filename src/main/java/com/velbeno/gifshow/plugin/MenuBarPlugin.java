/*
 * Declares the menu bar plugin contract: eighteen boolean isEnable switches and two red-dot
 * logging calls.
 */
package com.velbeno.gifshow.plugin;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.velbeno.utility.plugin.Plugin;

public interface MenuBarPlugin extends Plugin {

  boolean isEnableKolInvitation();

  boolean isEnableMenuIncentive();

  boolean isEnableMyShop();

  boolean isEnableKsActivity();

  boolean isEnableAccountSecurity();

  boolean isEnableFansTop();

  boolean isEnableRenwokan();

  boolean isEnableOriginalProtection();

  boolean isEnableWallet();

  boolean isEnableSettingIncentive();

  boolean isEnableSocialStar();

  boolean isEnableKCardBook();

  boolean isEnableSwitchSlidePlan();

  boolean isEnableDarkMode();

  boolean isEnableDownloadCenter();

  boolean isEnableLab();

  boolean isEnableMyCourse();

  boolean isEnableGameEntrance();

  //记录侧栏红点相关的功能
  void logShowRedDot(int keyIndex, boolean isUpdate, ClientEvent.UrlPackage urlPackage);
  /**
   * Takes the same three values as logShowRedDot, an index, an update flag and a UrlPackage, so
   * show and click events for one dot can carry matching arguments.
   */
  void logClickRedDot(int index, boolean isUpdate, ClientEvent.UrlPackage urlPackage);

}
