package com.kwai.middleware.azeroth.crash

import androidx.annotation.Keep
import androidx.annotation.MainThread

/**
 * 捕获自定义的 Error，规避 try-catch 时崩溃并上报的风险
 */
interface IKwaiCrashHandler {
  /**
   * crash phantom monitor. this method only
   * report the crash, but you should consider
   * using wrapper to run the anxious task.
   * 注意这个方法原意是捕获 crash 异常上报，但实际上只负责上报。需要自行将会引起闪退的代码包裹在「安全的」(不会引起闪退的代码) CrashHandler Wrapper
   *
   * @param e crash throwable
   */
  @Keep
  @MainThread
  public fun onFakeError(e: Throwable)

  /**
   * 自定义 Error，捕获这些自定义的 Error 以区分真的 Crash，减少上报
   */
  @Keep
  @MainThread
  public fun onCaughtError(e: Throwable)
}
