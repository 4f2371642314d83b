/*
 * Subclasses Gson's TypeToken so getType() gives the full List<BubbleConfigItem> type, which
 * PopupConfigStore.getBubbleConfig needs to parse saved JSON.
 */
package app.popup;

import com.google.gson.reflect.TypeToken;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;

import java.util.List;

public class BubbleConfigTypeToken extends TypeToken<List<BubbleConfigItem>> {
    public final PopupInitModule popupModule;

    public BubbleConfigTypeToken(PopupInitModule module) {
        super();
        this.popupModule = module;
    }
}
