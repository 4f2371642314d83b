package com.kwai.middleware.azeroth.download

import androidx.annotation.AnyThread
import androidx.annotation.Keep
import androidx.annotation.Nullable

/**
 * Only the task lifecycle and query methods are abstract. Export, preload check and preload have
 * default bodies, so implementers may leave those out.
 */
interface IKwaiDownloader {

  /**
   * start one downloading task
   *
   * @param request request for downloading task
   * @param downloadListener listener for downloading events
   */
  @Keep
  fun startDownload(request: KwaiDownloadRequest, downloadListener: KwaiDownloadListener)

  /**
   * cancel one downloading task
   *
   * @param taskId target task id
   */
  @Keep
  fun cancel(taskId: Int)

  /**
   * pause one downloading task
   *
   * @param taskId target task id
   */
  @Keep
  fun pause(taskId: Int)

  /**
   * interrupt and retry one downloading task
   *
   * @param taskId target task id
   */
  @Keep
  fun resume(taskId: Int)

  /**
   * 取消 KwaiDownloader 网络请求前台优先级
   */
  @Keep
  fun releaseNetworkFocus(focusTag: String)

  /**
   * 设置 KwaiDownloader 网络请求前台优先级
   */
  @Keep
  fun requestNetworkFocus(focusTag: String)

  /**
   * 如果在本地有媒体文件的预加载缓存文件，将预加载缓存文件拷贝到有读写权限的目录，主要用于预加载文件的分享等功能
   * 请注意，处于正在预加载中的文件将无法被导出
   *
   * @param url url of which to obtain preload media file
   */
  @Nullable
  fun exportPreloadMediaFile(url: String): String {
    // The default exports nothing and returns an empty string. Callers should handle both this and
    // null from implementations as "no file".
    return ""
  }

  /**
   * 判断对应的媒体文件是否已经通过视频预加载
   *
   * @param url media url path
   * @return 指定视频文件是否已经预加载
   */
  @AnyThread
  fun isMediaPreloaded(url: String): Boolean {
    // The default treats every url as not preloaded.
    return false
  }

  /**
   * 给外部使用的，对cdn url地址进行预加载
   * @param cdnUrl cdn地址等
   * @param pkgId 预加载标识
   * @param downloadListener listener for preloading events
   */
  @Keep
  fun preloadMedia(cdnUrl: Array<String>,
                   pkgId: String?,
                   downloadListener: KwaiDownloadListener? = null) {
  }

  /**
   * download task status
   *
   * @param taskId task id
   */
  @Keep
  fun getTaskStatus(taskId: Int): Int

  /**
   * download url
   *
   * @param taskId task id
   */
  @Keep
  fun getDownloadUrl(taskId: Int): String

  /**
   * taskId
   *
   * @param downloadUrl download URL
   */
  @Keep
  fun getTaskId(downloadUrl: String): Int

  /**
   * get task object
   *
   * @param taskId task id
   */
  @Keep
  fun getTask(taskId: Int): KwaiDownloadTask
}
