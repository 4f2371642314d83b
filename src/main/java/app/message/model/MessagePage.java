/*
 * Holds a list of messages together with a total count. total is passed in separately, so it need
 * not equal the list size; the list is stored as passed.
 */
package app.message.model;

import com.kwai.imsdk.msg.KwaiMsg;

import java.util.List;

import androidx.annotation.NonNull;

public class MessagePage {
    public final List<KwaiMsg> messages;
    public final int total;

    public MessagePage(int total, @NonNull List<KwaiMsg> messages) {
        this.messages = messages;
        this.total = total;
    }

    public int getTotal() {
        return total;
    }

    @NonNull
    public List<KwaiMsg> getMessages() {
        return messages;
    }

}
