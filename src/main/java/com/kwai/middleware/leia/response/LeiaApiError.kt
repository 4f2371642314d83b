package com.kwai.middleware.leia.response

import com.google.gson.JsonObject

/**
 * A failed middleware api call: the kind of failure, the http status and message, the server's
 * result code and message, the body as read, and the cause.
 */
open class LeiaApiError(
    val errorType: String = "UNKNOWN",
    val httpCode: Int = 0,
    val httpMessage: String = "",
    val resultCode: Int = 0,
    val resultMessage: String = "",
    val responseBody: JsonObject? = null,
    cause: Throwable? = null
) : Exception(if (resultMessage.isNotEmpty()) resultMessage else cause?.message ?: errorType, cause)
