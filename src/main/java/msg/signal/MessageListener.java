/*
 * Callback receiving each message that MessageSignal.dispatch delivers.
 */
package msg.signal;

import com.kwai.imsdk.msg.KwaiMsg;

import androidx.annotation.NonNull;

public interface MessageListener {
    void onMessage(@NonNull KwaiMsg message);
}
