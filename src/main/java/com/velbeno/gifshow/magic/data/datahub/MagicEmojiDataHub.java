/*
 * Process-wide map of magic emoji packs keyed by pack id, plus a counter of attached users; HOLDER
 * creates the single instance lazily. Unlike EvdeLiaDataHolder, it uses a plain HashMap and does
 * no locking.
 */
package com.velbeno.gifshow.magic.data.datahub;

import android.text.TextUtils;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.velbeno.gifshow.model.MagicEmoji;

import java.util.Map;
import java.util.Set;

public class MagicEmojiDataHub {

    public Map<String, MagicEmoji> mMagicEmojiMap = Maps.newHashMap();

    public int mAttachedCount;

    private MagicEmojiDataHub() {
    }

    public static MagicEmojiDataHub getInstance() {
        return HOLDER.INSTANCE;
    }

    public Set<MagicEmoji> all() {
        // Returns a copied set, so callers can change it without touching the map.
        return Sets.newHashSet(mMagicEmojiMap.values());
    }

    public MagicEmoji get(String packId) {
        if (TextUtils.isEmpty(packId)) {
            return null;
        }
        return mMagicEmojiMap.get(packId);
    }

    public String put(MagicEmoji magicEmoji) {
        // A pack with an existing id replaces the stored one.
        mMagicEmojiMap.put(magicEmoji.mId, magicEmoji);
        return magicEmoji.mId;
    }

    public void clear() {
        mMagicEmojiMap.clear();
    }

    public void onAttach() {
        mAttachedCount++;
    }

    public void onDetach() {
        --mAttachedCount;
    }

    private static class HOLDER {
        public static MagicEmojiDataHub INSTANCE = new MagicEmojiDataHub();
    }
}
