package com.kwai.middleware.azeroth.download

import androidx.annotation.Keep
import androidx.annotation.MainThread

/**
 * Every callback has an empty default body, so implementers override only the events they need.
 * onFail may receive a null throwable, so handlers must not assume a cause is present.
 */
interface KwaiDownloadListener {
  /**
   * 下载开始
   *
   * @param task 任务对象
   */
  @Keep
  @MainThread
  fun onStart(task: KwaiDownloadTask) {
  }

  /**
   * 下载完成
   *
   * @param task 任务对象
   */
  @Keep
  @MainThread
  fun onComplete(task: KwaiDownloadTask) {
  }

  /**
   * 下载取消
   *
   * @param task 任务对象
   */
  @Keep
  @MainThread
  fun onCancel(task: KwaiDownloadTask) {
  }

  /**
   * 下载暂停
   *
   * @param task 任务对象
   */
  @Keep
  @MainThread
  fun onPause(task: KwaiDownloadTask) {
  }

  /**
   * 下载失败
   *
   * @param task 任务对象
   * @param e 异常
   */
  @Keep
  @MainThread
  fun onFail(task: KwaiDownloadTask, e: Throwable?) {
  }

  /**
   * 下载恢复
   *
   * @param task 任务对象
   */
  @Keep
  @MainThread
  fun onResume(task: KwaiDownloadTask) {
  }

  /**
   * 下载提示信息
   *
   * @param task 任务对象
   */
  @Keep
  @MainThread
  fun onWarning(task: KwaiDownloadTask) {
  }

  /**
   * 已添加到下载队列
   *
   * @param task 任务对象
   * @param soFarBytes 已下载的字节数
   * @param totalBytes 总下载字节数
   */
  @Keep
  @MainThread
  fun onPending(task: KwaiDownloadTask, soFarBytes: Long, totalBytes: Long) {
  }

  /**
   * 下载进度
   *
   * @param task 任务对象
   * @param soFarBytes 已下载的字节数
   * @param totalBytes 总下载字节数
   */
  @Keep
  @MainThread
  fun onProgress(task: KwaiDownloadTask, soFarBytes: Long, totalBytes: Long) {
  }
}
