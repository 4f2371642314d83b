/*
 * Presenter that, when bound, reads the first workspace message from the injected draft and,
 * unless the preview fragment is a KTV preview or EditBubbleUtils rules it out, creates a
 * ClipIconTipsViewBinder on the root view with the fragment and the editor item listeners. Its
 * three injected fields are filled by ClipV2TipsPresenterInjector, which both tag lookups hand out
 * for the tag "injector".
 */
package com.velbeno.gifshow.v3.editor.clip_v2.tips;

import androidx.fragment.app.Fragment;

import com.kuaishou.edit.draft.Workspace;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.EditBubbleUtils;
import com.velbeno.gifshow.v3.editor.EditorItemListener;
import com.velbeno.gifshow.v3.previewer.ktv.KtvBaseEditPreviewFragment;

import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

public class ClipV2TipsPresenter extends PresenterV2 implements BindingCallback {
    public WorkspaceDraft mWorkspaceDraft;
    public Fragment mVideoEditPreviewV3Fragment;
    public ListenerRegistry<EditorItemListener> mEditorItemListeners;

    public Workspace mWorkspace;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")){
            return new ClipV2TipsPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // For any other tag the map still holds the presenter class, mapped to null; a null tag
        // throws on equals.
        Map<Class, Object> objects = new HashMap<>();
        if (tag.equals("injector")){
            objects.put(ClipV2TipsPresenter.class, new ClipV2TipsPresenterInjector());
        } else {
            objects.put(ClipV2TipsPresenter.class, null);
        }
        return objects;
    }

    @Override
    public void onBind() {
        super.onBind();
        // Needs mWorkspaceDraft injected before bind; index 0 is read and kept in mWorkspace for
        // canShowClipPanelTips.
        mWorkspace = mWorkspaceDraft.getMessage(0);

        if (canShowClipPanelTips()) {
            new ClipIconTipsViewBinder(mVideoEditPreviewV3Fragment, getRootView(), mEditorItemListeners);
        }
    }

    private boolean canShowClipPanelTips() {
        if (mVideoEditPreviewV3Fragment instanceof KtvBaseEditPreviewFragment){
            return false;
        }
        return EditBubbleUtils.canShowClipTip(mWorkspace);
    }

}
