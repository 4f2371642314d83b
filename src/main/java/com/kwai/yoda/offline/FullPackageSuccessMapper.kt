/*
 * Once a full download emits, records success for the flow's item using the flow's current isPatch
 * flag, then emits that item and ignores the value it received.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.functions.Function

class FullPackageSuccessMapper(
  val step: PackageDownloadFlow
) : Function<OfflinePackageItemDB, OfflinePackageItemDB> {
  override fun apply(it: OfflinePackageItemDB): OfflinePackageItemDB {
    step.handler.updateOnDownloadSuccess(step.item, step.isPatch.element)
    return step.item
  }
}
