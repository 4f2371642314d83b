/*
 * Edits one EnhanceFilter message: createMessage gives a blank one with created attributes,
 * prepareCommit swaps in touched attributes before each commit, and getResourceFiles returns the
 * message's resources list.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.EnhanceFilter;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class EnhanceFilterDraftItem extends
        BaseDraftItem<EnhanceFilter, EnhanceFilter.Builder> {
    public EnhanceFilterDraftItem(File directory, EnhanceFilter message,
             final BaseDraft root) {
        super(directory, message, root);
    }

    @Override
    public void prepareCommit() {
        getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @NonNull
    @Override
    public EnhanceFilter createMessage() {
        return EnhanceFilter.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public List<String> getResourceFiles(final EnhanceFilter message) {
        // The list comes straight from the message with no copy made here, so the caller sees the
        // message's own list.
        return message.getResourcesList();
    }
}
