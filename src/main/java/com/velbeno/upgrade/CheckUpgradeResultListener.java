package com.velbeno.upgrade;

import com.velbeno.upgrade.model.UpgradeResultInfo;

/**
 * Receives the outcome of UpgradeModule.getCheckUpgradeResult. A failed lookup is reported through
 * exception.
 */
public interface CheckUpgradeResultListener {
  /**
   * 监听{@link UpgradeModule#getCheckUpgradeResult(CheckUpgradeResultListener)} 方法获取版本更新结果
   *
   * @param checkResultInfo 版本更新结果
   * @param exception       获取结果失败时候的错误信息
   */
  void onCheckUpgradeResult(UpgradeResultInfo checkResultInfo, Throwable exception);
}
