/*
 * Contract a music editor fragment uses to reach its host: opening the music library, checking
 * clipping need, applying music with its draft type, and querying duration and workspace type.
 */
package com.velbeno.gifshow.v3.editor.music.listener;

import com.kuaishou.android.model.music.Music;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.models.MusicClipInfo;

public interface MusicV3FragmentDelegate {
    void openMusicLibrary(boolean needBack, boolean open);

    boolean musicNeedShowClip(Music music);

    void updateMusic(MusicClipInfo musicClipInfo, com.kuaishou.edit.draft.Music.Type newMusicType);

    int getRequestDuration();

    Workspace.Type getWorkspaceType();
}
