/*
 * Callback for a batch of messages with a result code. count starts at 0, and nothing in this
 * class changes it.
 */
package app.im;

import com.kwai.imsdk.msg.KwaiMsg;

import androidx.annotation.NonNull;

import java.util.List;

public abstract class MessageListCallback {
    public int count = 0;

    public abstract void onMessages(int result, @NonNull List<KwaiMsg> msgs);

    public int getCount() {
        return this.count;
    }
}
