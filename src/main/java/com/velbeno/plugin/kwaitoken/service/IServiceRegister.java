package com.velbeno.plugin.kwaitoken.service;

import android.app.Activity;

import com.velbeno.plugin.kwaitoken.model.BaseDialogInfo;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * showDialogByApp pairs an int showType code like those in BaseDialogInfo.ShowTypes with its
 * model. isRunTokenTask, prepareTokenTask and callbackTokenTaskResult share the same taskType
 * values.
 */
public interface IServiceRegister {
  /**
   * 返回app 当前进行的 activity
   * @return activity
   */
  Activity getCurrentActivity();

  /**
   * 目标APP 点击跳转实现
   * @param url 跳转链接
   * @return 是否已处理
   */
  boolean onClickTargetUrl(@NonNull String url);

  /**
   * 由 App 显示口令弹窗
   * @param showType 弹窗类型
   * @param model 弹窗内容
   */
  boolean showDialogByApp(int showType, BaseDialogInfo model);

  /**
   * 判断是否有口令任务在执行
   * @param taskType 任务类型
   * @return true 则表示有任务在执行
   */
  boolean isRunTokenTask(int taskType);

  /**
   * 准备执行 口令任务
   * @param taskType 任务类型
   */
  void prepareTokenTask(int taskType);

  /**
   * 口令相册解码
   * @param imgFile 口令图片文件
   * @return 可能返回的口令文本
   */
  String decodeAlbumImageFile(File imgFile);

  /**
   * 通知 App 调用方口令任务的运行结果
   * @param taskType 任务类型
   * @param resultCode 解码结果类型
   * @param tokenText 口令文本
   */
  void callbackTokenTaskResult(int taskType, int resultCode, String tokenText);
}
