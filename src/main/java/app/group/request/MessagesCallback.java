/*
 * Callback that gets an int from value and a list of messages.
 */
package app.group.request;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.List;

public interface MessagesCallback {
    void onMessages(int from, List<KwaiMsg> messages);
}
