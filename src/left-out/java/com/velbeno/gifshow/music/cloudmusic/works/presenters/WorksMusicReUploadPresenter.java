/*
 * Wires the retry button on a music item. A click asks the shared LocalMusicUploadController to
 * upload mMusic.mFileId again, logs the retry, and resets the uploading cover view. The Music
 * arrives through the paired injector.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import android.view.View;

import com.kuaishou.android.model.music.Music;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.UpLoadingCoverView;
import com.velbeno.gifshow.music.util.MusicLogger;
import com.velbeno.gifshow.upload.LocalMusicUploadController;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.singleton.Singleton;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class WorksMusicReUploadPresenter extends PresenterV2 implements CaptureListener, BindingCallback {

    public Music mMusic;

    public UpLoadingCoverView mUpLoadingView;

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // The cover view must be bound before any click, because reUpload resets it.
        mUpLoadingView = (UpLoadingCoverView) ViewBindUtils.bindWidget(rootView, R.id.uploading_iv);
        ViewBindUtils.bindClickListener(rootView, view -> reUpload(), R.id.retry_btn);
    }

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new WorksMusicReUploadPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        if (tag.equals("injector")) {
            map.put(WorksMusicReUploadPresenter.class, new WorksMusicReUploadPresenterInjector());
        } else {
            map.put(WorksMusicReUploadPresenter.class, null);
        }
        return map;
    }

    /**
     * No status check is made here; the request goes out for whatever mFileId the bound item
     * holds, and the cover is reset after the controller call.
     */
    public void reUpload() {
        Singleton.get(LocalMusicUploadController.class).reUpload(mMusic.mFileId);
        MusicLogger.logRetryButtonClick();
        mUpLoadingView.reset();
    }
}
