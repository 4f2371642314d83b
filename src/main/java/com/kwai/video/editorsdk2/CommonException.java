/*
 * Exception that carries a numeric type and a return code with its message; some constructors
 * build the message from a keyword and the code.
 */
package com.kwai.video.editorsdk2;

import android.text.TextUtils;

public class CommonException extends Exception
{
    public static final int ERROR_TYPE_DEFAULT = -1;
    /**
     * The message-only constructor uses this as the retcode.
     */
    public static final int ERROR_NON_NATIVE = -1;

    public final int retcode;
    public final int type;

    public CommonException(int type, int retcode, String message) {
        super(message);

        this.retcode = retcode;
        this.type = type;
    }

    /**
     * For example, keyword export, retcode 3 and message disk full give "export failed with exit
     * code 3, message: disk full"; a null or empty message leaves out the suffix.
     */
    public static String buildMessage(String keyword, int retcode, String message) {
        String m = keyword + " failed with exit code " + retcode;
        if (!TextUtils.isEmpty(message)) {
            m += ", message: " + message;
        }
        return m;
    }

    public CommonException(String keyword, int type, int retcode, String message) {
        this(type, retcode, buildMessage(keyword, retcode, message));
    }

    public CommonException(String keyword, int retcode, String message) {
        this(ERROR_TYPE_DEFAULT, retcode, buildMessage(keyword, retcode, message));
    }

    public CommonException(String keyword, int retcode) {
        this(keyword, retcode, null);
    }

    public CommonException(String message) {
        this(ERROR_TYPE_DEFAULT, ERROR_NON_NATIVE, message);
    }
}
