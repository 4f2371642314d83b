package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import java.util.concurrent.Callable

/**
 * Record last download fail info and update package item status to offline package table
 */
class DownloadFailureRecorder(
  val flow: DownloadFailureFallback,
  val error: Throwable
) : Callable<OfflinePackageItemDB> {
  override fun call(): OfflinePackageItemDB {
    // The patch flag is read when the failure is recorded, not when the fallback was created.
    flow.handler.updateOnDownloadFail(flow.item, flow.isPatch.element, error)
    return flow.item
  }
}
