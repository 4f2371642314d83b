/*
 * Wraps one ColorFilter message for editing: new items start with created attributes, each commit
 * refreshes those attributes through DraftUtils.touch, and the message's resources list names its
 * files.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.ColorFilter;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class ColorFilterDraftItem extends
        BaseDraftItem<ColorFilter, ColorFilter.Builder> {
    public ColorFilterDraftItem(File directory, ColorFilter message,
             final BaseDraft root) {
        super(directory, message, root);
    }

    @Override
    public void prepareCommit() {
        // Reads the builder's current attributes and writes back the touched result, so every
        // commit updates them in place.
        getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @NonNull
    @Override
    public ColorFilter createMessage() {
        return ColorFilter.newBuilder().setAttributes(DraftUtils.createAttributes()).build();
    }

    @Override
    public List<String> getResourceFiles(final ColorFilter message) {
        return message.getResourcesList();
    }
}
