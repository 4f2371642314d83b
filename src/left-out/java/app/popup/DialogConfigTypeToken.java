/*
 * Subclasses Gson's TypeToken so getType() gives the full List<DialogConfigItem> type, which
 * PopupConfigStore.getDialogConfig needs to parse saved JSON.
 */
package app.popup;

import com.google.gson.reflect.TypeToken;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;

import java.util.List;

public class DialogConfigTypeToken extends TypeToken<List<DialogConfigItem>> {
    public final PopupInitModule popupModule;

    public DialogConfigTypeToken(PopupInitModule module) {
        super();
        this.popupModule = module;
    }
}
