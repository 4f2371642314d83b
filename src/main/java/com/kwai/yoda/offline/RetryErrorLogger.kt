package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer as g_2

object RetryErrorLogger : g_2<Throwable> {

    /**
     * Logs each error it receives.
     */
    override fun accept(it: Throwable) {
        YodaLogUtil.e(it)
    }
}
