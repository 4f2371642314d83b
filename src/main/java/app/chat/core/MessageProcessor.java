package app.chat.core;

import com.kwai.imsdk.msg.KwaiMsg;

/**
 * Prepares a message read back from the store before it is handed to the app.
 */
public interface MessageProcessor {

    KwaiMsg process(KwaiMsg message);
}
