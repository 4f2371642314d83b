// Stands in for the IM SDK's text message (message type 0): the text is its content.
package com.kwai.imsdk.msg;

import java.nio.charset.StandardCharsets;

public class TextMsg extends KwaiMsg {
    public TextMsg(int targetType, String target, String text) {
        super(targetType, target);
        setMsgType(0);
        setText(text);
        setContentBytes(text == null ? new byte[0] : text.getBytes(StandardCharsets.UTF_8));
    }

    public TextMsg(int targetType, String target, String text, byte[] extra) {
        this(targetType, target, text);
        setExtra(extra);
    }

    /** A text message read back from the store; its text is its content. */
    public TextMsg(app.chat.core.client.data.MessageData data) {
        super(data);
        if (getText() == null && getContentBytes() != null) {
            setText(new String(getContentBytes(), StandardCharsets.UTF_8));
        }
    }

    @Override
    public String getName() {
        return "imsdk_text_msg";
    }
}
