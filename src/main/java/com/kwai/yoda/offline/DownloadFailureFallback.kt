/*
 * Error-resume function that swaps a failed download stream for one that records the failure and
 * then emits the same item, so the stream continues without the error.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import kotlin.jvm.internal.Ref

class DownloadFailureFallback(
  val handler: OfflinePackageHandler,
  val item: OfflinePackageItemDB,
  val isPatch: Ref.BooleanRef
) : Function<Throwable, ObservableSource<out OfflinePackageItemDB>> {
  override fun apply(e: Throwable): Observable<OfflinePackageItemDB> {
    // fromCallable defers the recording until subscription, so isPatch is read at that point
    // rather than now.
    return Observable.fromCallable(DownloadFailureRecorder(this, e))
  }
}
