/*
 * Stores one string parameter under the "mvparam" directory by wrapping it in a StringMessage. It
 * makes a MvParamDraftItem for it that shares this draft's directory and root.
 */
package com.velbeno.gifshow.edit.draft.model.mvparam;

import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.primitive.StringMessage;

import java.io.File;

public class MvParamDraft extends BaseDraft<StringMessage, StringMessage.Builder, MvParamDraftItem> {
    public MvParamDraft(File dir, String impl, BaseDraft root) {
        // Builder.set keeps a null string, but building turns it into an empty value.
        super(dir, StringMessage.newBuilder().set(impl).build(), root);
    }

    @Override
    public MvParamDraftItem createItem(StringMessage message) {
        return new MvParamDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "mvparam";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
