/*
 * Static setters that store the network factories for version-check requests and APK downloads in
 * UpgradeGlobalHolder.
 */
package com.velbeno.upgrade;

import androidx.annotation.NonNull;

import com.velbeno.upgrade.impl.UpgradeGlobalHolder;
import com.velbeno.upgrade.network.CheckUpgradeRequestInterfaceFactory;
import com.velbeno.upgrade.network.DownloadFileInterfaceFactory;

public class UpgradeRegisterFactory {
  /**
   * usage: 设置版本检查请求所使用的{@link CheckUpgradeRequestInterfaceFactory}
   */
  public static void setCheckUpgradeRequestInterfaceFactory(
    @NonNull CheckUpgradeRequestInterfaceFactory checkUpgradeRequestInterfaceFactory) {
    // @NonNull here is only an annotation; this method itself performs no null check before
    // storing.
    UpgradeGlobalHolder.holdCheckUpgradeRequestInterfaceFactory(checkUpgradeRequestInterfaceFactory);
  }

  /**
   * usage: 设置apk下载所使用的{@link DownloadFileInterfaceFactory}
   */
  public static void setDownloadFileInterfaceFactory(
    @NonNull DownloadFileInterfaceFactory downloadFileInterfaceFactory) {
    UpgradeGlobalHolder.holdDownloadFileInterfaceFactory(downloadFileInterfaceFactory);
  }
}
