/*
 * Maps a downloaded file back onto its package item.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.skywalker.ext.fileSize
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.functions.Function
import java.io.File

/** Set filepath and size for downloaded package item. */
class FilePathRecorder(
  val item: OfflinePackageItemDB
) : Function<File, OfflinePackageItemDB> {
  /**
   * Stores the file's absolute path and size on the item, then emits that same item rather than
   * the file.
   */
  override fun apply(file: File): OfflinePackageItemDB {
    item.filepath = file.absolutePath
    item.size = file.fileSize()
    return item
  }
}
