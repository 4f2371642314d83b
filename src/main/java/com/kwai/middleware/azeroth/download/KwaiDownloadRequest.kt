package com.kwai.middleware.azeroth.download

import androidx.annotation.Keep
import kotlin.annotation.AnnotationRetention.SOURCE

/**
 * Builder-style request: each setter changes this instance and returns it so calls can chain. The
 * properties can only be changed through these setters.
 */
open class KwaiDownloadRequest {
  /** 排队优先级 */
  @Priority
  var priority: Int = 1
    private set

  /** 下载地址 */
  var downloadUrl: String = ""
    private set

  /** 下载路径 */
  var targetDir: String = ""
    private set

  /** 下载文件名字 */
  var targetFilename: String = ""
    private set

  /** 自定义后缀，如果没有可传递空字符串 */
  var customTargetExtension: String = ""
    private set

  /** 任务类型，为了区别不同的下载类型而存在的字段，方便下载管理器统计及其他业务需要 */
  @TaskType
  var taskType: String = "default"
    private set

  /** 扩展信息 */
  var extra: String? = null
    private set

  /** 最大重试次数 */
  var maxRetryCount: Int = 3
    /**
     * The setter stores any count unchecked, including zero or negative values.
     */
    private set

  /**下载任务业务类型*/
  var bizType: String? = null
    private set

  /**
   * 请求 timeout 超时时间
   * -1:表示使用下载方式默认超时
   * 大于0 表示 自定义超时
   */
  var timeout = -1
    /**
     * The setter stores any value as given. Only -1 and values greater than 0 have a stated
     * meaning.
     */
    private set

  /** 是否强制重试 */
  var forceRetry: Boolean = false
    private set

  /** 是否只在Wifi环境下载 */
  var onlyWifi: Boolean = false
    private set

  /** 是否显示通知栏 */
  var showNotification: Boolean = false
    private set

  /** 是否在所有下载回调均被立即投递回调到主线程，默认为 false */
  var callbackOnMainThread: Boolean = false
    private set

  /** is large file download */
  var largeFile: Boolean = false
    private set

  /**
   * This stays null until a header is added, so readers must treat null as "no headers". Values
   * may be null because addRequestHeader accepts null.
   */
  var requestHeader: MutableMap<String, String?>? = null
    private set

  /**
   * Set download url
   *
   * @param url download address
   * @return builder
   */
  @Keep
  fun setDownloadUrl(url: String): KwaiDownloadRequest {
    this.downloadUrl = url
    return this
  }

  /**
   * Set download file target and name
   *
   * @param dir directory where download file located
   * @param filename download file name
   */
  @Keep
  fun setTarget(dir: String, filename: String): KwaiDownloadRequest {
    this.targetDir = dir
    this.targetFilename = filename
    return this
  }

  /**
   * Set custom extension
   *
   * @param extension customized download file extension
   */
  @Keep
  fun setCustomTargetExtension(extension: String): KwaiDownloadRequest {
    this.customTargetExtension = extension
    return this
  }

  /**
   * Set task type for download item
   *
   * @param type dedicated download item type
   */
  @Keep
  fun setTaskType(@TaskType type: String): KwaiDownloadRequest {
    this.taskType = type
    return this
  }

  /**
   * Set extra information for download item
   *
   * @param extra extra information for download item
   */
  @Keep
  fun setExtra(extra: String): KwaiDownloadRequest {
    this.extra = extra
    return this
  }

  /**
   * Set maximum retry count for download item
   *
   * @param maxRetryCount maximum retry count
   */
  @Keep
  fun setMaxRetryCount(maxRetryCount: Int): KwaiDownloadRequest {
    this.maxRetryCount = maxRetryCount
    return this
  }

  /**
   * Set force re-download or not for download item
   *
   * @param forceRetry re-download or not
   */
  @Keep
  fun setForceRetry(forceRetry: Boolean): KwaiDownloadRequest {
    this.forceRetry = forceRetry
    return this
  }

  /**
   * Set download over Wifi etc
   *
   * @param onlyWifi onlyWifi or not
   */
  @Keep
  fun setOnlyWifi(onlyWifi: Boolean): KwaiDownloadRequest {
    this.onlyWifi = onlyWifi
    return this
  }

  /**
   * Add request header for download item, such as token, account, etc
   *
   * @param key header-name
   * @param value header-value
   */

  @Keep
  fun addRequestHeader(key: String, value: String?): KwaiDownloadRequest {
    // The map is created on first use, so a request with no headers never allocates one.
    if (requestHeader == null) {
      requestHeader = mutableMapOf()
    }
    // A repeated key overwrites the earlier value. A null value is stored under the key rather
    // than removing it.
    requestHeader?.set(key, value)
    return this
  }

  /**
   * Replace all request header for download item, such as token, account, etc
   *
   * @param headerMap requestHeaderMap
   */

  @Keep
  fun setRequestHeader(headerMap: MutableMap<String, String>): KwaiDownloadRequest {
    if (requestHeader == null) {
      this.requestHeader = mutableMapOf()
    }
    // This merges into any existing headers. Keys in headerMap overwrite matching ones, and
    // headers already present with other keys remain.
    requestHeader?.putAll(headerMap)
    return this
  }

  /**
   * Set show notification or not
   *
   * @param showNotification show notification in status bar or not
   */
  @Keep
  fun setShowNotification(showNotification: Boolean): KwaiDownloadRequest {
    this.showNotification = showNotification
    return this
  }

  /**
   * Set download timeout or not
   *
   * @param timeout download timeout
   */
  @Keep
  fun setTimeout(timeout: Int): KwaiDownloadRequest {
    this.timeout = timeout
    return this
  }

  /**
   * 设置任务优先级
   */
  @Keep
  fun setPriority(@Priority priority: Int): KwaiDownloadRequest {
    this.priority = priority
    return this
  }

  /**
   * This only records the flag. It takes effect when a downloader reads it.
   */
  @Keep
  fun setCallbackOnMainThread(
          callbackOnMainThread: Boolean
  ): KwaiDownloadRequest {
    this.callbackOnMainThread = callbackOnMainThread
    return this
  }

  /**
   * 设置任务类型,业务类型,用于上报统计
   */
  @Keep
  fun setBizType(type: String): KwaiDownloadRequest {
    this.bizType = type
    return this
  }

  @Keep
  fun setLargeFile(largeFile: Boolean): KwaiDownloadRequest {
    this.largeFile = largeFile
    return this
  }

  /**
   * SOURCE retention keeps these annotations out of compiled classes. They give no runtime check,
   * so any Int or String is accepted.
   */
  @Retention(SOURCE)
  public annotation class Priority {
    companion object
  }

  @Retention(SOURCE)
  public annotation class TaskType {
    companion object
  }
}
