/*
 * Consumer that logs, at info level, the hyId and resulting status of each handled package item.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer

object UpdateItemResultLogger : Consumer<OfflinePackageItemDB> {

    override fun accept(it: OfflinePackageItemDB) {
        YodaLogUtil.i("Handle offline package ${it.hyId} - ${it.status}")
    }
}
