/*
 * Bridges an IM success callback to a Flutter channel result: true on success, or the code as a
 * string plus the message on error.
 */
package app.message

import app.im.SuccessCallback

class ChannelResultCallback2(private val channelResult: io.flutter.plugin.common.MethodChannel.Result) : SuccessCallback {

    override fun onError(code: Int, errMsg: String) {
        channelResult.error(code.toString(),errMsg,errMsg)
    }

    override fun onSuccess() {
        channelResult.success(true)
    }
}
