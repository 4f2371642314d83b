package app.im.internal.callback;

import androidx.annotation.NonNull;

/** Told how far the upload of a message being sent has come (bytes done of the total). */
public interface MessageSendListener {
    void onProgress(@NonNull String clientSeq, int curSize, int totalSize);
}
