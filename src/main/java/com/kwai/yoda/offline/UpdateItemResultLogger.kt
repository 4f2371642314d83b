package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer as g_2

object UpdateItemResultLogger : g_2<OfflinePackageItemDB> {

    /**
     * Logs the hyId and resulting status of each handled item.
     */
    override fun accept(it: OfflinePackageItemDB) {
        YodaLogUtil.i("Handle offline package ${it.hyId} - ${it.status}")
    }
}
