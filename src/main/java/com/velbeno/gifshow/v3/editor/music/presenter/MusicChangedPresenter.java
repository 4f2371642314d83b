/*
 * Runs on bind and, except on the music panel's first opening, compares the id of the music
 * selected in the proxy manager's full list with the feature id of the background music stored in
 * the workspace draft. The result is stored in MusicEditorState. When the two differ, the
 * selection is cleared and the current tab is reset to 0, so the panel drops a selection that no
 * longer matches the draft.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.text.TextUtils;

import com.kuaishou.edit.draft.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.music.EditorMusicUtils;
import com.velbeno.gifshow.v3.editor.music.manager.ProxyEditorMusicManager;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定时判断音乐有无变更
 */
public class MusicChangedPresenter extends PresenterV2 implements BindingCallback {


    /**
     * Holds the first-open flag read in onBind and receives the changed flag and the tab index.
     */
    public MusicEditorState mMusicEditorState;
    /**
     * Source of the last selection and the target of clearSelection.
     */
    public ProxyEditorMusicManager mProxyEditorMusicManager;
    /**
     * Its music draft supplies the background music that the selection is compared with.
     */
    public WorkspaceDraft mWorkspaceDraft;




    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new MusicChangedPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            map.put(MusicChangedPresenter.class, new MusicChangedPresenterInjector());
        } else {
            map.put(MusicChangedPresenter.class, null);
        }
        return map;
    }

    /**
     * 判断音乐是否有切换
     */
    private boolean isMusicChanged() {
        // Stays null when nothing is selected, so a null selection and draft music with no feature
        // id count as unchanged.
        String lastSelectedMusicId = null;
        if (mProxyEditorMusicManager.getSelectedMusicInAllList() != null) {
            lastSelectedMusicId = mProxyEditorMusicManager.getSelectedMusicInAllList().mId;
        }

        String draftMusicId = null;
        // For example, a selected id "x" with no background music in the draft gives null here,
        // and the compare reports a change.
        Music music = EditorMusicUtils.getDraftBackgroundMusic(mWorkspaceDraft.getMusicDraft());
        if (music != null && music.hasFeatureId()) {
            draftMusicId = music.getFeatureId().getExternal();
        }

        return !TextUtils.equals(lastSelectedMusicId, draftMusicId);
    }

    @Override
    public void onBind() {
        super.onBind();
        // On the first opening this returns early, so the changed flag, the selection and the tab
        // all keep their previous values.
        if (mMusicEditorState.isFirstOpenMusicPanel()) {
            return;
        }
        boolean isMusicChanged = isMusicChanged();
        mMusicEditorState.setIsDordaRexMusicChanged(isMusicChanged);
        if (isMusicChanged) {
            // Clearing the selection and resetting to tab 0 happen only on a change and after the
            // flag is set.
            mProxyEditorMusicManager.clearSelection();
            mMusicEditorState.setCurrentTab(0);
        }
    }
}
