/*
 * Runs on bind to check whether the theme id in the workspace's Kuaishan draft differs from the
 * one last stored in MusicEditorState. If it does, the state is marked as voice-volume changed and
 * switched to origin sound, and then the stored id is overwritten with the current one. The
 * compare has to happen before the overwrite, or it would always find the two ids equal.
 */
package com.velbeno.gifshow.v3.editor.music.presenter;

import android.text.TextUtils;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.music.model.MusicEditorState;
import com.velbeno.utility.Log;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class KsThemeChangePresenter extends PresenterV2 implements BindingCallback {

    /**
     * Log tag shared by both Log.i calls in this class.
     */
    public static final String TAG = "EditorRecordVolumeChange";
    public MusicEditorState mMusicEditorState;
    public WorkspaceDraft mWorkspaceDraft;


    @Override
    public Object getObjectByTag(String tag) {
        // A null tag throws NullPointerException, because equals is called on it.
        if (tag.equals("injector")) {
            return new KsThemeChangePresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // The map always holds exactly one entry for this class, and it maps to null for any tag
        // other than "injector".
        Map<Class, Object> map = new HashMap<Class, Object>();
        if (tag.equals("injector")) {
            map.put(KsThemeChangePresenter.class, new KsThemeChangePresenterInjector());
        } else {
            map.put(KsThemeChangePresenter.class, null);
        }
        return map;
    }


    /**
     * 判断快闪主题 id 是否有变更
     */
    private boolean isVoiceChange() {
        // Id saved by the previous bind, which changeCurrentKsThemeId sets at the end of each
        // onBind.
        String oldKsThemeId = mMusicEditorState.getKsThemeId();
        // Stays null when the Kuaishan draft or its first message is absent, so for example a
        // stored id "a" with no draft counts as a change, while two nulls count as no change.
        String newKsThemeId = null;
        if (mWorkspaceDraft.getKuaishanDraft() != null && mWorkspaceDraft.getKuaishanDraft().getFirstMessage() != null) {
            newKsThemeId = mWorkspaceDraft.getKuaishanDraft().getFirstMessage().getFeatureId().getExternal();
        }
        Log.i(TAG, "old id:" + oldKsThemeId + " new id: " + newKsThemeId);
        return !TextUtils.equals(oldKsThemeId, newKsThemeId);
    }


    private void changeCurrentKsThemeId() {

        String ksThemeId = null;
        // Uses the same derivation as isVoiceChange, so the two must stay in step or the next
        // compare would not match what was stored.
        if (mWorkspaceDraft.getKuaishanDraft() != null && mWorkspaceDraft.getKuaishanDraft().getFirstMessage() != null) {
            ksThemeId = mWorkspaceDraft.getKuaishanDraft().getFirstMessage().getFeatureId().getExternal();
        }
        Log.i(TAG, "changeCurrentKsThemeId id: " + ksThemeId);

        mMusicEditorState.setKsThemeId(ksThemeId);
    }

    @Override
    public void onBind() {
        super.onBind();
        boolean isVoiceChange = isVoiceChange();
        // Written on every bind, so a bind with no change clears an earlier true.
        mMusicEditorState.setVoiceVolumeChanged(isVoiceChange);
        if (isVoiceChange) {
            // Only ever set to true here; a bind with no change leaves the previous origin-sound
            // setting alone.
            mMusicEditorState.setUseOriginSound(true);
        }
        changeCurrentKsThemeId();
    }
}
