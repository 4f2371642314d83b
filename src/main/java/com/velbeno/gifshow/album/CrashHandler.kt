/*
 * Receives reported exceptions, with or without a Context to handle them in.
 */
package com.velbeno.gifshow.album

import android.content.Context

interface CrashHandler {
    fun onException(throwable: Throwable)
    fun onException(throwable: Throwable, context: Context)
}
