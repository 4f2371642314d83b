/*
 * Reports a client error as a custom stat event under one fixed key, with text built as the
 * message, then the class and method parts if present.
 */
package com.velbeno.gifshow.music.utils

import com.velbeno.gifshow.log.Logger

object MusicErrorStat {
    const val STAT_KEY = "music_client_error"
    fun logError(className: String? = "", method: String? = "", message: String) {
        var builder = "msg:$message "
        // A null value skips its part, but the default empty string still adds "class: " with
        // nothing after it.
        if (className != null) {
            builder += "class:$className "
        }
        if (method != null) {
            builder += "method:$method "
        }
        Logger.logCustomStatEvent(STAT_KEY, builder)
    }
}
