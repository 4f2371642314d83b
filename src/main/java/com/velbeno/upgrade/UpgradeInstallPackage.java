package com.velbeno.upgrade;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/**
 * Covers the step after the apk is downloaded: showing and hiding the completion dialog, and
 * installing the package.
 */
public interface UpgradeInstallPackage {
  /**
   * usage: showInstallPackageDialog()
   * 显示下载apk完成dialog
   */
  void showInstallPackageDialog(InstallPackageDialogListener dialogListener, FragmentActivity activity);

  /**
   * usage: hideInstallPackageDialog()
   * 隐藏下载apk完成dialog
   */
  void hideInstallPackageDialog();

  /**
   * usage: installUpgradePackage()
   * 安装更新包
   */
  void installUpgradePackage(Context context);

  /**
   * usage: checkUpgradePackageDownloadedVersion()
   * 检查已下载的更新包版本
   *
   * @param version 新版本版本号
   * @return 已下载的apk文件版本号
   */
  int checkUpgradePackageDownloadedVersion(long version);
}
