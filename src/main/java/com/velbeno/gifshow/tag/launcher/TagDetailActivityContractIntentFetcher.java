/*
 * Reads the tag detail launch values back out of an Intent's extras under fixed keys, one getter
 * per TagDetailActivityContract field. A missing int extra comes back as 0 and a missing string
 * extra as null.
 */
package com.velbeno.gifshow.tag.launcher;

import android.content.Intent;

public final class TagDetailActivityContractIntentFetcher {

    public Intent mIntent;

    /**
     * The intent is stored by reference; a null intent makes every getter throw
     * NullPointerException.
     */
    public TagDetailActivityContractIntentFetcher(Intent intent) {
        mIntent = intent;
    }

    public final int getTagSource() {
        return mIntent.getIntExtra("tag_source", 0);
    }

    public final int getTagIndex() {
        return mIntent.getIntExtra("tag_index", 0);
    }

    public final String getTagName() {
        return mIntent.getStringExtra("tag_name");
    }

    public final String getUssid() {
        return mIntent.getStringExtra("ussid");
    }

    public final String getLlsid() {
        return mIntent.getStringExtra("llsid");
    }

    public final String getExpTag() {
        return mIntent.getStringExtra("exp_tag");
    }
}
