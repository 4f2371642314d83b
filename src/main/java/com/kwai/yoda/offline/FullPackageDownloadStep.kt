/*
 * Given a target file, deletes the item's old zip and downloads the package URL into the target's
 * folder under the target's name. It then emits the target file after DownloadCostRecorder stores
 * the cost on the item.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.skywalker.ext.clear
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.io.File

/** Start download the full package zip file. */
class FullPackageDownloadStep(
  val handler: OfflinePackageHandler,
  val item: OfflinePackageItemDB
) : Function<File, Observable<File>> {
  /**
   * The deletion runs as soon as apply is called, before the download is subscribed.
   */
  override fun apply(targetFile: File): Observable<File> {
    // The old zip file is deleted first.
    File(item.oldZipFilepath).clear()
    // A target with no parent folder passes an empty folder path, the item's onlyWifi() result is
    // forwarded, and later steps run on mOfflineSchedulers.
    return handler.downloadZipFile(item.packageUrl, targetFile.parentFile?.absolutePath ?: "",
      targetFile.name, item.onlyWifi())
      .observeOn(handler.mOfflineSchedulers)
      .map(DownloadCostRecorder(this, targetFile))
  }
}
