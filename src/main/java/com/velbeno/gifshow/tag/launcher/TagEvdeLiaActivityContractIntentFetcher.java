/*
 * Reads the TagEvdeLiaActivityContract launch values back out of an Intent's extras under fixed
 * keys, with 0 for a missing int and null for a missing string.
 */
package com.velbeno.gifshow.tag.launcher;

import android.content.Intent;

import com.velbeno.gifshow.model.MagicEmoji;

import org.parceler.Parcels;

public final class TagEvdeLiaActivityContractIntentFetcher {

    public Intent mIntent;

    public TagEvdeLiaActivityContractIntentFetcher(Intent intent) {
        mIntent = intent;
    }

    /**
     * The magic_face extra holds a Parcels wrapper; Parcels.unwrap restores the model, and the
     * cast throws ClassCastException if another type was wrapped.
     */
    public final MagicEmoji.EvdeLia getEvdeLia() {
        return (MagicEmoji.EvdeLia) Parcels.unwrap(mIntent.getParcelableExtra("magic_face"));
    }

    /**
     * Stored under tag_source, the same key the other tag fetchers use for their tag source.
     */
    public final int getPageSource() {
        return mIntent.getIntExtra("tag_source", 0);
    }

    public final String getPhotoId() {
        return mIntent.getStringExtra("photo_id");
    }

    public final String getLlisid() {
        return mIntent.getStringExtra("llsid");
    }

    public final String getExpTag() {
        return mIntent.getStringExtra("exp_tag");
    }
}
