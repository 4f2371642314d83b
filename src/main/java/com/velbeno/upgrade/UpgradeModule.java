package com.velbeno.upgrade;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.velbeno.upgrade.model.UpgradeResultInfo;

/**
 * Obtained from UpgradeManager.getUpgradeModule(), which hands out one shared instance.
 * upgradeConfig must not be null. UpgradeConfig.defaultConfig() returns a Builder, so pass
 * defaultConfig().build(), adjusted as needed. Use getCheckUpgradeResult with showUpgradeDialog
 * when the caller wants to decide itself; showUpgradeDialog skips the version check that
 * checkAndShowUpgradeDialog performs. startWholeUpgradeProcess runs the whole flow and reports its
 * end through onUpgradeFinished.
 */
public interface UpgradeModule {

  /**
   * usage: startWholeUpgradeProcess()
   * 开始执行整个升级流程，流程结束时回调{@link UpgradeProcessListener#onUpgradeFinished(int)} 方法
   *
   * @param upgradeConfig                 升级相关参数配置{@link UpgradeConfig}
   *                                      可以通过{@link UpgradeConfig#defaultConfig()} 获取默认配置
   * @param upgradeProcessListener        用于获取升级过程的一些状态信息
   * @param upgradeViewProvider           更新弹框所使用的{@link UpgradeViewProvider}
   * @param currentActivity               当前activity
   */
  void startWholeUpgradeProcess(@NonNull UpgradeConfig upgradeConfig,
                                UpgradeProcessListener upgradeProcessListener,
                                UpgradeViewProvider upgradeViewProvider,
                                FragmentActivity currentActivity);

  /**
   * usage: getCheckUpgradeResult()
   * 获取升级检查结果
   * 可以根据版本更新结果，调用{@link UpgradeModule#showUpgradeDialog(UpgradeResultInfo, UpgradeConfig, UpgradeProcessListener, UpgradeViewProvider, FragmentActivity)} 方法，弹出更新框
   *
   * @param checkUpgradeResultListener 监听版本更新结果接口
   */
  void getCheckUpgradeResult(@NonNull CheckUpgradeResultListener checkUpgradeResultListener);

  /**
   * usage: checkAndShowUpgradeDialog()
   * 进行版本检查，并根据检查结果决定是否弹出更新框
   *
   * @param upgradeVersionRule     更新策略
   * @param upgradeConfig          升级相关参数配置{@link UpgradeConfig}
   *                               可以通过{@link UpgradeConfig#defaultConfig()} 获取默认配置
   * @param upgradeProcessListener 升级流程的监听
   * @param upgradeViewProvider    弹出更新框时所使用的provider
   * @param currentActivity        当前activity
   */
  void checkAndShowUpgradeDialog(@NonNull UpgradeResultInfo upgradeVersionRule,
                                 @NonNull UpgradeConfig upgradeConfig,
                                 UpgradeProcessListener upgradeProcessListener,
                                 UpgradeViewProvider upgradeViewProvider,
                                 FragmentActivity currentActivity);

  /**
   * usage: showUpgradeDialog
   * 与 {@link UpgradeModule#checkAndShowUpgradeDialog(UpgradeResultInfo, UpgradeConfig, UpgradeProcessListener, UpgradeViewProvider, FragmentActivity)} 的区别是，此函数
   * 不进行version check，直接用于展示更新弹窗
   *
   * @param upgradeVersionRule     更新策略
   * @param upgradeConfig          升级相关参数配置{@link UpgradeConfig}
   *                               可以通过{@link UpgradeConfig#defaultConfig()} 获取默认配置
   * @param upgradeProcessListener 升级流程的监听
   * @param upgradeViewProvider    弹出更新框时所使用的provider
   * @param currentActivity        当前activity
   */
  void showUpgradeDialog(@NonNull UpgradeResultInfo upgradeVersionRule,
                         @NonNull UpgradeConfig upgradeConfig,
                         UpgradeProcessListener upgradeProcessListener,
                         UpgradeViewProvider upgradeViewProvider,
                         FragmentActivity currentActivity);

  /**
   * usage: cancelUpgrade()
   * 取消更新
   */
  boolean cancelUpgrade();
}
