package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer as g_2

object DownloadResultLogger : g_2<OfflinePackageItemDB> {

    /**
     * Logs the hyId and status of each download result.
     */
    override fun accept(it: OfflinePackageItemDB) {
        YodaLogUtil.i("Download ${it.hyId} result ${it.status}")
    }
}
