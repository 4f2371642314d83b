/*
 * Edits one EnhanceColorFilter message: a new one is built with created attributes, each commit
 * replaces the attributes with DraftUtils.touch of the current ones, and its resources list gives
 * the files it uses.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.EnhanceColorFilter;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class EnhanceColorFilterDraftItem
        extends
        BaseDraftItem<EnhanceColorFilter, EnhanceColorFilter.Builder> {
    public EnhanceColorFilterDraftItem(File directory, EnhanceColorFilter message,
             final BaseDraft root) {
        super(directory, message, root);
    }

    @Override
    public void prepareCommit() {
        getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @NonNull
    @Override
    public EnhanceColorFilter createMessage() {
        // The blank message carries attributes from the start, so the touch in prepareCommit has
        // existing attributes to work on.
        return EnhanceColorFilter.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public List<String> getResourceFiles(final EnhanceColorFilter message) {
        return message.getResourcesList();
    }
}
