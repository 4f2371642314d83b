/*
 * Rx consumer that, for each Unit, logs an info message with the hyId and version of the info it
 * was built with.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.offline.model.LocalOfflinePackageInfo
import com.kwai.yoda.util.YodaLogUtil
import io.reactivex.functions.Consumer

class LocalPackageAddedLogger(val info: LocalOfflinePackageInfo) : Consumer<Unit> {
  override fun accept(unit: Unit) {
    YodaLogUtil.i("Add local offline package ${info.hyId} - ${info.version}.")
  }
}
