/*
 * Keeps lyric assets, taken as a list, under the "lyric" directory and turns each one into a
 * LyricDraftItem that shares this draft's directory and root; there are no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.lyric;

import com.kuaishou.edit.draft.LyricAsset;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class LyricDraft extends BaseDraft<LyricAsset, LyricAsset.Builder, LyricDraftItem> {
    public LyricDraft(File dir, List<LyricAsset> impl, BaseDraft root) {
        super(dir, impl, root);
    }

    @Override
    public LyricDraftItem createItem(LyricAsset message) {
        return new LyricDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "lyric";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
