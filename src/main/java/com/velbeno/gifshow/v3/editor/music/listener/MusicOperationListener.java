/*
 * Callback contract for music editor actions: switching tab, changing music, toggling volume,
 * updating record volume and tapping the collection tab; every method defaults to empty.
 */
package com.velbeno.gifshow.v3.editor.music.listener;

import com.kuaishou.android.model.music.Music;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

/**
 * @desc :  切换tab，更换音乐，音量改变
 */
public interface MusicOperationListener {
    default void switchTab(@MusicEditorState.MUSIC_TAB_TYPE int type) {
    }

    default void musicChanged(Music music) {
    }

    default void setMusicVolumeEnable(boolean enable) {
    }

    default void updateRecordVolume(boolean needUpdateVolume) {
    }

    default void clickCollectionMusicTab() {
    }
}
