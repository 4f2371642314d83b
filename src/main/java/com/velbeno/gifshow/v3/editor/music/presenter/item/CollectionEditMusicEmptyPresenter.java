/*
 * Presenter for a panel whose open-library button sends the user to the music library through the
 * injected fragment delegate, but only while the shared list manager reports state 2. The
 * companion injector fills mBaseEditorMusicListManager and mMusicV3FragmentDelegate before
 * binding. doBindView must then run before onBind, because onBind attaches the click filter to the
 * view that doBindView looks up. A click goes from the filter's doClick to onClickButton, which
 * reads the manager state at click time rather than at bind time.
 */
package com.velbeno.gifshow.v3.editor.music.presenter.item;

import android.view.View;
import android.widget.TextView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.editor.music.listener.MusicV3FragmentDelegate;
import com.velbeno.gifshow.v3.editor.music.manager.BaseEditorMusicListManager;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class CollectionEditMusicEmptyPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String GOTO_ONLINE_MUSIC = "GOTO_ONLINE_MUSIC";
    public static final String TAG = "CollectionEditMusicEmptyPresenter";

    public BaseEditorMusicListManager mBaseEditorMusicListManager;

    public ValueProvider<MusicV3FragmentDelegate> mMusicV3FragmentDelegate;
    public TextView mButtonView;
    public View mOpenLibButton;

    /**
     * Click handler for the open-library button; its doClick forwards to onClickButton, so any
     * click logic belongs there rather than here.
     */
    public DuplicatedClickFilter mDuplicatedClickFilter = new DuplicatedClickFilter() {
        @Override
        public void doClick(View view) {
            onClickButton();
        }
    };

    /**
     * Builds a new injector on each call with the tag "injector", and returns null for any other
     * tag.
     */
    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new CollectionEditMusicEmptyPresenterInjector();
        }
        return null;
    }

    /**
     * Always returns a one-entry map keyed by this class. The value is a new injector for
     * "injector" and null otherwise, so callers see the key even when there is nothing to inject.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(CollectionEditMusicEmptyPresenter.class, new CollectionEditMusicEmptyPresenterInjector());
        } else {
            hashMap.put(CollectionEditMusicEmptyPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public void doBindView(View root) {
        super.doBindView(root);
        this.mButtonView = (TextView) ViewBindUtils.bindWidget(root, R.id.button);
        this.mOpenLibButton = ViewBindUtils.bindWidget(root, R.id.go_to_music_lib_button);
    }

    @Override
    public void onBind() {
        super.onBind();
        this.mOpenLibButton.setOnClickListener(this.mDuplicatedClickFilter);
    }

    /**
     * The library opens and the button click is logged only when getState() returns 2. The info
     * log runs in every case and prints the state read a second time.
     */
    private void onClickButton() {
        if (this.mBaseEditorMusicListManager.getState() == 2) {
            this.mMusicV3FragmentDelegate.get().openMusicLibrary(false, true);
            EditorLogger.logPostEditorBtnClick(GOTO_ONLINE_MUSIC);
        }
        Log.i(TAG, "onClick collection music is empty jump to music library state:" + this.mBaseEditorMusicListManager.getState());
    }
}
