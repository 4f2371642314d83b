/*
 * Open hook supplying Gson; the default builds a new Gson on every call.
 */
package com.velbeno.gifshow.album

import com.google.gson.Gson

open class ExtraConfig {
    open fun getGson(): Gson {
        return Gson()
    }
}
