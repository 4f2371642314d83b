// Stands in for Anko (org.jetbrains.anko, not served): runOnUiThread from Anko's AsyncKt, with
// Anko's meaning: runs f with the context on the main thread (at once when already there).
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        f()
    } else {
        Handler(Looper.getMainLooper()).post { f() }
    }
}
