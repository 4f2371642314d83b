package com.kuaishou.flutter.pagestack;

import com.kuaishou.flutter.method.BaseChannelInterface;

public interface PageStackMethodChannelChannelInterface extends BaseChannelInterface {
  /**
   * 关闭 native 页面，可带回结果
   */
  void popNativePage(String pageId, String result);

  /**
   * 跳转到 native 页面
   */
  void pushNativePage(String pageId, String config);

  /**
   * 通知 native 父 Activity 取消托管页面
   */
  void detachHost(String pageId);

  /**
   * Unlike the other methods, the flag comes first here and pageId second.
   */
  void disableNativePopGesture(boolean disable, String pageId);

}
