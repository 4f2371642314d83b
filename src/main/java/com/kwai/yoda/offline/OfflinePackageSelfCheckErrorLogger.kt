package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer as g_2

internal object OfflinePackageSelfCheckErrorLogger : g_2<Throwable> {
    override fun accept(e: Throwable) {
        // Only logs the error; nothing is rethrown or retried here.
        YodaLogUtil.e(e)
    }
}
