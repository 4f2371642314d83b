/*
 * Turns one network package description into a one-item stream, deciding whether to remove, defer,
 * download or leave the package. The item is built from the network data and takes the stored
 * item's zip path and version as its old values. Deferred items are saved as PENDING. Downloads go
 * through the handler, with ManifestContentWriter adding the manifest once a download succeeds.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.logger.YodaLogger
import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.log.OfflinePackageLoadRecord
import com.kwai.yoda.offline.model.NetOfflinePackageInfo
import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Function
import io.reactivex.Observable

class UpdateItemMapper(
    val handler: OfflinePackageHandler,
    private val item: NetOfflinePackageInfo
) : Function<NetOfflinePackageInfo, Observable<OfflinePackageItemDB>> {

    override fun apply(it: NetOfflinePackageInfo): Observable<OfflinePackageItemDB> {
        YodaLogUtil.i("Start to handle offline package ${item.hyId}.")
        val historyItem = handler.packageDao.getByHyId(it.hyId)
        val item = OfflinePackageItemDB.fromNet(it)
        if (historyItem != null) {
            item.oldZipFilepath = historyItem.zipFilepath
            item.oldVersion = historyItem.version
        }
        // An empty package URL means removal: the package is deleted, a REMOVE error record is
        // reported, and the item is emitted as it stands.
        if (item.packageUrl.isEmpty()) {
            handler.removePackage(item.hyId)
            YodaLogger.reportOfflinePackageLoadEvent(
                OfflinePackageLoadRecord.createError(
                    "REMOVE",
                    item,
                    "Remove offline package ${it.hyId}."
                )
            )
            return Observable.just(item)
        }
        if (handler.shouldDownload(historyItem, item)) {
            // Lazy packages and packages waiting for Wi-Fi are both persisted as PENDING without
            // being downloaded.
            if (item.isLazyLoad()) {
                item.status = "PENDING"
                handler.packageDao.insertOrReplace(item)
                return Observable.just(item)
            } else if (handler.shouldWaitWifi(item)) {
                item.status = "PENDING"
                handler.packageDao.insertOrReplace(item)
                return Observable.just(item)
            } else {
                return handler.downloadPackage(item).doOnNext(ManifestContentWriter(this, it))
            }
        }
        // Items the handler decides not to download are emitted as built and are not saved.
        return Observable.just(item)
    }
}
