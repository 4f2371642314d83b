/*
 * Wraps a single Preview message, passed as one message rather than a list, as a draft stored in a
 * directory named frame with no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.frame;

import com.kuaishou.edit.draft.Preview;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;

public class PreviewDraft extends BaseDraft<Preview, Preview.Builder, PreviewDraftItem> {
    public PreviewDraft(File directory, Preview message, final BaseDraft root) {
        super(directory, message, root);
    }

    @Override
    public PreviewDraftItem createItem(Preview message) {
        // The item shares this draft's directory and the root draft.
        return new PreviewDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "frame";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
