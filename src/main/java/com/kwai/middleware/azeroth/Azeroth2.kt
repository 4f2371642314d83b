package com.kwai.middleware.azeroth

import android.content.Context
import com.kwai.middleware.azeroth.download.IKwaiDownloader
import com.kwai.middleware.azeroth.download.StandInKwaiDownloader

/**
 * The middleware's Kotlin entry: the app's context (from [Azeroth]'s init) and the downloader
 * that the middlewares' file downloads go through.
 */
object Azeroth2 {

    @JvmStatic
    val appContext: Context
        get() = Azeroth.get().context

    @JvmStatic
    var downloader: IKwaiDownloader? = StandInKwaiDownloader()
}
