/*
 * Declares the callbacks for each stage of an upgrade run: receiving the check result, start,
 * dialog display, APK download start, progress and success, install, and finish. onUpgradeFinished
 * takes one of the int reason codes below. FinishedReason limits those codes through IntDef, which
 * lint checks at build time.
 */
package com.velbeno.upgrade;

import androidx.annotation.IntDef;

import com.velbeno.upgrade.model.UpgradeResultInfo;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 此接口用于升级流程的监听
 * 包括流程的执行、下载进度的监听、流程结束结果的监听
 */
public interface UpgradeProcessListener {
  /**
   * usage: onGetUpgradeResult()
   * 获取升级结果后回调，通过{@link UpgradeResultInfo} 可以判断是否需要进行版本更新
   */
  void onGetUpgradeResult(UpgradeResultInfo upgradeResultInfo);

  /**
   * usage: onUpgradeStart()
   * 版本更新流程开始
   */
  void onUpgradeStart();

  /**
   * usage: onDialogWillShow()
   * 即将显示弹框时回调此方法
   */
  void onDialogWillShow();

  /**
   * usage: onApkDownloadStart()
   * apk 下载开始
   */
  void onApkDownloadStart();

  /**
   * usage: onApkDownloadProgress()
   * apk 下载进度回调
   *
   * @param progress 更新进度
   */
  void onApkDownloadProgress(int progress);

  /**
   * usage: onApkDownloadSucceeded()
   * apk 下载成功
   */
  void onApkDownloadSucceeded();

  /**
   * usage: onApkWillInstall()
   * apk 即将进行安装时回调
   */
  void onApkWillInstall();

  /**
   * usage: onUpgradeFinished()
   * 版本更新流程结束时，会回调此方法
   */
  void onUpgradeFinished(@FinishedReason int reason);

  /**
   * Zero means the flow completed normally. Codes 1 to 14 each name a reason the flow ended early.
   * Values must stay unique.
   */
  int UPGRADE_FINISHED = 0;
  int NETWORK_IS_NOT_WIFI = 1;
  int GET_UPGRADE_RESULT_FAILED = 2;
  int NO_NEED_UPGRADE = 3;
  int UPGRADE_INTERVAL_TOO_SHORT = 4;
  int USER_SKIP_UPGRADE = 5;
  int USER_CANCEL_DOWNLOAD = 6;
  int DOWNLOAD_FAILED = 7;
  int DOWNLOAD_PAUSED = 8;
  int USER_CANCEL_UPGRADE = 9;
  int ANOTHER_UPGRADE_IN_PROGRESS = 10;
  int UPGRADE_PARAMETER_INVALID = 11;
  int INSTALL_FROM_MARKET = 12;
  int UPGRADE_APP_INSTALL_TIME_NOT_MEET = 13;
  int UPGRADE_VERSION_TOO_OLD = 14;

  /**
   * SOURCE retention means this check happens only at build time; at runtime any int can still
   * reach onUpgradeFinished. A new code must be added both as a constant and to this list.
   */
  @IntDef({UPGRADE_FINISHED, NETWORK_IS_NOT_WIFI, GET_UPGRADE_RESULT_FAILED, NO_NEED_UPGRADE, UPGRADE_INTERVAL_TOO_SHORT, USER_SKIP_UPGRADE, USER_CANCEL_DOWNLOAD, DOWNLOAD_FAILED, DOWNLOAD_PAUSED, USER_CANCEL_UPGRADE, ANOTHER_UPGRADE_IN_PROGRESS, UPGRADE_PARAMETER_INVALID, INSTALL_FROM_MARKET, UPGRADE_APP_INSTALL_TIME_NOT_MEET, UPGRADE_VERSION_TOO_OLD})
  @Retention(RetentionPolicy.SOURCE)
  @interface FinishedReason {
  }

}
