/*
 * Contract for reloading configuration at a given request timing and reporting a version string.
 */
package com.velbeno.gifshow.webview.hybrid;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

public interface HybridManager {

  /**
   * 加载配置.
   */
  void refresh(RequestTiming timing);

  /**
   * 获取版本号。
   *
   * @return Version String
   */
  String getVersion();
}
