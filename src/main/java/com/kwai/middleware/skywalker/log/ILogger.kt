/*
 * Logging backend that DLog forwards its calls to, one method per level.
 */
package com.kwai.middleware.skywalker.log

interface ILogger {

  fun d(msg: String?)

  fun v(msg: String?)

  fun i(msg: String?)

  fun w(msg: String?)

  fun e(msg: String?, t: Throwable)
}
