package com.velbeno.gifshow.v3.editor.font

import app.cache.dir.AppDirManager as FileManager
import com.velbeno.utility.singleton.Singleton
import java.io.File

object FontEnv {

    const val BIZ_TYPE = "FONT"

    private val savePath: File by lazy {
        Singleton.get(FileManager::class.java).getGdataSubDir(".fonts")
    }

    /** The folder the editor's font files are kept in. */
    @JvmStatic
    fun getFontSavePath(): File = savePath
}
