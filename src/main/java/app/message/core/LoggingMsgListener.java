/*
 * Send callback that only writes each upload progress, send success and send failure event, with
 * its message, to the debug log through AppLog.
 */
package app.message.core;

import com.kwai.imsdk.msg.KwaiMsg;

import app.im.SendCallback;
import app.chat.core.FileMessage;

public class LoggingMsgListener extends SendCallback {

    @Override
    public void onUploadProgress(FileMessage msg, float progress) {
        AppLog.logDebug("onUploadProgress:" + msg + ", progress:" + progress);
    }

    @Override
    public void onSendSuccess(KwaiMsg msg) {
        AppLog.logDebug("onSendSuccess:" + msg);
    }

    @Override
    public void onSendFailed(KwaiMsg msg, int errorCode, String errorMsg) {
        AppLog.logDebug("onSendFailed:" + msg + ", error:" + errorCode + errorMsg);
    }
}
