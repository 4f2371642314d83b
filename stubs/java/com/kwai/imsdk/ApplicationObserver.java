// Stands in for the IM SDK's process lifecycle observer: tells the link (KwaiSignalManager) whether
// the app is in the foreground when the process comes to the front or goes to the back.
package com.kwai.imsdk;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.kwai.chat.sdk.signal.KwaiSignalManager;

public class ApplicationObserver implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForeground() {
        KwaiSignalManager.getInstance().setAppForegroundStatus(true);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onBackground() {
        KwaiSignalManager.getInstance().setAppForegroundStatus(false);
    }
}
