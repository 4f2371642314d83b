/*
 * Groups ColorFilter messages into a draft whose items are ColorFilterDraftItem objects, stored
 * under a directory named filter with no nested sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.ColorFilter;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class ColorFilterDraft extends
        BaseDraft<ColorFilter, ColorFilter.Builder, ColorFilterDraftItem> {
    public ColorFilterDraft(File directory, List<ColorFilter> messages,
             final BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public ColorFilterDraftItem createItem(ColorFilter message) {
        // Each item gets this draft's directory and the shared root draft.
        return new ColorFilterDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "filter";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
