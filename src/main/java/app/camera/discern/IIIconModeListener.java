/*
 * Adapts an IIIconAnimationController to the state-manager listener interface. Teardown goes to
 * the static IIIconAnimationController.tearDownController with the stored controller. Mode changes
 * are reported to DiscernModeNotifier with this listener as the source.
 */
package app.camera.discern;

import com.velbeno.gifshow.camera.record.intelligentidentify.IIIconAnimationController;
import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIStateManager;

import app.camera.discern.notify.DiscernModeNotifier;

/**
 * 识别图标模式监听器包装器
 */
public final class IIIconModeListener implements IIStateManager.StateManagerListener {

    private final IIIconAnimationController iiIconAnimationController;

    public IIIconModeListener(IIIconAnimationController controller) {
        this.iiIconAnimationController = controller;
    }

    @Override
    public final void onTeardown(boolean isDestroyed) {
        // Teardown goes through a static method that takes the controller as an argument, instead
        // of an instance call; isDestroyed is passed as received.
        IIIconAnimationController.tearDownController(iiIconAnimationController, isDestroyed);
    }

    @Override
    public void onDiscernModeChange() {
        DiscernModeNotifier.notifyModeChanged(this);
    }
}
