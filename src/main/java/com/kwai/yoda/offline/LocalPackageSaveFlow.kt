/*
 * For a package item, logs the start and returns a deferred stream that saves the item through
 * SaveLocalPackageItemTask. It marks the item downloaded on success or failed on error, with the
 * patch flag false either way.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.model.LocalOfflinePackageInfo
import com.kwai.yoda.util.YodaLogUtil
import io.reactivex.Observable
import io.reactivex.functions.Function

class LocalPackageSaveFlow(
  val handler: OfflinePackageHandler,
  val info: LocalOfflinePackageInfo
) : Function<OfflinePackageItemDB, Observable<Unit>> {
  override fun apply(item: OfflinePackageItemDB): Observable<Unit> {
    YodaLogUtil.i("Start to add local offline package ${info.hyId}.")
    // The save runs only on subscription, and doOnError records the failure while still passing
    // the error downstream.
    return Observable.fromCallable(SaveLocalPackageItemTask(this, item))
      .doOnNext(MarkLocalPackageDownloaded(this, item))
      .doOnError(MarkLocalPackageDownloadFailed(this, item))
  }
}
