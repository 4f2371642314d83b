/*
 * Supplies popup content views from one fixed layout id: view creation is handed to
 * PopupViewFactory.createView with that id plus the callback's own arguments, and handlePopup
 * passes this object and the popup to BaseApi.handlePopup.
 */
package app.popup.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;

import app.popup.util.BaseApi;
import app.popup.util.Popup2;

import androidx.annotation.NonNull;

public final class PopupViewCreator implements PopupInterface.ViewCallback {
    /**
     * Set once in the constructor and reused unchanged for every view this object creates.
     */
    private final int layoutId;

    public PopupViewCreator(int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public void handlePopup(@NonNull Popup2 popup) {
        BaseApi.handlePopup(this, popup);
    }

    @Override
    public final View onCreateView(Popup2 popup, LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return PopupViewFactory.createView(layoutId, popup, inflater, group, bundle);
    }
}
