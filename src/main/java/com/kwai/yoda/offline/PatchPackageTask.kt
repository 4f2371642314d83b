/*
 * Rebuilds a package zip by applying a binary diff patch to the old zip, then checks the result's
 * MD5 against the expected value. As a Callable it returns the new zip file on success. It throws
 * YodaError with code PATCH_ERROR when the patch step or the MD5 check fails.
 */
package com.kwai.yoda.offline

import com.kwai.kdiff.BSDiff
import com.kwai.middleware.skywalker.ext.clear
import com.kwai.middleware.skywalker.utils.MD5Utils
import com.kwai.yoda.YodaError
import com.kwai.yoda.util.YodaLogUtil

import java.io.File
import java.util.concurrent.Callable

class PatchPackageTask(
    private val oldZip: File,
    private val patchFile: File,
    private val newZip: File,
    private val targetMd5: String
) : Callable<File> {

    override fun call(): File {
        YodaLogUtil.i("Start to patch ${oldZip.name} with ${patchFile.name}.")
        val newZipFile = newZip
        // Any leftover output file is cleared first, so the patch writes into a fresh target.
        if (newZipFile.exists()) {
            newZipFile.clear()
        }
        val patchResult = BSDiff.patch(
            oldZip.absolutePath,
            patchFile.absolutePath,
            newZipFile.absolutePath
        )
        // The old zip and the patch file are removed whatever the patch result, so after a failure
        // neither input remains on disk.
        oldZip.clear()
        patchFile.clear()
        if (patchResult != BSDiff.a) {
            YodaLogUtil.i("Patch ${oldZip.name} with ${patchFile.name} fail.")
            throw YodaError(
                "PATCH_ERROR",
                "Patch package fail $patchResult."
            )
        }
        // Even a successful patch step fails here if the produced file's MD5 does not equal
        // targetMd5.
        if (!MD5Utils.checkFileMD5(targetMd5, newZipFile)) {
            YodaLogUtil.i("Patched ${newZipFile.name} md5 is invalid.")
            throw YodaError(
                "PATCH_ERROR",
                "The new zip is invalid."
            )
        }
        YodaLogUtil.i("Patched ${newZipFile.name} success.")
        return newZipFile
    }
}
