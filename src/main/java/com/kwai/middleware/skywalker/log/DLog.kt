/*
 * Sends log calls to the logger that has been set; until one is assigned, every call does nothing.
 */
package com.kwai.middleware.skywalker.log

object DLog {

  var logger: ILogger? = null

  fun d(msg: String?) {
    logger?.d(msg)
  }

  fun v(msg: String?) {
    logger?.v(msg)
  }

  fun i(msg: String?) {
    logger?.i(msg)
  }

  fun w(msg: String?) {
    logger?.w(msg)
  }

  fun e(msg: String?, t: Throwable) {
    logger?.e(msg, t)
  }

  fun e(msg: String?) {
    // Pairs the message with a new UnknownError, so the logger always receives a Throwable.
    e(msg, UnknownError())
  }

  fun e(t: Throwable) {
    e(null, t)
  }

}
