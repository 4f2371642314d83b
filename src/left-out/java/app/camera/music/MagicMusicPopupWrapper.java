/*
 * Wraps a magic-music popup so it can serve as a popup view-creation callback. onCreateView
 * delegates view building to the wrapped object's createPopupView. bind registers this wrapper
 * with the given popup through PopupBinder.
 */
package app.camera.music;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.camera.record.music.MagicMusicPopup;

import androidx.annotation.NonNull;

import app.popup.util.Popup;
import app.popup.util.PopupBinder;

/**
 * 魔法音乐弹窗包装器
 */
public final class MagicMusicPopupWrapper implements PopupInterface.OnCreateViewCallback {

    private final MagicMusicPopup magicMusicPopup;

    public MagicMusicPopupWrapper(MagicMusicPopup popup) {
        this.magicMusicPopup = popup;
    }

    @Override
    public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // The popup argument here is the framework's Popup, distinct from the wrapped magic-music
        // object held in the field.
        return magicMusicPopup.createPopupView(popup, inflater, parent, savedInstanceState);
    }

    @Override
    public void bind(@NonNull Popup popup) {
        PopupBinder.bind(this, popup);
    }
}
