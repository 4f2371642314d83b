/*
 * Lists TimeEffect messages as a draft. createItem wraps each one in a TimeEffectDraftItem with
 * this draft's directory and the shared root, and the items carry no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.effect;

import com.kuaishou.edit.draft.TimeEffect;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class TimeEffectDraft extends BaseDraft<TimeEffect, TimeEffect.Builder, TimeEffectDraftItem> {

    public TimeEffectDraft(File directory, List<TimeEffect> messages, BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public TimeEffectDraftItem createItem(TimeEffect message) {
        return new TimeEffectDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        // Same name that VisualEffectDraft returns.
        return "effect";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
