/*
 * Lists the two music panel buttons, library and collection, each pairing a string resource for
 * its label with a drawable resource for its icon, both fixed when the constant is built.
 */
package com.velbeno.gifshow.v3.editor.music.model;

import com.velbeno.gifshow.edit.R;

public enum EditorMusicButtonInfo {
    music_library(R.string.edit_online_music_library_entrance, R.drawable.edit_icon_songlibrary_white),
    music_collection(R.string.edit_music_collection, R.drawable.musicpanel_icon_collect_white);

    public int mNameResId;
    public int mDrawableResId;

    EditorMusicButtonInfo(int nameResId, int drawableResId) {
        mNameResId = nameResId;
        mDrawableResId = drawableResId;
    }
}
