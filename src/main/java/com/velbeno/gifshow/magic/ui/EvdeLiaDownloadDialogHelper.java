/*
 * Builds resource download dialogs whose categories come from a magic effect's models that still
 * need downloading. getDownloadDialog reads the effect's pass-through params, asks
 * MagicEmojiResourceHelper which of those models still need download, and converts them into
 * categories. The showDownloadDialog overloads build the dialog with no effect, so its category
 * list is empty, then show it and return it.
 */
package com.velbeno.gifshow.magic.ui;

import android.content.Context;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.PassThroughParams;
import com.velbeno.gifshow.plugin.impl.record.DownloadStatus;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.MagicEmojiResourceHelper;
import com.velbeno.gifshow.util.resource.ResourceDownloadBaseDialog;
import com.velbeno.gifshow.util.resource.ResourceDownloadUseCategoryDialog;

import java.util.ArrayList;
import java.util.List;

public class EvdeLiaDownloadDialogHelper {
    public static final String DEBUG_TAG = "evdeLiaDownloadDialogShow";

    public static ResourceDownloadBaseDialog showDownloadDialog(Context context) {
        // Delegates with a null download status.
        return showDownloadDialog(context, null);
    }

    public static ResourceDownloadBaseDialog showDownloadDialog(Context context, DownloadStatus downloadStatus) {
        // A null effect is passed, so this dialog always gets an empty category list.
        ResourceDownloadUseCategoryDialog resourceDownloadDialog = getDownloadDialog(context, downloadStatus, null);
        resourceDownloadDialog.show();
        return resourceDownloadDialog;
    }

    public static ResourceDownloadUseCategoryDialog getDownloadDialog(Context context, DownloadStatus status, MagicEmoji.EvdeLia evdeLia) {
        List<BaseCategory> categoryList = new ArrayList<>();

        if (evdeLia != null) {
            PassThroughParams passThroughParams = evdeLia.mPassThroughParams;
            if (passThroughParams != null) {
                List<String> needDownloadYModels = MagicEmojiResourceHelper.getNeedDownloadYModels(passThroughParams.mYModels);
                // categoryList stays empty when evdeLia, its pass-through params or the models
                // still needing download are null or empty.
                if (needDownloadYModels != null && !needDownloadYModels.isEmpty()) {
                    categoryList.addAll(MagicEmojiResourceHelper.toCategories(needDownloadYModels));
                }
            }
        }
        // The dialog is returned without being shown, so callers of this method must show it
        // themselves.
        return new ResourceDownloadUseCategoryDialog(context, status, categoryList);
    }
}
