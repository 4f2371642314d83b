/*
 * Error-resume function for a failed patch download: it clears the shared isPatch flag, then
 * returns a full download of the same item.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class PatchFallbackToFullDownload(
  val step: PackageDownloadFlow
) : Function<Throwable, ObservableSource<out OfflinePackageItemDB>> {
  override fun apply(error: Throwable): Observable<OfflinePackageItemDB> {
    step.isPatch.element = false
    return step.handler.downloadFullPackage(step.item)
  }
}
