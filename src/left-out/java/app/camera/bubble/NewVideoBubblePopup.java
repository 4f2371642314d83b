/*
 * Adapts a new-video bubble and its album data into a popup view-creation callback. onCreateView
 * hands the popup, inflater, parent and saved state to the bubble's createBubbleView, together
 * with the stored data. bind registers this callback with a popup through PopupBinder. Both fields
 * are fixed at construction.
 */
package app.camera.bubble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.camera.bubble.NewVideoBubble;

import app.popup.util.PopupBinder;
import app.popup.util.Popup;
import androidx.annotation.NonNull;

/**
 * 新视频气泡弹窗包装器
 */
public final class NewVideoBubblePopup implements PopupInterface.OnCreateViewCallback {

    private final NewVideoBubble bubble;
    /**
     * This data object is passed to every createBubbleView call, so each view this callback builds
     * gets the same object.
     */
    private final NewVideoBubble.AlbumBubbleData albumBubbleData;

    public NewVideoBubblePopup(NewVideoBubble bubble, NewVideoBubble.AlbumBubbleData data) {
        this.bubble = bubble;
        this.albumBubbleData = data;
    }

    @Override
    public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return bubble.createBubbleView(albumBubbleData, popup, inflater, parent, savedInstanceState);
    }

    @Override
    public void bind(@NonNull Popup popup) {
        PopupBinder.bind(this, popup);
    }
}
