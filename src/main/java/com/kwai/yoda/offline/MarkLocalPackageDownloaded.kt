/*
 * Consumer that records a successful download for the item, always passing false as the patch
 * flag.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.functions.Consumer

class MarkLocalPackageDownloaded(
  val flow: LocalPackageSaveFlow,
  val item: OfflinePackageItemDB
) : Consumer<Unit> {
  override fun accept(unit: Unit) =
    flow.handler.updateOnDownloadSuccess(item, false)
}
