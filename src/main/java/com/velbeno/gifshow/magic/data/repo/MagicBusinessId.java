/*
 * Lists the magic-emoji business types, each with the integer id sent to the server.
 */
package com.velbeno.gifshow.magic.data.repo;

public enum MagicBusinessId {
    VIDEO(0), LIVE(2), PHOTO(4), KTV(6), STORY(10), LOCAL_CHAT(16);

    public final int mId;

    MagicBusinessId(int id) {
        mId = id;
    }
}
