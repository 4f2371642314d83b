package com.kwai.yoda.tool

import com.kwai.yoda.bridge.YodaException

/**
 * Gives bridge error replies a numeric code for any throwable.
 */
fun Throwable.getCode(): Int {
    return if (this is YodaException) {
        this.result
    } else {
        // fallback code for throwables that are not YodaException
        125002
    }
}
