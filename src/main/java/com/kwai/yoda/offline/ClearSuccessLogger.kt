/*
 * Rx consumer that logs one fixed clear-offline-package info message for each Unit it receives.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil
import io.reactivex.functions.Consumer

object ClearSuccessLogger : Consumer<Unit> {
  override fun accept(unit: Unit) {
    YodaLogUtil.i("Clear offline package.")
  }
}
