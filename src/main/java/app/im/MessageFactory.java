package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

import d.b.a_2;

import app.message.data.MessageData;

public interface MessageFactory {
    /**
     * Builds a message from data with the given status.
     */
    @a_2
    KwaiMsg createMessage(MessageData data, int status);
}
