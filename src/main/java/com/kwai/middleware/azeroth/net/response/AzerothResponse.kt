/*
 * Wraps data that did not come from a request in a response object, setting result code 1 and a
 * default message that callers may override.
 */
package com.kwai.middleware.azeroth.net.response

import com.kwai.middleware.leia.response.LeiaResponse

class AzerothResponse<T> : LeiaResponse<T>() {
  companion object {
    @JvmStatic
    fun <T> buildByData(data: T, message: String = "Response from outer data"): AzerothResponse<T> {
      val rsp = AzerothResponse<T>()
      rsp.resultCode = 1
      rsp.data = data
      rsp.message = message
      return rsp
    }
  }
}
