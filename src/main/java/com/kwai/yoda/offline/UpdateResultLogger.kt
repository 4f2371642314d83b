/*
 * Consumer that logs, at info level, the hyId of each network package info passing through.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.model.NetOfflinePackageInfo
import com.kwai.yoda.util.YodaLogUtil

import io.reactivex.functions.Consumer

object UpdateResultLogger : Consumer<NetOfflinePackageInfo> {

    override fun accept(it: NetOfflinePackageInfo) {
        YodaLogUtil.i("Send offline package ${it.hyId}")
    }
}
