/*
 * Process-wide holder of the face currently chosen on each magic page, keyed by the page's
 * identifier; the nested HOLDER class creates the single instance lazily on the first getInstance
 * call. Empty page ids are ignored on both read and write, and setting a null face removes that
 * page's entry.
 */
package com.velbeno.gifshow.magic.data.datahub;

import android.text.TextUtils;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EvdeLiaDataHolder {

    /**
     * A ConcurrentHashMap rejects null keys and values, which is why setEvdeLia removes the entry
     * instead of storing null.
     */
    public Map<String, MagicEmoji.EvdeLia> mFaceDataMap = new ConcurrentHashMap<>();

    private EvdeLiaDataHolder() {
    }

    public static EvdeLiaDataHolder getInstance() {
        return HOLDER.INSTANCE;
    }

    public Collection<MagicEmoji.EvdeLia> getAllMagicFaces() {
        // Read-only live view that reflects later changes to the map.
        return Collections.unmodifiableCollection(mFaceDataMap.values());
    }

    public MagicEmoji.EvdeLia getEvdeLia(String pageId) {
        if (TextUtils.isEmpty(pageId)) {
            return null;
        }
        return mFaceDataMap.get(pageId);
    }

    public void setEvdeLia(String pageId, MagicEmoji.EvdeLia evdeLia) {
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        if (evdeLia == null) {
            mFaceDataMap.remove(pageId);
        } else {
            mFaceDataMap.put(pageId, evdeLia);
        }
    }

    public static MagicEmoji.EvdeLia getSelectedEvdeLia(MagicEmojiPageConfig magicEmojiPageConfig) {
        return magicEmojiPageConfig != null ? getInstance().getEvdeLia(magicEmojiPageConfig.mPageIdentify) : null;
    }

    private static class HOLDER {
        public static EvdeLiaDataHolder INSTANCE = new EvdeLiaDataHolder();
    }
}
