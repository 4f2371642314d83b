package app.chat.core;

import com.kwai.imsdk.msg.KwaiMsg;

/**
 * Lets a stored message read its own content again from its content bytes (each kind of message
 * parses its own), so fields that are not stored as columns are filled in.
 */
public class DefaultMessageProcessor implements MessageProcessor {

    @Override
    public KwaiMsg process(KwaiMsg message) {
        if (message != null && message.getContentBytes() != null) {
            message.handleContent(message.getContentBytes());
        }
        return message;
    }
}
