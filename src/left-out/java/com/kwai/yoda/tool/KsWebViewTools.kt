/*
 * Reports the web view version name, taking the core version or the SDK version depending on a
 * logger flag; any throwable is logged and returns an empty string.
 */
package com.kwai.yoda.tool

import com.kuaishou.webkit.extension.KwSdk
import com.kwai.yoda.logger.YodaLogger
import com.kwai.yoda.util.YodaLogUtil

object KsWebViewTools {
  @JvmStatic
  fun getWebViewVersion(): String {
    try {
      val version = if (YodaLogger.useKsWebView()) KwSdk.getCoreVersionName() else KwSdk.getVersionName()
      return version
    } catch (ex: Throwable) {
      YodaLogUtil.i("", "getWebViewVersion, e:${ex.message}")
      return ""
    }
  }
}
