/*
 * Keeps an origin theme style, extracted from a bundled zip asset into a folder under the
 * theme_resource directory, and applies, removes, saves or clears it on editor projects and style
 * drafts. checkDordaRexStyleFile extracts the zip only when that folder is missing or empty, so it
 * has to run before the path is used for its files. applyTheme runs the smart clip theme call and
 * then puts the project's original audioAssets back. Draft changes are always made between
 * startEdit and commitEdit.
 */
package com.velbeno.gifshow.v3

import app.cache.dir.AppDirManager as FileManager
import com.kuaishou.edit.draft.DordaRexTheme
import com.kwai.plugin.dva.split.SplitAssetHelper
import com.kwai.video.editorsdk2.model.nano.EditorSdk2
import com.kwai.video.ksmemorykit.EditorSmartClipTask
import com.velbeno.gifshow.edit.draft.model.style.DordaRexStyleDraft
import com.velbeno.gifshow.util.CommonUtil
import com.velbeno.utility.Log
import com.velbeno.utility.singleton.Singleton
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream

private const val FILE_NAME = "theme_origin.zip"

private const val TAG = "PhotoMovieUtils"

/**
 * Resolved once, when the class holding it is initialized.
 */
private val ORIGIN_STYLE_PATH =
    Singleton.get(FileManager::class.java).getRootSubDir("theme_resource").absolutePath + "/theme_origin"

object PhotoMovieUtils {
    @JvmStatic
    fun applyOriginThemeWithDordaRex(project: EditorSdk2.VideoEditorProject) {
        applyTheme(project, ORIGIN_STYLE_PATH)
    }

    private fun applyTheme(project: EditorSdk2.VideoEditorProject, styleDir: String) {
        // Saved before the theme call and assigned back after it, so any audioAssets that the call
        // sets are replaced by the original ones.
        val originAudioAssets = project.audioAssets
        EditorSmartClipTask.applyThemeOnProject(project, "", styleDir, "", 0)
        project.audioAssets = originAudioAssets
    }

    @JvmStatic
    fun checkDordaRexStyleFile() {
        val directory = File(ORIGIN_STYLE_PATH)
        // A directory that exists and lists at least one file skips extraction.
        if (directory.exists() && !directory.listFiles().isNullOrEmpty()) {
            return
        }
        // An existing but empty directory is reused and filled again.
        if (!directory.exists()) {
            directory.mkdir()
        }
        unzipAssetFile(FILE_NAME, ORIGIN_STYLE_PATH)
    }

    @JvmStatic
    fun clearOriginThemeWithDordaRex(dordaRexStyleDraft: DordaRexStyleDraft) {
        dordaRexStyleDraft.apply {
            startEdit()
            // Runs inside startEdit and commitEdit, the same bracket the save path uses.
            clear()
            commitEdit()
        }
    }

    @JvmStatic
    fun removeOriginThemeWithDordaRex(project: EditorSdk2.VideoEditorProject) {
        // Runs the same theme call with an empty style directory, and the original audio assets
        // are again restored afterwards.
        applyTheme(project, "")
    }

    @JvmStatic
    fun saveOriginThemeWithDordaRex(dordaRexStyleDraft: DordaRexStyleDraft) {
        dordaRexStyleDraft.apply {
            startEdit()
            (ensureFirstBuilder() as DordaRexTheme.Builder).setDirectory(registerExternalFile(ORIGIN_STYLE_PATH))
            commitEdit()
        }
    }

    /**
     * Each entry is written under targetDirectory by its own name, and directories are created as
     * they are met. IOException is logged, not thrown, and removes the partial extraction so that
     * the next checkDordaRexStyleFile extracts again.
     */
    private fun unzipAssetFile(zipName: String, targetDirectory: String) {
        try {
            val zipInputStream = ZipInputStream(
                SplitAssetHelper.open(
                    com.velbeno.gifshow.util.CommonUtil.context().assets, zipName
                )
            )
            var zipEntry: ZipEntry? = zipInputStream.nextEntry
            while (zipEntry != null) {
                Log.i(TAG, "Unzipping ${zipEntry.name}")
                if (zipEntry.isDirectory) {
                    // Entry names are joined onto targetDirectory as they are, so nested paths
                    // land in matching subfolders; a file entry needs its parent folder to exist
                    // already, for example from an earlier directory entry.
                    val dir = File("$targetDirectory/${zipEntry.name}")
                    if (!dir.isDirectory) {
                        dir.mkdirs()
                    }
                } else {
                    val outputStream = FileOutputStream("$targetDirectory/${zipEntry.name}")
                    var value: Int
                    // Copies one byte at a time until read returns -1, which marks the end of the
                    // current entry.
                    while (zipInputStream.read().also { value = it } != -1) {
                        outputStream.write(value)
                    }
                    zipInputStream.closeEntry()
                    outputStream.close()
                }
                zipEntry = zipInputStream.nextEntry
            }
            zipInputStream.close()
            Log.i(TAG, "Unzipped ${zipEntry?.name}")
        } catch (e: IOException) {
            Log.e(TAG, "unzip", e)
            File(targetDirectory).deleteRecursively()
        }
    }
}
