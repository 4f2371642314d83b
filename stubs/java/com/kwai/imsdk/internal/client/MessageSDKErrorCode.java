// Stands in for the IM SDK's table of local error codes (code and text of each failure the SDK
// reports without asking the server). SEND_MSG_TIMEOUT is the app's own IMConstants value; the
// other numbers are this stand-in's own.
package com.kwai.imsdk.internal.client;

public final class MessageSDKErrorCode {

    private MessageSDKErrorCode() {
    }

    public enum ERROR {
        NOT_LOGIN(1000, "user not login"),
        NO_NETWORK(1002, "no network"),
        SEND_MSG_TIMEOUT(1003, "send message time out"),
        MSG_BODY_WRONGFUL(1004, "message body wrongful"),
        DATABASE_OPEN_FAIL(1005, "database open fail");

        public final int code;
        public final String msg;

        ERROR(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }
    }
}
