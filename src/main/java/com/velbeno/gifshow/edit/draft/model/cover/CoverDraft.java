/*
 * Holds Cover messages, each wrapped as a CoverDraftItem that owns a nested TextDraft.
 * hasSubDrafts is true because of that child, and getTextDraft reaches it through the first item
 * only.
 */
package com.velbeno.gifshow.edit.draft.model.cover;

import com.kuaishou.edit.draft.Cover;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.text.TextDraft;

import java.io.File;
import java.util.List;

public class CoverDraft extends BaseDraft<Cover, Cover.Builder, CoverDraftItem> {

    public CoverDraft(File directory, List<Cover> messages, BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public String getDirectoryName() {
        return "cover";
    }

    @Override
    public boolean hasSubDrafts() {
        // True because every CoverDraftItem puts a TextDraft in its sub-draft list.
        return true;
    }

    @Override
    public CoverDraftItem createItem(Cover message) {
        return new CoverDraftItem(getDirectory(), message, mRoot);
    }

    public TextDraft getTextDraft() {
        // Returns null when the draft has no first item; otherwise it returns the first item's
        // text draft, so the texts of later covers cannot be reached here.
        return getFirstItem() != null ? getFirstItem().getTextDraft() : null;
    }
}
