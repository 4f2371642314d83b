/*
 * Unzips a package archive into a target directory, first deleting any earlier contents there, and
 * returns that directory. It throws YodaError UNZIP_ERROR when CompressUtils reports failure or
 * the directory is missing or empty afterwards.
 */
package com.kwai.yoda.offline

import com.kwai.middleware.skywalker.ext.clear
import com.kwai.middleware.skywalker.ext.fileSize
import com.kwai.middleware.skywalker.utils.CompressUtils
import com.kwai.yoda.YodaError
import com.kwai.yoda.util.YodaLogUtil

import java.io.File
import java.util.concurrent.Callable

class UnzipPackageCallable(private val zipFile: File,
                           private val unzipDir: File) : Callable<File> {
    @Throws(YodaError::class)
    override fun call(): File {
        YodaLogUtil.i("Start to unzip ${zipFile.name}")

        //If there is unzip file, clear it
        if (unzipDir.exists()) {
            unzipDir.clear()
        }

        //Unzip file
        if (!CompressUtils.unzipFolder(zipFile.absolutePath, unzipDir.absolutePath)) {
            YodaLogUtil.i("Unzip ${zipFile.name} fail.")
            throw  YodaError("UNZIP_ERROR", "Unzip package fail.")
        }

        // Catches an unzip that reports success but writes nothing.
        if (!unzipDir.exists() || unzipDir.fileSize() <= 0) {
            YodaLogUtil.i("Unzip ${zipFile.name} fail.")
            throw YodaError("UNZIP_ERROR", "Unzip package fail.")
        }

        YodaLogUtil.i("Unzip ${zipFile.name} success.")

        return unzipDir
    }
}
