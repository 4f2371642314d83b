/*
 * Holds the upgrade settings as final public fields copied from a mutable Builder. Callers start
 * from defaultConfig() or a bare Builder, chain the setters, then call build(). The constructor
 * copies each builder field once, but the two activity-name lists are shared by reference, so
 * later changes to those lists still show through the built config. The time values are in
 * milliseconds, as the default 2-day and 7-day values show.
 */
package com.velbeno.upgrade;

import java.util.ArrayList;
import java.util.List;

public class UpgradeConfig {
  /**
   * Milliseconds; the default 172800000 is 2 × 24 × 3600 × 1000, that is 2 days.
   */
  public final long mShowUpgradeDialogInterval;
  public final long mUpgradeNeedStartupTime;
  public final long mAppFirstInstallTime;
  public final boolean mIsUpgradeOnlyInWifi;
  public final boolean mShowLoadingDialog;
  public final boolean mDialogCancelable;
  public final int mDialogWidthInDP;
  /**
   * Stays null unless setDownloadDirectory is called, because defaultConfig does not set it.
   */
  public final String mDownloadDirectory;
  /**
   * Null if the builder never set it; defaultConfig supplies an empty list instead.
   */
  public final List<String> mActivityClassNamesFroNotShowUpgradeDialog;
  public final List<String> mActivityClassNamesFroNotInstallApk;
  public final boolean mUseHttps;

  /**
   * 默认配置
   * 版本更新时间间隔：{@link UpgradeConfig#mShowUpgradeDialogInterval}，2天
   *
   * 应用安装时间{@link UpgradeConfig#mAppFirstInstallTime}，0
   *
   * 执行版本检查的时间{@link UpgradeConfig#mUpgradeNeedStartupTime}，7天
   *
   * 更新需要在wifi环境下进行{@link UpgradeConfig#mIsUpgradeOnlyInWifi}
   *
   * 不显示更新的页面{@link UpgradeConfig#mActivityClassNamesFroNotShowUpgradeDialog}，空列表
   * 不安装更新包的页面{@link UpgradeConfig#mActivityClassNamesFroNotInstallApk}，空列表
   *
   * 不显示loading dialog
   *
   * {@link UpgradeConfig#mDialogCancelable} 弹框可以关闭
   *
   * 弹框宽度280dp，使用https
   *
   * @return 返回默认配置
   */
  public static Builder defaultConfig () {
    Builder builder = new Builder();
    // 604800000 ms is 7 × 86400000, that is 7 days. No setter checks its value, so zero or
    // negative times pass through unchanged.
    builder.setShowUpgradeDialogInterval(172800000L)
      .setUpgradeNeedStartupTime(604800000L)
      .setAppFirstInstallTime(0)
      .setActivityClassNamesForNotShowUpgradeDialog(new ArrayList<String>())
      .setActivityClassNameForNotInstallApk(new ArrayList<String>())
      .setIsUpgradeOnlyInWifi(true)
      .setShowLoadingDialog(false)
      .setDialogCancelable(true)
      .setDialogWidthInDP(Builder.DEFAULT_DIALOG_WIDTH_IN_DP)
      .setUseHttps(true);
    return builder;
  }

  /**
   * Private, so build() is the only way to create a config.
   */
  private UpgradeConfig(Builder builder) {
    mShowUpgradeDialogInterval = builder.mShowUpgradeDialogInterval;
    mUpgradeNeedStartupTime = builder.mUpgradeNeedStartupTime;
    mAppFirstInstallTime = builder.mAppFirstInstallTime;
    mActivityClassNamesFroNotShowUpgradeDialog = builder.mActivityClassNamesForNotShowUpgradeDialog;
    mIsUpgradeOnlyInWifi = builder.mIsUpgradeOnlyInWifi;
    mShowLoadingDialog = builder.mShowLoadingDialog;
    mActivityClassNamesFroNotInstallApk = builder.mActivityClassNamesForNotInstallApk;
    mDialogCancelable = builder.mDialogCancelable;
    mDownloadDirectory = builder.mDownloadDirectory;
    mDialogWidthInDP = builder.mDialogWidthInDP;
    mUseHttps = builder.mUseHttps;
  }

