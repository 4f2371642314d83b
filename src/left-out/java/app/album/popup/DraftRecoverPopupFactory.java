/*
 * Singleton PopupInterface.ViewFactory. Binding hands this factory and the popup to PopupBinder,
 * and view creation passes all four arguments to DraftRecoverUtil.createSimpleDialogView and
 * returns its view unchanged.
 */
package app.album.popup;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.velbeno.gifshow.record.album.utils.DraftRecoverUtil;

import androidx.annotation.NonNull;

import app.widget.popup.core.dialog.base.Popup;
import app.popup.util.PopupBinder;

public final class DraftRecoverPopupFactory implements PopupInterface.ViewFactory {

    public static final DraftRecoverPopupFactory INSTANCE = new DraftRecoverPopupFactory();

    private DraftRecoverPopupFactory() {
    }

    @Override
    public void bind(@NonNull Popup popup) {
        PopupBinder.bind(this, popup);
    }

    @Override
    public final View onCreateView(Popup popup, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The two sibling factories in this package differ from this one only in which
        // DraftRecoverUtil method builds the view.
        return DraftRecoverUtil.createSimpleDialogView(popup, inflater, container, savedInstanceState);
    }
}
