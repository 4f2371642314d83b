/*
 * Send callback for KwaiMsg. onSendStart defaults to doing nothing, and a call with a KwaiMsg
 * argument binds to the KwaiMsg overload of onSending.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

public abstract class SendCallback2 implements TypedCallback<KwaiMsg> {
    public void onSendStart(KwaiMsg msg) {
    }

    public abstract void onSending(Object image_info);

    public abstract void onSending(KwaiMsg msg);
}
