/*
 * Adapts the Object-typed send events of SendCallback2 to KwaiMsg-typed methods by casting, so a
 * non-KwaiMsg argument throws ClassCastException. Subclasses must handle success and failure,
 * while onSending and onUploadProgress default to doing nothing.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

import app.chat.core.FileMessage;

public abstract class SendCallback extends SendCallback2 {

    public void onSendFailed(Object message, int errorCode, String errorMessage) {
        onSendFailed((KwaiMsg) message, errorCode, errorMessage);
    }

    public void onSendSuccess(Object message) {
        onSendSuccess((KwaiMsg) message);
    }

    @Override
    public void onSending(Object message) {
        onSending((KwaiMsg) message);
    }

    @Override
    public void onSending(KwaiMsg KsMessage) {

    }

    public void onUploadProgress(FileMessage message, float progress) {

    }

    public abstract void onSendFailed(KwaiMsg message, int errorCode, String errorMessage);

    public abstract void onSendSuccess(KwaiMsg message);
}
