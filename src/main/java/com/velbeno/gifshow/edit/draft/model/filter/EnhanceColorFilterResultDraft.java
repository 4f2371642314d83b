/*
 * Keeps EnhanceColorFilterResult messages as EnhanceColorFilterResultDraftItem objects under their
 * own directory name, unlike the filter drafts beside them, and declares no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.EnhanceColorFilterResult;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class EnhanceColorFilterResultDraft extends
        BaseDraft<EnhanceColorFilterResult, EnhanceColorFilterResult.Builder, EnhanceColorFilterResultDraftItem> {
    public EnhanceColorFilterResultDraft(
            File directory, List<EnhanceColorFilterResult> messages, final BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public EnhanceColorFilterResultDraftItem createItem(EnhanceColorFilterResult message) {
        // Each item is placed in this draft's directory and linked to the root draft held in
        // mRoot.
        return new EnhanceColorFilterResultDraftItem(this.getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "EnhanceColorFilterResult";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
