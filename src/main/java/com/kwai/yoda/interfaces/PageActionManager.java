package com.kwai.yoda.interfaces;

import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.kwai.yoda.model.ButtonParams;
import com.kwai.yoda.model.LaunchModel;
import com.kwai.yoda.model.PullDownTypeParams;
import com.kwai.yoda.model.PullLoadingResultParams;

/**
 * Page-level actions the embedding host supplies, and every method is abstract. openFileChooser
 * receives a Uri[] callback for multiple selection and a single-Uri callback; fileChoosed takes
 * varargs, so it may be called with no URIs. handleReceivedSslAction reports through its return
 * value whether the SSL error was handled.
 */
public abstract class PageActionManager {

  /**
   * 开启新页面
   */
  public abstract void openPage(LaunchModel launchModel);

  /**
   * 关闭页面
   */
  public abstract void closePage(String url);

  /**
   * 设置了pull-down（上下滑动）行为
   */
  public abstract void setPullDownBehavior(PullDownTypeParams pullDownTypeParams);

  /**
   * 设置了slide（滑动）行为
   *
   * @param direction 滑动控制方向
   */
  public abstract void setSlideBehavior(String direction);

  /**
   * 标题栏按钮被点击
   *
   * @param buttonParams ButtonParams
   */
  public abstract void titleBarClicked(ButtonParams buttonParams);

  /**
   * 处理上下滑动结果
   *
   * @param resultParams 上下滑动结果
   */
  public abstract void stopPullLoading(PullLoadingResultParams resultParams);

  /**
   * 打开内置文件选择器操作
   *
   * @param acceptType      文件格式
   * @param capture         capture
   * @param valueCallback   多选结果回调
   * @param valueCallbackV5 单选结果回调
   */
  public abstract void openFileChooser(String acceptType, boolean capture,
      ValueCallback<Uri[]> valueCallback,
      ValueCallback<Uri> valueCallbackV5);

  /**
   * 文件选择完成
   *
   * @param results 文件URI
   */
  public abstract void fileChoosed(Uri... results);

  /**
   * 处理接收到的SSL证书错误
   * @return 是否处理
   */
  public abstract boolean handleReceivedSslAction(WebView view,
      SslErrorHandler handler, SslError error);
}
