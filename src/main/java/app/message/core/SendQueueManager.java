package app.message.core;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

/**
 * Whether queued messages may go out now: paused when the link reports sending unavailable,
 * re-read from the link when the app changes between foreground and background.
 */
public class SendQueueManager {
    public static volatile boolean paused;

    public static void pauseSending() {
        paused = true;
    }

    public static void onAppStateChanged() {
        paused = !KwaiSignalManager.getInstance().isSendAvailableState();
    }

    public static void release() {
        paused = false;
    }
}
