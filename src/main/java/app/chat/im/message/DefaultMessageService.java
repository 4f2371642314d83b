package app.chat.im.message;

import com.kwai.imsdk.msg.KwaiMsg;

/**
 * Copies a message with its own clone (a field-by-field copy of the same message class).
 */
public class DefaultMessageService implements MessageService {

    @Override
    public KwaiMsg cloneMessage(KwaiMsg message) {
        return message == null ? null : message.clone();
    }
}
