package com.velbeno.gifshow.activity;

/**
 * Base of the screens on the way to a post (recording, joining, editing).
 */
public abstract class BasePostActivity extends GifshowActivity {

    /** Runs the task once, the next time this (the main) thread has nothing else to do. */
    public void runOnceOnIdleHandler(Runnable task) {
        android.os.Looper.myQueue().addIdleHandler(() -> {
            task.run();
            return false;
        });
    }
}
