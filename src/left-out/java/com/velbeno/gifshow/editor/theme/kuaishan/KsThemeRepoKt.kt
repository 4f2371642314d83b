@file:JvmName("KsThemeRepoKt")

package com.velbeno.gifshow.editor.theme.kuaishan

import app.cache.dir.AppDirManager
import com.velbeno.utility.singleton.Singleton

/**
 * This must equal the source string passed to createKuaiShanProject, or cancelAllDownloads misses
 * those downloads.
 */
const val DOWNLOAD_SOURCE_TYPE: String = "KuaiShanTheme"

const val TAG = "KsThemeRepo"

/**
 * Resolved once, when the file's class is first loaded.
 */
@JvmField
val ORIGIN_STYLE_PATH = Singleton.get(
    AppDirManager::class.java
).getRootSubDir(".ai_cut_resource")
    .absolutePath + "/test_theme"
