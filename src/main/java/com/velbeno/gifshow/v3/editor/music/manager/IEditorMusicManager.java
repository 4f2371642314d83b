package com.velbeno.gifshow.v3.editor.music.manager;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

import androidx.annotation.NonNull;

/**
 * 音乐列表管理器都需提供的接口
 */
public interface IEditorMusicManager {
    /**
     * Returns null when this list has no selection; callers check for that.
     */
    Music getSelectedMusic();

    int getSelectedPosition();

    /** Adds the music first in the list and selects it; lists that take no added music ignore it. */
    default void addSelectAddedMusic(@NonNull Music addedMusic) {
    }

    void clearSelection();

    @NonNull
    RecyclerAdapter<Object> getRecyclerAdapter();

    void destroy();
}
