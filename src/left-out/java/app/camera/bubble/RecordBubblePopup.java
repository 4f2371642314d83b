/*
 * Adapts a record bubble into a popup view-creation callback. onCreateView builds the content
 * through RecordBubbleUtils. bind hands this callback and the popup to PopupBinder. The bubble is
 * set once in the constructor and never replaced.
 */
package app.camera.bubble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.camera.bubble.RecordBubble;
import com.velbeno.gifshow.camera.bubble.RecordBubbleUtils;

import app.popup.util.PopupBinder;
import app.popup.util.Popup;
import androidx.annotation.NonNull;

/**
 * 录制气泡弹窗包装器
 */
public final class RecordBubblePopup implements PopupInterface.OnCreateViewCallback {

    private final RecordBubble bubble;

    public RecordBubblePopup(RecordBubble bubble) {
        this.bubble = bubble;
    }

    @Override
    public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The bubble does not build its own view here; the static helper receives it as its first
        // argument, followed by the popup's inflation arguments.
        return RecordBubbleUtils.createBubbleView(bubble, popup, inflater, parent, savedInstanceState);
    }

    @Override
    public void bind(@NonNull Popup popup) {
        PopupBinder.bind(this, popup);
    }
}
