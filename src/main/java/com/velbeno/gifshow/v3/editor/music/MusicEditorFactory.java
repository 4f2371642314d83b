/*
 * Registers the music editor module. It creates MusicEditor instances and adds the operation-music
 * and auto-select-music bubble presenters whether or not the edit comes from a draft. It preloads
 * the music fragment layout, and onClear releases the same layout id.
 */
package com.velbeno.gifshow.v3.editor.music;

import android.content.Context;

import com.kuaishou.ax2c.PreLoader;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.EditorPModuleRegister;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.previewer.presenter.AutoSelectMusicBubblePresenter;
import com.velbeno.gifshow.v3.previewer.presenter.OperationMusicBubblePresenter;

public class MusicEditorFactory extends EditorPModuleRegister.EditorModelFactory<MusicEditor> {
    @Override
    public MusicEditor newInstance() {
        return new MusicEditor();
    }

    @Override
    public void onEditPresenterCreate(PresenterV2 presenter, boolean isFromDraft) {
        presenter.add(new OperationMusicBubblePresenter());
        presenter.add(new AutoSelectMusicBubblePresenter());
    }

    @Override
    public void onPreload(Context context) {
        PreLoader.getInstance().preload(context, new int[]{R.layout.edit_music_fragment});
    }

    @Override
    public void onClear() {
        PreLoader.getInstance().clear(new int[]{R.layout.edit_music_fragment});
    }
}
