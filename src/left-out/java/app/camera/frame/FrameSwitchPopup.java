/*
 * Adapts a frame-switch controller into a popup view-creation callback. onCreateView asks the
 * controller to build the popup view from the popup, inflater, parent and saved state. bind passes
 * this callback and the popup to PopupBinder.
 */
package app.camera.frame;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.camera.record.frame.FrameSwitchController;

import androidx.annotation.NonNull;

import app.popup.util.Popup;
import app.popup.util.PopupBinder;

/**
 * 帧切换弹窗包装器
 */
public final class FrameSwitchPopup implements PopupInterface.OnCreateViewCallback {

    private final FrameSwitchController frameSwitchController;

    public FrameSwitchPopup(FrameSwitchController controller) {
        this.frameSwitchController = controller;
    }

    @Override
    public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The controller's view is returned unchanged, so the popup's content is entirely what
        // createPopupView builds.
        return frameSwitchController.createPopupView(popup, inflater, parent, savedInstanceState);
    }

    @Override
    public void bind(@NonNull Popup popup) {
        PopupBinder.bind(this, popup);
    }
}
