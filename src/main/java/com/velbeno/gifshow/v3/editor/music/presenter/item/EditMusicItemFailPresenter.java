/*
 * Presenter for a failed item inside the music list that turns a tap anywhere on its root into a
 * reload of the last page. It needs only the list manager, which its injector supplies, and
 * reloads only when the manager's state is 3.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EditMusicItemFailPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Same text as EditMusicFailPresenter's tag, so log lines from both presenters share it.
     */
    public static final String TAG = "EditMusicFailPresenter";
    public BaseEditorMusicListManager mBaseEditorMusicListManager;

    /**
     * The state is read twice, once for the check and again for the log, so the logged value shows
     * the state after reloadLastPage has run.
     */
    public void onClick() {
        if (this.mBaseEditorMusicListManager.getState() == 3) {
            this.mBaseEditorMusicListManager.reloadLastPage();
        }
        Log.i(TAG, "onClick music load failed reloadLastPage state:" + this.mBaseEditorMusicListManager.getState());
    }

    @Override
    public void doBindView(View root) {
        super.doBindView(root);
        // The listener sits on R.id.root, so the whole item is the tap target.
        ViewBindUtils.bindClickListener(root, new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                EditMusicItemFailPresenter.this.onClick();
            }
        }, R.id.root);
    }

    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new EditMusicItemFailPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(EditMusicItemFailPresenter.class, new EditMusicItemFailPresenterInjector());
        } else {
            hashMap.put(EditMusicItemFailPresenter.class, null);
        }
        return hashMap;
    }
}
