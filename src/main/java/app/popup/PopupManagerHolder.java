/*
 * Static entry point to the popup service. Each call fetches the PopupService singleton and
 * forwards to it, so callers such as PopupInitModule and PopupConfigConsumer never hold the
 * service themselves. iouPrefix and isForce pass through unchanged; in PopupServiceImpl they
 * choose the option group and decide whether existing options block a new load.
 */
package app.popup;

import androidx.annotation.NonNull;

import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.velbeno.gifshow.widget.popup.KwaiPopupManager;
import com.velbeno.utility.singleton.Singleton;

import java.util.List;

public final class PopupManagerHolder {

    public static void addBubbles(
            @NonNull String iouPrefix,
            List<BubbleConfigItem> bubbleConfigData,
            boolean isForce) {
        Singleton.get(PopupService.class)
                .addBubbles(iouPrefix, bubbleConfigData, isForce);
    }

    public static void addDialogs(
            @NonNull String iouPrefix,
            List<DialogConfigItem> dialogConfigData,
            boolean isForce) {
        Singleton.get(PopupService.class)
                .addDialogs(iouPrefix, dialogConfigData, isForce);
    }

    public static KwaiPopupManager getPopupManager() {
        return Singleton.get(PopupService.class)
                .getPopupManager();
    }
}
