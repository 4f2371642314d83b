/*
 * Groups DeletedRange messages as a draft list: BaseDraft keeps the messages, and createItem turns
 * each one into a ClipDraftItem that shares this draft's directory and root.
 */
package com.velbeno.gifshow.edit.draft.model.clip;

import com.kuaishou.edit.draft.DeletedRange;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class ClipDraft extends BaseDraft<DeletedRange, DeletedRange.Builder, ClipDraftItem> {

    public ClipDraft(File directory, List<DeletedRange> messages, BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public ClipDraftItem createItem(DeletedRange message) {
        // Passing mRoot on means every item points to the same top-level draft as this one.
        return new ClipDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "clip";
    }

    @Override
    public boolean hasSubDrafts() {
        // No nested drafts, since ClipDraftItem never sets mSubDrafts.
        return false;
    }
}
