/*
 * Holds a list of EnhanceColorFilter messages as EnhanceColorFilterDraftItem objects in a
 * directory named filter, the same name ColorFilterDraft and EnhanceFilterDraft return.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.EnhanceColorFilter;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class EnhanceColorFilterDraft
        extends
        BaseDraft<EnhanceColorFilter, EnhanceColorFilter.Builder, EnhanceColorFilterDraftItem> {

    public EnhanceColorFilterDraft(File directory, List<EnhanceColorFilter> messages,
                     final BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public EnhanceColorFilterDraftItem createItem(EnhanceColorFilter message) {
        // Items share this draft's directory and the root draft passed to the constructor.
        return new EnhanceColorFilterDraftItem(getDirectory(), message, mRoot);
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
