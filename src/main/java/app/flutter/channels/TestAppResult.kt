/*
 * Logs the outcome of one call made by TestAppChannel; success and error are only logged.
 */
package app.flutter.channels

import app.log.AppLogger

import io.flutter.plugin.common.MethodChannel

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TestAppResult(private val owner: TestAppChannel, private val method: String, private val arguments: Any?) : MethodChannel.Result {
    /**
     * Cleared once the first retry is scheduled, so a later notImplemented on the same result only
     * logs.
     */
    private var pending = true

    override fun success(result: Any?) {
        AppLogger.tag("TestAppChannel").info("result = $result")
    }

    override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) {
        AppLogger.tag("TestAppChannel").info("$errorCode, $errorMessage, $errorDetails")
    }

    override fun notImplemented() {
        AppLogger.tag("TestAppChannel").info("notImplemented $method $pending")
        if (pending) { // retry once per result after 100 ms
            // The retry runs on the main dispatcher, the thread on which MethodChannel calls must
            // be made.
            MainScope().launch {
                delay(100)
                owner.invokeMethod(method, arguments)
            }
            pending = false
        }
    }
}
