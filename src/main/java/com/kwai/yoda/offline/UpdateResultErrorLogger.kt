package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer as g_2

object UpdateResultErrorLogger : g_2<Throwable> {

    override fun accept(it: Throwable) {
        // Logs an error raised by the update stream.
        YodaLogUtil.e(it)
    }
}
