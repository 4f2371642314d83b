package app.chat.im.message;

import com.kwai.imsdk.msg.KwaiMsg;

/**
 * Message operations the IM code asks of the message layer.
 */
public interface MessageService {

    /** A copy of the message that can be changed without touching the original. */
    KwaiMsg cloneMessage(KwaiMsg message);
}
