/*
 * Once the patch step emits, records success with isPatch, which is false if the full-download
 * fallback ran, then emits the flow's item.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.functions.Function

class PatchSuccessMapper(
  val step: PackageDownloadFlow
) : Function<OfflinePackageItemDB, OfflinePackageItemDB> {
  override fun apply(it: OfflinePackageItemDB): OfflinePackageItemDB {
    step.handler.updateOnDownloadSuccess(step.item, step.isPatch.element)
    return step.item
  }
}
