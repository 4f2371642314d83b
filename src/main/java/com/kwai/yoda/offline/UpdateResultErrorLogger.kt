/*
 * Consumer that logs each received throwable at error level, with no other handling.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer

object UpdateResultErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        YodaLogUtil.e(it)
    }
}
