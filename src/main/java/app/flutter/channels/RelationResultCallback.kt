/*
 * Adapts the friend manager's Boolean callback to a Flutter result: success is sent as a map under
 * the key "result", and failure as error code -1.
 */
package app.flutter.channels

import com.kwai.middleware.azeroth.utils.Callback

import io.flutter.plugin.common.MethodChannel

class RelationResultCallback(private val result: MethodChannel.Result) : Callback<Boolean> {
    fun sendSuccess(success: Boolean) {
        result.success(mapOf("result" to success))
    }

    override fun onFailure(throwable: Throwable) {
        result.error("-1", "errorMsg", throwable.message)
    }

    override fun onSuccess(p0: Boolean?) {
       sendSuccess(p0 as Boolean);
    }
}
