/*
 * Keeps two lists of editor music, added tracks and requested tracks, and presents them as one
 * combined list with the added tracks first. Change flags let getEditorMusicList rebuild its
 * cached copy only after a mutation, while getEditorMusicListCount sums the two sizes directly.
 * Combined indexes given to removeMusic and replaceMusic go to the added list when they are below
 * its size, and otherwise are shifted into the request list.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EditorMusicListManager<EMusic> {
    public static final String TAG = "EditorMusicListManager";
    public List<EMusic> mAddedMusicList = new ArrayList<>();
    public boolean mAddedMusicListChanged = false;
    /**
     * Cached concatenation returned by getEditorMusicList; the same list object is cleared and
     * refilled on each rebuild.
     */
    public List<EMusic> mEditorMusicList = new ArrayList<>();
    public List<EMusic> mRequestMusicList = new ArrayList<>();
    public boolean mRequestMusicListChanged = false;

    public void addAddedMusic(@NonNull EMusic music, int position) {
        this.mAddedMusicList.add(position, music);
        this.mAddedMusicListChanged = true;
    }

    public void addRequestMusic(@NonNull EMusic music, int position) {
        this.mRequestMusicList.add(position, music);
        this.mRequestMusicListChanged = true;
    }

    public void addRequestMusicList(@NonNull List<EMusic> musics) {
        this.mRequestMusicList.addAll(musics);
        this.mRequestMusicListChanged = true;
    }

    public void clearAll() {
        this.mAddedMusicList.clear();
        this.mRequestMusicList.clear();
        this.mAddedMusicListChanged = true;
        this.mRequestMusicListChanged = true;
    }

    /**
     * Positions count within the request list only. For example, with 6 items, startPosition 3 and
     * size 2 remove indexes 3 and 4. A size of 0 or less still removes the item at startPosition,
     * since the count is checked after each removal.
     */
    public void deleteRequestMusicList(int startPosition, int size) {
        Iterator<EMusic> iterator = this.mRequestMusicList.iterator();
        int nowPosition = 0;
        int removedSize = 0;
        while (iterator.hasNext()) {
            iterator.next();
            if (nowPosition < startPosition) {
                nowPosition++;
            } else {
                iterator.remove();
                removedSize++;
                if (removedSize >= size) {
                    break;
                }
            }
        }
        this.mRequestMusicListChanged = true;
        Log.i(TAG, "deleteRequestMusicList startPosition:" + startPosition + ",size:" + size + ",nowPosition:" + nowPosition + ",removedSize:" + removedSize);
    }

    @NonNull
    public List<EMusic> getAddedMusicList() {
        // Returns the live list; edits made through it set no flag, so getEditorMusicList shows
        // them only after some other change.
        return this.mAddedMusicList;
    }

    @NonNull
    public List<EMusic> getEditorMusicList() {
        // Rebuilds only when a flag is set, then clears both flags.
        if (this.mAddedMusicListChanged || this.mRequestMusicListChanged) {
            this.mEditorMusicList.clear();
            this.mEditorMusicList.addAll(this.mAddedMusicList);
            this.mAddedMusicListChanged = false;
            this.mEditorMusicList.addAll(this.mRequestMusicList);
            this.mRequestMusicListChanged = false;
        }
        return this.mEditorMusicList;
    }

    public int getEditorMusicListCount() {
        return this.mAddedMusicList.size() + this.mRequestMusicList.size();
    }

    @NonNull
    public List<EMusic> getRequestMusicList() {
        return this.mRequestMusicList;
    }

    public void removeMusic(int index) {
        // Out-of-range indexes are logged and leave both lists unchanged.
        if (index >= getEditorMusicListCount() || index < 0) {
            DebugUtil.logError(new ArrayIndexOutOfBoundsException());
            return;
        }
        if (index < this.mAddedMusicList.size()) {
            this.mAddedMusicList.remove(index);
            this.mAddedMusicListChanged = true;
        } else {
            // For example, with 2 added tracks, combined index 3 removes request-list index 1.
            this.mRequestMusicList.remove(index - this.mAddedMusicList.size());
            this.mRequestMusicListChanged = true;
        }
        Log.i(TAG, "removeMusic: index=" + index);
    }

    public void replaceMusic(@NonNull EMusic replaceMusic, int index) {
        Log.i(TAG, "replaceMusic index:" + index + ",replaceMusic:" + replaceMusic + ",getEditorMusicListCount:" + getEditorMusicListCount());
        if (index >= getEditorMusicListCount() || index < 0) {
            DebugUtil.logError(new ArrayIndexOutOfBoundsException());
            return;
        }
        if (index < this.mAddedMusicList.size()) {
            this.mAddedMusicList.set(index, replaceMusic);
            this.mAddedMusicListChanged = true;
        } else {
            // Uses the same index mapping as removeMusic.
            this.mRequestMusicList.set(index - this.mAddedMusicList.size(), replaceMusic);
            this.mRequestMusicListChanged = true;
        }
        Log.i(TAG, "replaceMusic mAddedMusicList.size:" + this.mAddedMusicList.size() + ",mRequestMusicList.size:" + this.mRequestMusicList.size());
    }
}
