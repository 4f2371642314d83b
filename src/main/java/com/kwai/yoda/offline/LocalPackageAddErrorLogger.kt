package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil
import i.c.d.Consumer

/**
 * Logs a failure to add a local package; nothing is retried here.
 */
object LocalPackageAddErrorLogger : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    YodaLogUtil.e(e)
  }
}
