package com.velbeno.gifshow.camera.record.intelligentidentify.model;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 识物状态：whether the camera page is in discern mode, shared through IIContext. Listeners hear
 * each change of the mode and each teardown request.
 */
public class IIStateManager {

    public interface StateManagerListener {
        void onTeardown(boolean isDestroyed);

        default void onDiscernModeChange() {
        }
    }

    private final List<StateManagerListener> mListeners = new CopyOnWriteArrayList<>();
    private boolean mInDiscernMode;

    public void addStateManagerListeners(StateManagerListener listener) {
        mListeners.add(listener);
    }

    public boolean inDiscernMode() {
        return mInDiscernMode;
    }

    /**
     * Listeners hear only real changes; setting the current mode again tells nobody.
     */
    public void setInDiscernMode(boolean inDiscernMode) {
        if (mInDiscernMode == inDiscernMode) {
            return;
        }
        mInDiscernMode = inDiscernMode;
        for (StateManagerListener listener : mListeners) {
            listener.onDiscernModeChange();
        }
    }

    public void notifyTeardown(boolean isDestroyed) {
        for (StateManagerListener listener : mListeners) {
            listener.onTeardown(isDestroyed);
        }
    }
}
