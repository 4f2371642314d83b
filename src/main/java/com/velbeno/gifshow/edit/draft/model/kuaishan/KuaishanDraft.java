/*
 * Groups Kuaishan draft messages under a "kuaishan" directory and wraps each one in a
 * KuaishanDraftItem that shares this draft's directory and root. The constructor hands BaseDraft a
 * single message, not a list.
 */
package com.velbeno.gifshow.edit.draft.model.kuaishan;

import com.kuaishou.edit.draft.Kuaishan;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;

public class KuaishanDraft extends BaseDraft<Kuaishan, Kuaishan.Builder, KuaishanDraftItem> {
    public KuaishanDraft(File dir, Kuaishan impl, BaseDraft root) {
        super(dir, impl, root);
    }

    @Override
    public KuaishanDraftItem createItem(Kuaishan message) {
        return new KuaishanDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "kuaishan";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
