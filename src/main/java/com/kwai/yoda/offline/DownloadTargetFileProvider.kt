/*
 * Callable that builds the item's local zip path from the handler's package zip folder and a file
 * name derived from the item's URL and md5.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import java.io.File
import java.util.concurrent.Callable

class DownloadTargetFileProvider(
  val item: OfflinePackageItemDB
) : Callable<File> {
  /**
   * This only builds the path and creates nothing on disk.
   */
  override fun call(): File {
    return File(
      OfflinePackageHandler.getPackageZipFolder(),
      OfflinePackageHandler.getZipFilename(item.packageUrl, item.md5)
    )
  }
}
