/*
 * A TextMsg subtype with no fields or behaviour of its own. Each constructor passes its arguments
 * unchanged to the matching TextMsg constructor.
 */
package com.kwai.imsdk.msg;

import app.chat.core.client.data.MessageData;

public class NoticeMsg extends TextMsg {

    public NoticeMsg(MessageData messageData) {
        super(messageData);
    }

    public NoticeMsg(int targetType, String target, String text) {
        super(targetType, target, text);
    }

    public NoticeMsg(int targetType, String target, String text, byte[] ext) {
        super(targetType, target, text, ext);
    }
}
