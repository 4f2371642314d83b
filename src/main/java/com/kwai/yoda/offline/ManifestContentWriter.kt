/*
 * Once a package item reports status DOWNLOADED, this consumer builds a manifest record from the
 * network package info and the handler's current manifest content map for that hyId. It then
 * stores that record through the handler. Items with any other status pass through with no effect.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.ManifestItemDB
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.model.NetOfflinePackageInfo

import io.reactivex.functions.Consumer

class ManifestContentWriter(
    private val parent: UpdateItemMapper,
    private val info: NetOfflinePackageInfo
) : Consumer<OfflinePackageItemDB> {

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
