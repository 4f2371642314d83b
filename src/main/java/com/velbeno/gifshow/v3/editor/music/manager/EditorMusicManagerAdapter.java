/*
 * Recycler adapter over plain objects, built around one music list manager that it keeps in a
 * final field; the shown code makes no presenter holders from it.
 */
package com.velbeno.gifshow.v3.editor.music.manager;

import android.view.ViewGroup;

import com.velbeno.gifshow.recycler.PresenterHolder;
import com.velbeno.gifshow.recycler.RecyclerAdapter;

public class EditorMusicManagerAdapter extends RecyclerAdapter<Object> {
    private final IEditorMusicManager manager;

    public EditorMusicManagerAdapter(IEditorMusicManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    public PresenterHolder onCreatePresenterHolder(ViewGroup parent, int viewType) {
        return null;
    }
}
