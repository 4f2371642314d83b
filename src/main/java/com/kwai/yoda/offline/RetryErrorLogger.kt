/*
 * Consumer that logs each received throwable at error level through YodaLogUtil.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer

object RetryErrorLogger : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        YodaLogUtil.e(it)
    }
}
