/*
 * Contract for the popup service. It exposes one KwaiPopupManager and loads dialog and bubble
 * config lists into option groups keyed by iouPrefix. isForce decides whether a prefix that
 * already has options is loaded again.
 */
package app.popup;

import androidx.annotation.NonNull;

import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.velbeno.gifshow.widget.popup.KwaiPopupManager;

import java.util.List;

public interface PopupService {
    KwaiPopupManager getPopupManager();

    void addBubbles(@NonNull String iouPrefix,
            List<BubbleConfigItem> bubbleConfigData,
            boolean isForce);

    void addDialogs(@NonNull String iouPrefix,
            List<DialogConfigItem> dialogConfigData,
            boolean isForce);
}
