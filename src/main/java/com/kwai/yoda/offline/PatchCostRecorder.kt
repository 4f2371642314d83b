package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackagePatchItemDB
import io.reactivex.functions.Function
import java.io.File

/** Record patch download cost and map to the old and downloaded files. */
class PatchCostRecorder(
  val step: DownloadPatchPackageFunction,
  val source: Pair<File, OfflinePackagePatchItemDB>,
  val targetFile: File
) : Function<Long, Pair<File, File>> {
  override fun apply(costTime: Long): Pair<File, File> {
    step.item.downloadCostTime = costTime
    // Pairs the old zip with the downloaded file; the patch info in source is not passed on.
    return source.first to targetFile
  }
}
