/*
 * Runtime exception holding a message; printing it to a writer outputs that message with frame
 * markers removed, so '#0 main' becomes 'main'.
 */
package com.kuaishou.flutter.apm.exception;

import java.io.PrintWriter;

public class FlutterException extends RuntimeException {
    public final String mErrorMessage;

    public FlutterException(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    @Override
    public void printStackTrace(PrintWriter s) {
        // 去掉栈帧序号后输出
        s.print(mErrorMessage.replaceAll("#\\d+\\s*", ""));
    }
}
