package com.kwai.yoda.offline

import io.reactivex.functions.Function
import java.io.File

/** Record download cost time and map to result file. */
class DownloadCostRecorder(
  val step: FullPackageDownloadStep,
  val targetFile: File
) : Function<Long, File> {
  override fun apply(costTime: Long): File {
    // Stores the elapsed download time on the item, then emits the target file.
    step.item.downloadCostTime = costTime
    return targetFile
  }
}
