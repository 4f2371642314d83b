/*
 * Writes a file's absolute path and size onto the captured package item and returns that same
 * instance, so every call mutates one shared item.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.skywalker.ext.fileSize
import com.kwai.yoda.offline.db.OfflinePackageItemDB

import io.reactivex.functions.Function

import java.io.File

class PatchFileToItemFunction(private val item: OfflinePackageItemDB) :
    Function<File, OfflinePackageItemDB> {

    override fun apply(it: File): OfflinePackageItemDB {
        item.filepath = it.absolutePath
        item.size = it.fileSize()
        return item
    }
}
