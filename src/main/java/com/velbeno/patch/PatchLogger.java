package com.velbeno.patch;

import com.velbeno.patch.model.PatchResponse;

/**
 * Receives every stage of a patch: query, download, merge, load and rollback. Download costTime
 * values are SystemClock.elapsedRealtime differences in milliseconds. On an HTTP error or
 * exception, onTransportFailed gets bytesTotal -1. On a size mismatch, bytesDownloaded and
 * bytesTotal are equal. onPatchFailed's exceptionMsg comes from the result event's extra exception
 * text.
 */
public interface PatchLogger {

  /**
   * 补丁包合成失败
   * @param tinkerId tinkerId
   * @param currentPatchMd5 补丁包的md5
   * @param costTime 耗時
   * @param patchThrowable 补丁包合成失败异常
   * @param exceptionMsg 补丁包合成失败的附加异常信息
   */
  void onPatchFailed(String tinkerId, String currentPatchMd5, long costTime,
      Throwable patchThrowable, String exceptionMsg);

  /**
   * 补丁包合成成功
   * @param tinkerId tinkerId
   * @param currentPatchMd5 补丁包的md5
   * @param costTime 耗時
   */
  void onPatchSuccess(String tinkerId, String currentPatchMd5, long costTime);

  /**
   * 记录补丁下载失败
   * @param tinkerId tinkerId
   * @param currentPatchMd5 当前补丁包的md5
   * @param url 下载路径
   * @param bytesDownloaded 下载的字节
   * @param bytesTotal 总共要下载的字节
   * @param costTime 耗时
   * @param throwable 下载异常
   */
  void onTransportFailed(String tinkerId, String currentPatchMd5, String url, long bytesDownloaded,
      long bytesTotal, long costTime, Throwable throwable);

  /**
   * 记录补丁下载成功
   * @param tinkerId tinkerId
   * @param currentPatchMd5 当前补丁包的md5
   * @param url 下载路径
   * @param bytesDownloaded 下载的字节
   * @param costTime 耗时
   */
  void onTransportSuccess(
      String tinkerId, String currentPatchMd5, String url, long bytesDownloaded, long costTime);

  /**
   * 补丁回滚
   * @param tinkerId tinkerId
   * @param currentPatchMd5 当前补丁包的md5
   */
  void onPatchRollback(String tinkerId, String currentPatchMd5);

  /**
   * 补丁包查询成功
   * @param tinkerId tinkerId
   * @param currentPatchMd5 当前补丁包的md5
   * @param patchResponse 接口的响应
   */
  void onPatchQueried(String tinkerId, String currentPatchMd5, PatchResponse patchResponse);

  /**
   * 补丁包查询失败
   * @param tinkerId tinkerId
   * @param patchMd5 当前补丁包的md5
   * @param throwable 接口异常
   */
  void onQueryFailed(String tinkerId, String patchMd5, Throwable throwable);

  /**
   * 补丁包加载成功
   * @param tinkerId tinkerId
   * @param currentPatchMd5 当前补丁包的md5
   * @param isUpgradePatch 是否为升级的补丁
   * @param costTime 耗时时间
   */
  void onLoadSuccess(
      String tinkerId, String currentPatchMd5, boolean isUpgradePatch, long costTime);

  /**
   * 补丁包加载失败
   * @param tinkerId tinkerId
   * @param currentPatchMd5 当前补丁包md5
   * @param errorCode 失败码
   * @param throwable 失败异常
   * @param costTime 耗时时间
   */
  void onLoadFailed(
      String tinkerId, String currentPatchMd5, int errorCode, Throwable throwable, long costTime);
}
