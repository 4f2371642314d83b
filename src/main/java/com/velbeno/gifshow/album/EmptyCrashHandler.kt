/*
 * Default crash handler; both overloads ignore every reported exception.
 */
package com.velbeno.gifshow.album

import android.content.Context

class EmptyCrashHandler : CrashHandler {
    override fun onException(throwable: Throwable) {

    }

    override fun onException(throwable: Throwable, context: Context) {
    }
}
