/*
 * Collects EnhanceFilter messages as EnhanceFilterDraftItem objects in a directory named filter;
 * the items have no nested drafts.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.EnhanceFilter;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class EnhanceFilterDraft extends
        BaseDraft<EnhanceFilter, EnhanceFilter.Builder, EnhanceFilterDraftItem> {
    public EnhanceFilterDraft(File directory, List<EnhanceFilter> messages,
             final BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public EnhanceFilterDraftItem createItem(EnhanceFilter message) {
        // Each item receives this draft's directory and the root draft, the same wiring the other
        // filter drafts use.
        return new EnhanceFilterDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "filter";
    }

    /**
     * 滤镜，美颜都没有多余的子结构
     */
    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
