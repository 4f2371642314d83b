/*
 * Abstract download task: subclasses supply live status, progress, speed and timing, while the
 * originating request is stored here.
 */
package com.kwai.middleware.azeroth.download

import kotlin.annotation.AnnotationRetention.SOURCE

abstract class KwaiDownloadTask(request: KwaiDownloadRequest) {
  abstract val status: Int

  abstract val taskId: Int

  abstract val soFarBytes: Long

  abstract val totalBytes: Long

  abstract val speed: Int

  abstract val cacheKey: String

  abstract val costTime: Long

  /**
   * The only concrete property, fixed at construction.
   */
  val request: KwaiDownloadRequest = request

  abstract fun setMaxSpeedInKbps(maxSpeedInKbps: Int)

  @Retention(SOURCE)
  public annotation class TaskStatus {
    companion object
  }
}
