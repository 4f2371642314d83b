/*
 * Keeps music messages, taken as a list, under the "music" directory and turns each one into a
 * MusicDraftItem that shares this draft's directory and root; there are no sub-drafts.
 */
package com.velbeno.gifshow.edit.draft.model.music;

import com.kuaishou.edit.draft.Music;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;

import java.io.File;
import java.util.List;

public class MusicDraft extends BaseDraft<Music, Music.Builder, MusicDraftItem> {
    public MusicDraft(File dir, List<Music> impl, BaseDraft root) {
        super(dir, impl, root);
    }

    @Override
    public MusicDraftItem createItem(Music message) {
        return new MusicDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "music";
    }

    @Override
    public boolean hasSubDrafts() {
        return false;
    }
}
