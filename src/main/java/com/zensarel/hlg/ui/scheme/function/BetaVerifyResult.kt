/*
 * Holds one process-wide verification result; setting result raises didVerify, and
 * getAndClearResult lowers only that flag.
 */
package com.zensarel.hlg.ui.scheme.function

object BetaVerifyResult {
    var didVerify = false
    var result = false
        set(value) {
            didVerify = true
            field = value
        }

    fun getAndClearResult(): Boolean {
        didVerify = false
        return result
    }

}
