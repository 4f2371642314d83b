/*
 * Error consumer that records a download failure for the item, always passing false as the patch
 * flag.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.functions.Consumer

class MarkLocalPackageDownloadFailed(
  val flow: LocalPackageSaveFlow,
  val item: OfflinePackageItemDB
) : Consumer<Throwable> {
  override fun accept(e: Throwable) =
    flow.handler.updateOnDownloadFail(item, false, e)
}
