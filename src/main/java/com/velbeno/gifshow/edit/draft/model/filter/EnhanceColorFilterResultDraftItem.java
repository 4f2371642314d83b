/*
 * Wraps one EnhanceColorFilterResult message; unlike the filter items it has no attributes to
 * create or touch, and its resource files are the analysis-result resources.
 */
package com.velbeno.gifshow.edit.draft.model.filter;

import com.kuaishou.edit.draft.EnhanceColorFilterResult;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class EnhanceColorFilterResultDraftItem extends
        BaseDraftItem<EnhanceColorFilterResult, EnhanceColorFilterResult.Builder> {
    public EnhanceColorFilterResultDraftItem(File directory, EnhanceColorFilterResult message,
            final BaseDraft root) {
        super(directory, message, root);
    }

    /**
     * Nothing is written to the builder before commit, so the message is committed as edited.
     */
    @Override
    public void prepareCommit() {

    }

    @NonNull
    @Override
    public EnhanceColorFilterResult createMessage() {
        return EnhanceColorFilterResult.newBuilder().build();
    }

    @Override
    public List<String> getResourceFiles(final EnhanceColorFilterResult message) {
        // Copied into a new ArrayList, so the caller gets a list it can change.
        return new ArrayList<>(message.getAnalysisResultsResourcesList());
    }
}
