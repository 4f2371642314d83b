/*
 * LeiaApiError subclass used in Azeroth callbacks; every field has a default, and fromLeia copies
 * all seven fields of a Leia error, cause included.
 */
package com.kwai.middleware.azeroth.net.response

import com.google.gson.JsonObject
import com.kwai.middleware.leia.response.LeiaApiError

class AzerothApiError(
  errorType: String = "UNKNOWN",
  httpCode: Int = 0,
  httpMessage: String = "",
  resultCode: Int = 0,
  resultMessage: String = "",
  responseBody: JsonObject? = null,
  cause: Throwable? = null
) : LeiaApiError(errorType, httpCode, httpMessage, resultCode, resultMessage, responseBody, cause) {
  companion object {

    @JvmStatic
    fun fromLeia(e: LeiaApiError): AzerothApiError {
      return AzerothApiError(
          e.errorType,
          e.httpCode,
          e.httpMessage,
          e.resultCode,
          e.resultMessage,
          e.responseBody,
          e.cause
      )
    }

  }
}
