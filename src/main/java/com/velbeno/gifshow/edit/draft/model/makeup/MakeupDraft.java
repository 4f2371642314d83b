/*
 * Keeps makeup messages, taken as a list, under the "edit_makeup" directory, which is not the
 * package name, and turns each one into a MakeupDraftItem that shares this draft's directory and
 * root.
 */
package com.velbeno.gifshow.edit.draft.model.makeup;

import com.kuaishou.edit.draft.Makeup;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class MakeupDraft extends BaseDraft<Makeup, Makeup.Builder, MakeupDraftItem> {
    public MakeupDraft(File dir, List<Makeup> impl, BaseDraft root) {
        super(dir, impl, root);
    }

    @Override
    public MakeupDraftItem createItem(Makeup message) {
        return new MakeupDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "edit_makeup";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
