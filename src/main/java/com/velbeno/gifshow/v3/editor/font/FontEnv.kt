package com.velbeno.gifshow.v3.editor.font

import app.cache.dir.AppDirManager as FileManager
import com.velbeno.utility.singleton.Singleton
import java.io.File

internal object FontEnv {

    const val BIZ_TYPE = "FONT"

    @JvmStatic
    val fontSavePath: File by lazy {
        Singleton.get(FileManager::class.java).getGdataSubDir(".fonts")
    }
}
