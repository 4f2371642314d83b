/*
 * Binds Slimming messages to the draft framework: BaseDraft holds the list passed in, and
 * createItem wraps each message in a BodyDraftItem that carries no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.body;

import com.kuaishou.edit.draft.Slimming;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class BodyDraft extends BaseDraft<Slimming, Slimming.Builder, BodyDraftItem> {

    public BodyDraft(File directory, List<Slimming> messages, BaseDraft root) {
        super(directory, messages, root);
    }

    @Override
    public String getDirectoryName() {
        return "edit_body";
    }

    @Override
    public boolean hasSubDrafts() {
        // No nested drafts, since BodyDraftItem never fills mSubDrafts.
        return false;
    }

    @Override
    public BodyDraftItem createItem(Slimming message) {
        // Each item gets this draft's directory and the shared root rather than a root of its own.
        return new BodyDraftItem(getDirectory(), message, mRoot);
    }
}
