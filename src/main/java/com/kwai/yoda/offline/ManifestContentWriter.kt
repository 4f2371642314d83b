package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.ManifestItemDB
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.model.NetOfflinePackageInfo

import io.reactivex.functions.Consumer as g_2

class ManifestContentWriter(
    private val parent: UpdateItemMapper,
    private val info: NetOfflinePackageInfo
) : g_2<OfflinePackageItemDB> {

    /**
     * Only a DOWNLOADED item adds manifest content, built from the network info and the map stored
     * under its hyId; other statuses pass untouched.
     */
    override fun accept(it: OfflinePackageItemDB) {
        if (it.status == "DOWNLOADED") {
            parent.handler.addManifestContent(
                ManifestItemDB.fromPackageInfo(
                    info,
                    parent.handler.getManifestContentMap(info.hyId)
                )
            )
        }
    }
}
