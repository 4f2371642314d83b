/*
 * Adapts a DiscernController to the state-manager listener interface. Teardown is passed to the
 * controller through the static DiscernController.handleTeardown. A discern-mode change is
 * reported to DiscernModeNotifier with this listener as the source.
 */
package app.camera.discern;

import com.velbeno.gifshow.camera.record.intelligentidentify.DiscernController;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIStateManager;

import app.camera.discern.notify.DiscernModeNotifier;

/**
 * 识别模式监听器包装器
 */
public final class DiscernModeListener implements IIStateManager.StateManagerListener {

    private final DiscernController discernController;

    public DiscernModeListener(DiscernController controller) {
        this.discernController = controller;
    }

    @Override
    public final void onTeardown(boolean isDestroyed) {
        // The isDestroyed flag is forwarded unchanged, so the controller decides what teardown
        // means.
        DiscernController.handleTeardown(discernController, isDestroyed);
    }

    @Override
    public void onDiscernModeChange() {
        DiscernModeNotifier.notifyModeChanged(this);
    }
}
