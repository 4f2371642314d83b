/*
 * Persists popup dialog and bubble configs as JSON strings in one SharedPreferences file.
 * saveConfig writes both together, and each getter reads one back using a Type supplied by the
 * caller, such as the one from DialogConfigTypeToken.
 */
package app.popup;

import android.content.SharedPreferences;

import app.resources.strings.common.store.ConfigStore;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;

import java.lang.reflect.Type;
import java.util.List;

public final class PopupConfigStore {
    public static final SharedPreferences prefs =
            ConfigStore.getPreferences("DefaultPreferenceHelper");

    public static List<BubbleConfigItem> getBubbleConfig(Type type) {
        // A missing key, or a stored empty string, returns null instead of a parsed list.
        String json = prefs.getString("BubbleConfig", "");
        List<BubbleConfigItem> result = null;
        if (json != null && json != "") {
            result = (List) ConfigStore.fromJson(json, type);
        }
        return result;
    }

    public static List<DialogConfigItem> getDialogConfig(Type type) {
        String json = prefs.getString("DialogConfig", "");
        List<DialogConfigItem> result = null;
        if (json != null && json != "") {
            result = (List) ConfigStore.fromJson(json, type);
        }
        return result;
    }

    public static void saveConfig(PopupConfigModel model) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("BubbleConfig", ConfigStore.toJson(model.mBubbleConfig));
        editor.putString("DialogConfig", ConfigStore.toJson(model.mDialogConfig));
        // apply() updates the in-memory values at once and writes them to disk asynchronously.
        editor.apply();
    }
}
