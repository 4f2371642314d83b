/*
 * Downloads the patch archive described by the pair's patch item into the package zip folder,
 * under a filename built from the patch URL and its MD5, and honours the package item's Wi-Fi-only
 * flag. Results are observed on the handler's offline scheduler. PatchCostRecorder then maps them,
 * receiving this function, the original input pair and the target file.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.db.OfflinePackagePatchItemDB

import io.reactivex.functions.Function
import io.reactivex.Observable

import java.io.File

class DownloadPatchPackageFunction(
    private val handler: OfflinePackageHandler,
    val item: OfflinePackageItemDB
) : Function<Pair<File, OfflinePackagePatchItemDB>, Observable<Pair<File, File>>> {

    override fun apply(it: Pair<File, OfflinePackagePatchItemDB>): Observable<Pair<File, File>> {
        val patchItem = it.second
        val newZipFile = File(
            OfflinePackageHandler.getPackageZipFolder(),
            OfflinePackageHandler.getZipFilename(
                patchItem.patchPackageUrl,
                patchItem.md5
            )
        )
        return handler.downloadZipFile(
            patchItem.patchPackageUrl,
            newZipFile.parentFile?.absolutePath ?: "",
            newZipFile.name,
            item.onlyWifi()
        )
            .observeOn(handler.mOfflineSchedulers)
            .map(PatchCostRecorder(this, it, newZipFile))
    }
}
