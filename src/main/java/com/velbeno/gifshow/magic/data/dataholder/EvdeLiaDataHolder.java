/*
 * Process-wide store of MagicEmoji.EvdeLia entries keyed by non-empty strings, reached through a
 * single instance. getSelectedEvdeLia looks up the entry for a page config's mPageIdentify.
 */
package com.velbeno.gifshow.magic.data.dataholder;

import android.text.TextUtils;

import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.plugin.magicemoji.MagicEmojiPageConfig;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class EvdeLiaDataHolder {
    /**
     * ConcurrentHashMap rejects null keys and values, so setEvdeLia removes on a null entry and
     * skips empty keys.
     */
    public Map<String, MagicEmoji.EvdeLia> mFaceDataMap = new ConcurrentHashMap();

    /**
     * Holder idiom: INSTANCE is built when getInstance first touches this class, and JVM class
     * initialization keeps that step thread-safe.
     */
    private static class HOLDER {
        public static EvdeLiaDataHolder INSTANCE = new EvdeLiaDataHolder();

        public HOLDER() {
        }
    }

    private EvdeLiaDataHolder() {
    }

    public static EvdeLiaDataHolder getInstance() {
        return HOLDER.INSTANCE;
    }

    public static MagicEmoji.EvdeLia getSelectedEvdeLia(MagicEmojiPageConfig magicEmojiPageConfig) {
        return magicEmojiPageConfig != null ? getInstance().getEvdeLia(magicEmojiPageConfig.mPageIdentify) : null;
    }

    public Collection<MagicEmoji.EvdeLia> getAllMagicFaces() {
        // A read-only live view, so later set calls show through it.
        return Collections.unmodifiableCollection(this.mFaceDataMap.values());
    }

    public MagicEmoji.EvdeLia getEvdeLia(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return this.mFaceDataMap.get(str);
    }

    public void setEvdeLia(String str, MagicEmoji.EvdeLia evdeLia) {
        if (!TextUtils.isEmpty(str)) {
            if (evdeLia == null) {
                this.mFaceDataMap.remove(str);
            } else {
                this.mFaceDataMap.put(str, evdeLia);
            }
        }
    }
}
