/*
 * Callbacks fired when a history music entry is added or removed.
 */
package com.velbeno.gifshow.music.utils;

import com.velbeno.gifshow.model.HistoryMusic;

public interface HistoryMusicListener {
    void onHistoryMusicAdded(HistoryMusic musicCategory);

    void onHistoryMusicRemoved(HistoryMusic musicCategory);
}
