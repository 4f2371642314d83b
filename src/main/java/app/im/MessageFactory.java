/*
 * Builds a non-null KwaiMsg from MessageData and an int status.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

import androidx.annotation.NonNull;

import app.chat.core.client.data.MessageData;

public interface MessageFactory {
    @NonNull
    KwaiMsg createMessage(MessageData data, int status);
}
