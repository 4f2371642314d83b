/*
 * Holds one Preview message; it adds nothing to the builder before commit, starts from an empty
 * Preview, and reports no resource files.
 */
package com.velbeno.gifshow.edit.draft.model.frame;

import com.kuaishou.edit.draft.Preview;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.List;

public class PreviewDraftItem extends BaseDraftItem<Preview, Preview.Builder> {
    public PreviewDraftItem(File directory, Preview message, final BaseDraft root) {
        super(directory, message, root);
    }

    @Override
    public void prepareCommit() {

    }

    @NonNull
    @Override
    public Preview createMessage() {
        return Preview.newBuilder().build();
    }

    @Override
    public List<String> getResourceFiles(Preview message) {
        // Null for any message; no file paths are taken from a Preview here.
        return null;
    }
}
