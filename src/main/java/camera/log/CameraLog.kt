/*
 * Logging wrapper over android.util.Log under one fixed tag. Each message is prefixed with its
 * sub-tag and the calling thread's name. For example, debug("X", "hi") on thread main logs
 * "[X][Thread: main] hi".
 */
package camera.log

import android.util.Log

/***********************************************
 * log输出类
 *
 * @see  Log
 * ***********************************************/
object CameraLog {
    private var tag = "VMelriVan"
    private var errorPrefix = "VIVO_ERROR:"
    private var warnPrefix = "VIVO_WARN:"
    private var runtimeExceptionTag = "VIVO_RUNTIME_EXCEPTION"
    /**
     * Only debug, info and verbose check this flag. Error and warn always log.
     */
    var enabled = true
    @JvmStatic
    fun debug(subTag: String, message: String) {
        if (enabled) {
            Log.d(tag, "[$subTag][Thread: ${Thread.currentThread().name}] $message")
        }
    }

    @JvmStatic
    fun error(subTag: String, message: String) {
        // Written even when enabled is false, with the error prefix placed before the message.
        Log.e(tag, "[$subTag][Thread: ${Thread.currentThread().name}] $errorPrefix $message")
    }

    @JvmStatic
    fun info(subTag: String, message: String) {
        if (enabled) {
            Log.i(tag, "[$subTag][Thread: ${Thread.currentThread().name}] $message")
        }
    }

    @JvmStatic
    fun verbose(subTag: String, message: String) {
        if (enabled) {
            Log.v(tag, "[$subTag][Thread: ${Thread.currentThread().name}] $message")
        }
    }

    @JvmStatic
    fun warn(subTag: String, message: String) {
        Log.w(tag, "[$subTag][Thread: ${Thread.currentThread().name}] $warnPrefix $message")
    }

    @JvmStatic
    fun fail(e:String){
        // Always throws a RuntimeException whose message is the runtime-exception tag followed by
        // e, so this never returns.
        throw RuntimeException("$runtimeExceptionTag $e")
    }
}
