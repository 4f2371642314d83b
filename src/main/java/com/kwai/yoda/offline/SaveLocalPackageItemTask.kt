/*
 * Callable that inserts or replaces the item through the handler's packageDao. Only when the
 * item's status is "DOWNLOADED" does it also add a manifest item, built from the flow's info and
 * the manifest content map for that hyId.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.ManifestItemDB
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import java.util.concurrent.Callable

/** Task to save local offline package. */
class SaveLocalPackageItemTask(
  val flow: LocalPackageSaveFlow,
  val item: OfflinePackageItemDB
) : Callable<Unit> {
  override fun call() = insertItem()

  private fun insertItem() {
    flow.handler.packageDao.insertOrReplace(item)

    if (item.status == "DOWNLOADED") {
      flow.handler.run {
        addManifestContent(ManifestItemDB.fromPackageInfo(
          flow.info, getManifestContentMap(flow.info.hyId)))
      }
    }
  }
}
