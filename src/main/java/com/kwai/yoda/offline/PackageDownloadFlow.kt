/*
 * Picks a download path from the item's packageType. Type 1 downloads the full package, and type 2
 * tries a patch and falls back to a full download on error. Any other type throws a
 * PARAMETER_ERROR YodaError, and the success mappers record the result using the shared isPatch
 * flag.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.YodaError
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

/**
 * Download offline package flow.
 * Include downloading and updating download result.
 */
class PackageDownloadFlow(
  val handler: OfflinePackageHandler,
  val item: OfflinePackageItemDB,
  val isPatch: Ref.BooleanRef
) : Function<OfflinePackageItemDB, Observable<OfflinePackageItemDB>> {
  /**
   * The incoming argument is ignored, and every path works on the flow's own item.
   */
  override fun apply(it: OfflinePackageItemDB): Observable<OfflinePackageItemDB> {
    return when (item.packageType) {
      1 -> {
        handler.downloadFullPackage(item)
          .map(FullPackageSuccessMapper(this))
      }
      2 -> {
        // This is set before the patch download, so the fallback can reset it and
        // PatchSuccessMapper can see which path succeeded.
        isPatch.element = true
        handler.downloadPatchPackage(item)
          .onErrorResumeNext(PatchFallbackToFullDownload(this))
          .map(PatchSuccessMapper(this))
      }
      else -> throw YodaError(
        "PARAMETER_ERROR",
        "Unknown package type ${item.packageType}"
      )
    }
  }
}
