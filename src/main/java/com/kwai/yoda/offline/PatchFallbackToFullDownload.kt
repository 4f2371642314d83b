package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import i.c.Observable
import i.c.ObservableSource
import i.c.d.Function

class PatchFallbackToFullDownload(
  val step: PackageDownloadFlow
) : Function<Throwable, ObservableSource<out OfflinePackageItemDB>> {
  override fun apply(error: Throwable): Observable<OfflinePackageItemDB> {
    // Cleared before the full download starts, so the success mapper records a non-patch result.
    step.isPatch.element = false
    return step.handler.downloadFullPackage(step.item)
  }
}
