/*
 * Owns one dialog queue and one bubble manager, wrapped together in the KwaiPopupManager that
 * getPopupManager returns. addDialogs and addBubbles turn config lists into maps from item id to
 * option, using each item's list position as its order value. Each map is then handed to its queue
 * under iouPrefix.
 */
package app.popup;

import androidx.annotation.NonNull;

import bubble.queue.BubbleManager;
import dialog.queue.DialogQueue;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;
import com.velbeno.gifshow.widget.popup.KwaiDialogOption;
import com.velbeno.gifshow.widget.popup.KwaiPopupManager;
import com.velbeno.utility.CollectionUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PopupServiceImpl implements PopupService {

    public final DialogQueue dialogQueue = new DialogQueue();

    public final BubbleManager bubbleQueue = new BubbleManager();

    public final KwaiPopupManager popupManager = new KwaiPopupManager(dialogQueue, bubbleQueue);

    @Override
    public KwaiPopupManager getPopupManager() {
        return popupManager;
    }

    @Override
    public void addDialogs(@NonNull String iouPrefix,
            List<DialogConfigItem> dialogConfigData,
            boolean isForce) {
        if (CollectionUtils.isEmpty(dialogConfigData)) {
            return;
        }
        // Without isForce, a prefix the queue already reports options for is not loaded again.
        if (!isForce && dialogQueue.hasOptions(iouPrefix)) {
            return;
        }
        Map<Integer, KwaiDialogOption> optionMap = new HashMap<>();
        for (int i = 0; i < dialogConfigData.size(); i++) {
            DialogConfigItem configItem = dialogConfigData.get(i);
            // The config enum is mapped to KwaiDialogOption.ShowType by ordinal position, and an
            // ordinal beyond that enum's length drops the item. Example: items [id 7, second show
            // type] and [id 3, first show type] give {7: option(values()[1], 0), 3:
            // option(values()[0], 1)}.
            int typeCode = configItem.mShowType.ordinal();
            if (typeCode < KwaiDialogOption.ShowType.values().length) {
                // A repeated id overwrites the earlier entry, keeping the later item's type and
                // position.
                optionMap.put(configItem.mId,
                        new KwaiDialogOption(
                                KwaiDialogOption.ShowType.values()[typeCode],
                                i));
            }
        }
        // If every item was dropped, the queue is left untouched.
        if (optionMap.isEmpty()) {
            return;
        }
        dialogQueue.putOptions(optionMap, iouPrefix);
    }

    @Override
    public void addBubbles(@NonNull String iouPrefix,
            List<BubbleConfigItem> bubbleConfigData,
            boolean isForce) {
        if (CollectionUtils.isEmpty(bubbleConfigData)) {
            return;
        }
        if (!isForce && bubbleQueue.hasOptions(iouPrefix)) {
            return;
        }
        Map<Integer, KwaiBubbleOption> optionMap = new HashMap<>();
        for (int i = 0; i < bubbleConfigData.size(); i++) {
            BubbleConfigItem configItem = bubbleConfigData.get(i);
            // Same mapping as for dialogs: the bubble level's ordinal picks a
            // KwaiBubbleOption.Level, and the list index becomes the order value.
            int priority = configItem.mLevel.ordinal();
            if (priority < KwaiBubbleOption.Level.values().length) {
                optionMap.put(configItem.mId,
                        new KwaiBubbleOption(KwaiBubbleOption.Level.values()[priority], i));
            }
        }
        if (optionMap.isEmpty()) {
            return;
        }
        bubbleQueue.putOptions(optionMap, iouPrefix);
    }
}
