/*
 * Consumer that writes one info log line for each package item it receives, naming the item's hyId
 * and status.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer

object DownloadResultLogger : Consumer<OfflinePackageItemDB> {

    override fun accept(it: OfflinePackageItemDB) {
        YodaLogUtil.i("Download ${it.hyId} result ${it.status}")
    }
}
