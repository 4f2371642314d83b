/*
 * Wraps one music message as a draft item and lists its files. The list always holds the music's
 * own file. It adds the song's audio, lyrics and cover files only when the music's type matches
 * the parameter that is actually set and that parameter holds a song.
 */
package com.velbeno.gifshow.edit.draft.model.music;

import com.kuaishou.edit.draft.Music;
import com.kuaishou.edit.draft.Song;
import com.velbeno.gifshow.edit.draft.DraftUtils;
import com.velbeno.gifshow.edit.draft.model.BaseDraft;
import com.velbeno.gifshow.edit.draft.model.BaseDraftItem;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MusicDraftItem extends BaseDraftItem<Music, Music.Builder> {
    public MusicDraftItem(File dir, Music impl, BaseDraft root) {
        super(dir, impl, root);
    }

    @Override
    public void prepareCommit() {
        getBuilder().setAttributes(DraftUtils.touch(getBuilder().getAttributes()));
    }

    @NonNull
    @Override
    public Music createMessage() {
        return Music.newBuilder()
                .setAttributes(DraftUtils.createAttributes())
                .build();
    }

    @Override
    public List<String> getResourceFiles(Music impl) {
        List<String> result = new ArrayList<>();
        // The music's own file is added first in every case, so the list always has at least one
        // entry.
        result.add(impl.getFile());
        // The type and the set parameter must agree. A music typed IMPORT whose online parameter
        // is set matches no branch and yields only its own file. An ONLINE music with a song
        // yields four paths: its file, then the song file, lyrics and cover.
        if (impl.getType() == Music.Type.IMPORT
                && impl.getParameterCase() == Music.ParameterCase.IMPORT_PARAM
                && impl.getImportParam().hasSong()) {
            Song song = impl.getImportParam().getSong();
            result.add(song.getFile());
            result.add(song.getLyricsFile());
            result.add(song.getCoverFile());
        } else if (impl.getType() == Music.Type.ONLINE &&
                impl.getParameterCase() == Music.ParameterCase.ONLINE_PARAM
                && impl.getOnlineParam().hasSong()) {
            Song song = impl.getOnlineParam().getSong();
            result.add(song.getFile());
            result.add(song.getLyricsFile());
            result.add(song.getCoverFile());
        } else if (impl.getType() == Music.Type.OPERATION &&
                impl.getParameterCase() == Music.ParameterCase.OPERATION_PARAM
                && impl.getOperationParam().hasSong()) {
            Song song = impl.getOperationParam().getSong();
            result.add(song.getFile());
            result.add(song.getLyricsFile());
            result.add(song.getCoverFile());
        }
        return result;
    }
}
