package com.velbeno.plugin.kwaitoken.service;

import com.velbeno.plugin.kwaitoken.model.ReportKTInfo;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;

/**
 * showDialogByText takes an int showType code like those in BaseDialogInfo.ShowTypes. encryptKey
 * takes the ReportKTInfo from StartUpResponse.Config and returns the encrypted form of
 * encryptedTarget.
 */
public interface IKsService {

  /**
   * 口令分享上报加密
   * @param reportKTInfo 上报加密配置
   * @param encryptedTarget 被加密的值
   * @return 加密后的值
   */
  String encryptKey(@NonNull ReportKTInfo reportKTInfo, String encryptedTarget);

  /**
   * 获取session id
   * @return session id
   */
  String getSessionId();
  /**
   * 获取黑夜模式
   * @return 是否是黑夜模式
   */
  boolean isNightMode();

  /**
   * 当前app 启动是否是冷启动
   * @return true：冷启动
   */
  boolean isAppColdStart();

  /**
   * 一天内首次启动
   * @return true：一天内首次启动
   */
  boolean isFirstStartOneDay();

  /**
   * 是否有指定TemplateId对应的资源
   * @param flexTemplateId 指定的flexTemplateId
   * @return 是否有这个资源
   */
  boolean hasFlexTemplate(String flexTemplateId);

  /**
   * 以文字方式展示分享弹窗
   * @param showType dialogType
   * @param line2Str 弹窗内容
   */
  boolean showDialogByText(int showType, String line2Str);

  /**
   * 冷启动时上报日志
   * @param kpn kpn
   * @param kpf kpf
   * @param sdkVersion sdkVersion
   * @param token 口令
   */
  void reportLogIfFirstCodeStart(String kpn, String kpf, String sdkVersion, JsonObject token);
}
