package app.im.sdk.core;

import com.kwai.chat.components.mylogger.MyLog;
import com.kwai.imsdk.msg.KwaiMsg;

import app.im.SendCallback;

/**
 * The callback a send gets when the caller gave none: it logs how the send ended.
 */
public class DefaultSendCallback extends SendCallback {

    private static final String TAG = "DefaultSendCallback";

    @Override
    public void onSendFailed(KwaiMsg message, int errorCode, String errorMessage) {
        MyLog.e(TAG, "send failed: " + describe(message) + " code=" + errorCode + " " + errorMessage);
    }

    @Override
    public void onSendSuccess(KwaiMsg message) {
        MyLog.d(TAG, "sent: " + describe(message));
    }

    private static String describe(KwaiMsg message) {
        return message == null ? "null" : "target=" + message.getTarget() + " clientSeq=" + message.getClientSeq();
    }
}
