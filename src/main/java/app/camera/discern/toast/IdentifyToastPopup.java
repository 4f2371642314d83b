/*
 * Adapts an identify toast and its builder into a popup view-state callback for Popup2.
 * onCreateView asks the toast to build its view from the builder and the popup's inflation
 * arguments. attach links this callback to a popup through PopupBinder.attach. Both fields are
 * fixed at construction.
 */
package app.camera.discern.toast;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.camera.record.intelligentidentify.ui.IdentifyToast;

import androidx.annotation.NonNull;

import app.popup.util.Popup2;
import app.popup.util.PopupBinder;

/**
 * 识别Toast弹窗包装器
 */
public final class IdentifyToastPopup implements PopupInterface.OnViewStateCallback {

    private final IdentifyToast identifyToast;
    private final IdentifyToast.Builder identifyToastBuilder;

    public IdentifyToastPopup(IdentifyToast toast, IdentifyToast.Builder builder) {
        this.identifyToast = toast;
        this.identifyToastBuilder = builder;
    }

    @Override
    public final View onCreateView(Popup2 popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The builder is the same object on every call, so a toast view rebuilt for a new popup
        // uses the same settings.
        return identifyToast.createToastView(identifyToastBuilder, popup, inflater, parent, savedInstanceState);
    }

    @Override
    public void attach(@NonNull Popup2 popup) {
        // Uses attach rather than bind, matching the Popup2 type this callback works with.
        PopupBinder.attach(this, popup);
    }
}
