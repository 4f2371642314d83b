package com.kwai.yoda.offline

import com.kwai.yoda.offline.db.OfflinePackageItemDB
import com.kwai.yoda.offline.db.OfflinePackagePatchItemDB

import io.reactivex.functions.Function as o_2
import io.reactivex.Observable as q_2

import java.io.File

/**
 * Downloads the patch for one package item; the pair's second part is the patch record that
 * supplies the URL and md5.
 */
class DownloadPatchPackageFunction(
    private val handler: OfflinePackageHandler,
    val item: OfflinePackageItemDB
) : o_2<Pair<File, OfflinePackagePatchItemDB>, q_2<Pair<File, File>>> {

    override fun apply(it: Pair<File, OfflinePackagePatchItemDB>): q_2<Pair<File, File>> {
        val patchItem = it.second
        // The target name is built from the patch URL and md5, inside the shared package zip
        // folder.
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
