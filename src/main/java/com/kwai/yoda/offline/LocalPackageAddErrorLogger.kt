/*
 * Rx error consumer that hands each received Throwable to YodaLogUtil.e.
 */
package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil
import io.reactivex.functions.Consumer

object LocalPackageAddErrorLogger : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    YodaLogUtil.e(e)
  }
}