  public static class Builder {
    public long mShowUpgradeDialogInterval;
    public long mUpgradeNeedStartupTime;
    public long mAppFirstInstallTime;
    public List<String> mActivityClassNamesForNotShowUpgradeDialog;
    public List<String> mActivityClassNamesForNotInstallApk;
    public boolean mIsUpgradeOnlyInWifi;
    public boolean mShowLoadingDialog;
    /**
     * A bare new Builder keeps only this 280 width and mUseHttps = true; every other field takes
     * Java's zero value. That gives wifi-only false, cancelable false and null lists, unlike
     * defaultConfig.
     */
    public int mDialogWidthInDP = DEFAULT_DIALOG_WIDTH_IN_DP;
    public boolean mDialogCancelable;
    /**
     * The same constant feeds both this field initializer and defaultConfig, so the two always
     * agree.
     */
    public static final int DEFAULT_DIALOG_WIDTH_IN_DP = 280;
    public String mDownloadDirectory;
    public boolean mUseHttps = true;

    public Builder() {

    }

    /**
     * usage: setShowUpgradeDialogInterval()
     * 显示更新弹框的时间间隔
     */
    public Builder setShowUpgradeDialogInterval (long showUpgradeDialogInterval) {
      mShowUpgradeDialogInterval = showUpgradeDialogInterval;
      return this;
    }

    /**
     * usage: setUpgradeNeedStartupTime()
     * app首次安装启动后 指定时间开始执行版本检查
     */
    public Builder setUpgradeNeedStartupTime (long upgradeNeedStartupTime) {
      mUpgradeNeedStartupTime = upgradeNeedStartupTime;
      return this;
    }

    /**
     * usage: setAppFirstInstallTime()
     * 应用首次安装时间
     */
    public Builder setAppFirstInstallTime (long appFirstInstallTime) {
      mAppFirstInstallTime = appFirstInstallTime;
      return this;
    }

    /**
     * usage: setActivityClassNamesForNotShowUpgradeDialog()
     * 不显示更新弹框的页面
     */
    public Builder setActivityClassNamesForNotShowUpgradeDialog (List<String> activityClassNamesForNotShowUpgradeDialog) {
      // The reference is stored as given and is not copied.
      mActivityClassNamesForNotShowUpgradeDialog = activityClassNamesForNotShowUpgradeDialog;
      return this;
    }

    /**
     * usage: setActivityClassNameForNotInstallApk()
     * 不安装更新包的页面
     */
    public Builder setActivityClassNameForNotInstallApk (List<String> activityClassNameForNotInstallApk) {
      // Stores into the plural-named field even though this setter's name is singular.
      mActivityClassNamesForNotInstallApk = activityClassNameForNotInstallApk;
      return this;
    }

    /**
     * usage: setIsUpgradeOnlyInWifi()
     * 是否仅在wifi环境下更新
     */
    public Builder setIsUpgradeOnlyInWifi (boolean isUpgradeOnlyInWifi) {
      mIsUpgradeOnlyInWifi = isUpgradeOnlyInWifi;
      return this;
    }

    /**
     * usage: setShowLoadingDialog()
     * 是否显示loading dialog，默认配置中不显示
     */
    public Builder setShowLoadingDialog (boolean showLoadingDialog) {
      mShowLoadingDialog = showLoadingDialog;
      return this;
    }

    /**
     * usage: setDialogWidthInDP()
     * upgrade dialog 的宽度
     */
    public Builder setDialogWidthInDP (int dialogWidthInDP) {
      mDialogWidthInDP = dialogWidthInDP;
      return this;
    }

    /**
     * usage: setDialogCancelable()
     * dialog是否可被关闭
     */
    public Builder setDialogCancelable (boolean dialogCancelable) {
      mDialogCancelable = dialogCancelable;
      return this;
    }

    /**
     * usage: setDownloadDirectory()
     * 更新包下载目录
     */
    public Builder setDownloadDirectory (String downloadDirectory) {
      mDownloadDirectory = downloadDirectory;
      return this;
    }

    /**
     * usage: setUseHttps()
     * 是否使用https
     */
    public Builder setUseHttps(boolean useHttps) {
      this.mUseHttps = useHttps;
      return this;
    }

    /**
     * Each call makes a new snapshot, so one builder can be reused to build several configs.
     */
    public UpgradeConfig build () {
      return new UpgradeConfig(this);
    }

  }
}
