/*
 * Popup view factory that leaves building the music bubble view to the
 * OperationMusicBubblePresenter it was given.
 */
package app.preview.bubble;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.v3.previewer.presenter.OperationMusicBubblePresenter;

import androidx.annotation.NonNull;

import app.popup.util.Popup;
import app.popup.util.PopupBinder;

/**
 * Factory for music bubble popup views.
 */
public final class MusicBubblePopupAdapter implements PopupInterface.d_2 {
    private final OperationMusicBubblePresenter presenter;

    public MusicBubblePopupAdapter(OperationMusicBubblePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void a(@NonNull Popup popup) {
        // Passes this adapter and the popup to PopupBinder.bind; what binding involves is decided
        // there.
        PopupBinder.bind(this, popup);
    }

    @Override
    public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle args) {
        // Popup, inflater, container and args are forwarded unchanged, and the presenter's view is
        // returned as is.
        return presenter.createBubbleView(popup, inflater, container, args);
    }
}
