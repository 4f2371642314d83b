/*
 * notifyModeChanged receives the listener reporting a mode change, but reads nothing from it and
 * does nothing.
 */
package app.camera.discern.notify;

import com.velbeno.gifshow.camera.record.intelligentidentify.model.IIStateManager;

/**
 * 识别模式通知器
 */
public final class DiscernModeNotifier {

    public static void notifyModeChanged(IIStateManager.StateManagerListener listener) {
    }
}
