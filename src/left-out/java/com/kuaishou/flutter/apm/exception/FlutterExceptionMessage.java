/*
 * Tags exception reports of this type with the prefix FLUTTER_.
 */
package com.kuaishou.flutter.apm.exception;

import com.kwai.breakpad.message.ExceptionMessage;

public class FlutterExceptionMessage extends ExceptionMessage {
    @Override
    public String getTypePrefix() {
        return "FLUTTER_";
    }
}
