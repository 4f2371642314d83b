package com.kwai.yoda.offline

import com.kwai.yoda.util.YodaLogUtil
import i.c.d.Consumer

/**
 * Logs a package task error; nothing is retried or rethrown here.
 */
object PackageTaskErrorLogger : Consumer<Throwable> {
  override fun accept(e: Throwable) {
    YodaLogUtil.e(e)
  }
}
