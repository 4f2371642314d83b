/*
 * Holds the two lists Gson reads from popup config JSON: dialog entries under "dialogConfig" and
 * bubble entries under "bubblePriorityList".
 */
package app.popup;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.ui.popupmanager.bubble.BubbleConfigItem;
import com.kwai.framework.ui.popupmanager.dialog.DialogConfigItem;

import java.util.List;

public class PopupConfigModel {
    @SerializedName(value = "dialogConfig")
    public List<DialogConfigItem> mDialogConfig;

    @SerializedName(value = "bubblePriorityList")
    public List<BubbleConfigItem> mBubbleConfig;
}
