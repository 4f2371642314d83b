package com.kwai.yoda.interfaces;

import android.webkit.ValueCallback;

import com.kwai.yoda.model.DialogParams;
import com.kwai.yoda.model.DialogResult;
import com.kwai.yoda.model.LoadingParams;
import com.kwai.yoda.model.ToastParams;

/**
 * UI hooks the host implements. showDialog returns nothing, and its DialogResult arrives later
 * through the ValueCallback. hideLoading and the three page-state calls take no arguments.
 */
public interface ViewComponentManager {

  /**
   * 显示Toast
   *
   * @param toastParams ToastParams
   */
  void showToast(ToastParams toastParams);

  /**
   * 展示Dialog
   *
   * @param dialogParams DialogParams
   * @param valueCallback Dialog结果回调
   */
  void showDialog(DialogParams dialogParams, ValueCallback<DialogResult> valueCallback);

  /**
   * 显示Loading
   *
   * @param loadingParams LoadingParams
   */
  void showLoading(LoadingParams loadingParams);

  /**
   * 隐藏Loading
   */
  void hideLoading();

  /**
   * 显示404页面
   */
  void show404Page();

  /**
   * 显示错误页面
   */
  void showErrorPage();

  /**
   * 渲染正常页面
   */
  void showNormalPage();

}
