/*
 * Holds one Karaoke message as a draft in a directory named karaoke, with nested lyric drafts, and
 * answers tag-based binding lookups. The tag provider yields a KaraokeDraftAccessor that can
 * expose a draft and its lyric draft.
 */
package com.velbeno.gifshow.edit.draft.model.karaoke;

import com.kuaishou.edit.draft.Karaoke;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.lyric.LyricDraft;

import app.resources.strings.inject.core.BindingCallback;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class KaraokeDraft extends BaseDraft<Karaoke, Karaoke.Builder, KaraokeDraftItem>
        implements BindingCallback {

    public KaraokeDraft(File directory, Karaoke message, BaseDraft root) {
        super(directory, message, root);
    }

    public LyricDraft getLyricDraft() {
        // Null when there is no first item; otherwise that item's lyric draft.
        return getFirstItem() != null ? getFirstItem().getLyricDraft() : null;
    }

    @Override
    public Object getObjectByTag(String s) {
        // A null tag throws NullPointerException; any tag but provider gives null.
        if (s.equals("provider")) {
            return new KaraokeDraftAccessor();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // The map always has one entry keyed by KaraokeDraft.class, holding null for other tags.
        if (tag.equals("provider")) {
            map.put(KaraokeDraft.class, new KaraokeDraftAccessor());
        } else {
            map.put(KaraokeDraft.class, null);
        }
        return map;
    }

    @Override
    public KaraokeDraftItem createItem(Karaoke message) {
        return new KaraokeDraftItem(getDirectory(), message, mRoot);
    }

    @Override
    public String getDirectoryName() {
        return "karaoke";
    }

    @Override
    public boolean hasSubDrafts() {
        return true;
    }
}
