package com.velbeno.gifshow.webview.hybrid;

import com.kuaishou.gifshow.network.degrade.RequestTiming;

/**
 * 管理各种Web地址。
 */
public interface WebEntriesStore {

  /**
   * 将WebEntry组装成最终的运行时URL。
   *
   * @param webEntryUrl WebEntry URL
   * @return 对应的运行时Web URL
   */
  String processUrl(String webEntryUrl);

  /**
   * 更新版本。
   *
   * @param timing RequestTiming
   */
  void refresh(RequestTiming timing);

  /**
   * 获取当前版本。
   *
   * @return Version String
   */
  String getVersion();
}
