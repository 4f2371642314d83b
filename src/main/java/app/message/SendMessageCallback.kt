/*
 * Relays each stage of a message send to Flutter as sendMsgState JSON with the serialized message:
 * 3 on start, 0 while sending, 1 on success and 2 on failure. When the plugin has no event sink,
 * nothing is sent to Flutter.
 */
package app.message

import app.im.SendCallback
import app.util.ToastUtils2
import com.google.gson.Gson
import com.kwai.imsdk.msg.KwaiMsg
import com.zensarel.hlg.MainAppLike
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SendMessageCallback(private val plugin:ImChatPlugin) : SendCallback() {


    override fun onSendFailed(msg: KwaiMsg?, code: Int, errMsg: String?) {// 消息发送失败时回调
        val gSon = Gson()
        // msg may be null here; Gson then writes null, so Flutter receives "msg":null.
        val json = gSon.toJson(msg)
        val mEventSink = ImChatPlugin.getEventSink(plugin)
        if (mEventSink != null) {
            mEventSink.success("{\"sendMsgState\":2,\"msg\":${json}}")
        }
        // A non-empty error text is also shown as a toast on the main thread through MainScope;
        // null or empty text shows nothing.
        if (!errMsg.isNullOrEmpty()) {
            MainScope().launch { ToastUtils2.showToast(MainAppLike.getContext(), errMsg) }
        }
    }

    override fun onSending(kwaiMsg: KwaiMsg) {
        val gSon = Gson()
        val json = gSon.toJson(kwaiMsg)
        val mEventSink = ImChatPlugin.getEventSink(plugin)
        mEventSink?.success("{\"sendMsgState\":0,\"msg\":${json}}")
    }


    override fun onSendSuccess(msg: KwaiMsg) {
        val gSon = Gson()
        val json = gSon.toJson(msg)
        val mEventSink = ImChatPlugin.getEventSink(plugin)
        mEventSink?.success("{\"sendMsgState\":1,\"msg\":${json}}")

    }

    override fun onSendStart(kwaiMsg: KwaiMsg) {
        val gSon = Gson()
        val json = gSon.toJson(kwaiMsg)
        val mEventSink = ImChatPlugin.getEventSink(plugin)
        mEventSink?.success("{\"sendMsgState\":3,\"msg\":${json}}")
    }


}
