package app.chat.core;

import com.kwai.chat.sdk.client.MessageException;
import com.kwai.chat.sdk.client.MessageSDKException;

/** The error code and text an IM Rx chain's failure carries to its callback. */
final class ErrorCodes {
    /** The code of a failure that carries none of its own. */
    static final int UNKNOWN = -1;

    private ErrorCodes() {
    }

    static int codeOf(Throwable throwable) {
        if (throwable instanceof MessageSDKException) {
            return ((MessageSDKException) throwable).getErrorCode();
        }
        if (throwable instanceof MessageException) {
            return ((MessageException) throwable).getErrorCode();
        }
        return UNKNOWN;
    }

    static String textOf(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        String text = throwable.getMessage();
        return text != null ? text : throwable.getClass().getSimpleName();
    }
}
