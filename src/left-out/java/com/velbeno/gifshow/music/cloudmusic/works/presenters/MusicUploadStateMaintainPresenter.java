/*
 * Keeps one music item's row in step with its local upload. On bind it picks one of three looks
 * (failed, uploading with progress, or playable) and registers a listener with the shared
 * LocalMusicUploadController. The listener handles only events for this item's mFileId: it pushes
 * progress into the uploading cover, shows a toast or passes the error on when the status changes,
 * and asks the host WorksMusicFragment to reload its local upload data. mMusic and mFragment come
 * from the paired injector and must be set before onBind dereferences them, and onDestroy removes
 * the listener again.
 */
package com.velbeno.gifshow.music.cloudmusic.works.presenters;

import android.view.View;
import android.widget.TextView;

import com.kuaishou.android.model.music.Music;
import com.kwai.library.widget.specific.misc.PlayBackView;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.log.utils.ExceptionHandler;
import com.velbeno.gifshow.music.R;
import com.velbeno.gifshow.music.UpLoadingCoverView;
import com.velbeno.gifshow.music.cloudmusic.works.WorksMusicFragment;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.upload.IUploadInfo;
import com.velbeno.gifshow.upload.LocalMusicUploadController;
import com.velbeno.gifshow.upload.LocalMusicUploadInfo;
import com.velbeno.utility.TextUtils;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.singleton.Singleton;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import g.u.s.a.j.toast.ToastHelper;

import java.util.HashMap;
import java.util.Map;

public class MusicUploadStateMaintainPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public BaseFragment mFragment;

    public Music mMusic;

    public PlayBackView mPlayBtn;
    public TextView mUploadFailedView;
    public UpLoadingCoverView mUpLoadingView;
    /**
     * One final listener instance is kept so that delListener in onBind and onDestroy removes the
     * very object that addListener registered.
     */
    public final LocalMusicUploadController.UploadListener mUploadListener = new LocalMusicUploadController.UploadListener() {

        @Override
        public void onProgressChanged(String fileId, float progress) {
            // The controller reports every upload it tracks, so only events with a non-empty
            // fileId equal to this item's mFileId are handled; the progress argument is ignored
            // and the percent is read back from the controller instead.
            if (!TextUtils.isEmpty(fileId) && TextUtils.equals(mMusic.mFileId, fileId)) {
                float currentPercent = Singleton.get(LocalMusicUploadController.class).getUploadPercent(fileId);
                mUpLoadingView.setProgress(currentPercent);
            }
        }

        @Override
        public void onStatusChanged(String fileId, IUploadInfo.Status status, LocalMusicUploadInfo uploadInfo) {
            if (!TextUtils.isEmpty(fileId) && TextUtils.equals(mMusic.mFileId, fileId)) {
                // A FAILED status with no throwable shows nothing here.
                if (status == IUploadInfo.Status.FAILED) {
                    if (uploadInfo.getThrowable() != null) {
                        String message = uploadInfo.getThrowable().getMessage();
                        // A failure message containing "ENOENT" gets a fixed failure toast; any
                        // other throwable goes to ExceptionHandler with the fragment's context.
                        if (!TextUtils.isEmpty(message) && message.contains("ENOENT")) {
                            ToastHelper.showFailure(R.string.live_auth_upload_fail);
                        } else {
                            ExceptionHandler.handleException(mFragment.getContext(), uploadInfo.getThrowable());
                        }
                    }
                }
                // Whatever the status for this file, handling ends with the fragment reloading its
                // local upload data, and the cast requires the injected fragment to be a
                // WorksMusicFragment.
                if (status == IUploadInfo.Status.COMPLETE) {
                    ToastHelper.showSuccess(R.string.profile_avatar_upload_success);
                }
                ((WorksMusicFragment) mFragment).addLocalUploadData(true);
            }
        }
    };


    private IUploadInfo.Status getUploadStatus(Music music) {
        return Singleton.get(LocalMusicUploadController.class).getUploadStatus(music.mFileId);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Removing before adding means a second onBind on the same presenter does not leave the
        // listener registered twice.
        Singleton.get(LocalMusicUploadController.class).delListener(mUploadListener);
        Singleton.get(LocalMusicUploadController.class).addListener(mUploadListener);
        // FAILED is checked first, so a failed item shows the failure label whether or not it has
        // an mId. A non-failed item with an empty mId is treated as still uploading, and only an
        // item with an mId becomes enabled and playable.
        if (getUploadStatus(mMusic) == IUploadInfo.Status.FAILED) {
            getRootView().setEnabled(false);
            mUploadFailedView.setVisibility(View.VISIBLE);
            mUpLoadingView.setVisibility(View.GONE);
            mPlayBtn.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(mMusic.mId)) {
            getRootView().setEnabled(false);
            mUploadFailedView.setVisibility(View.GONE);
            mPlayBtn.setVisibility(View.GONE);
            mUpLoadingView.setVisibility(View.VISIBLE);
            // The cover starts at the controller's stored percent, so a rebound row does not
            // restart from zero.
            float currentPercent = Singleton.get(LocalMusicUploadController.class)
                    .getUploadPercent(mMusic.mFileId);
            mUpLoadingView.setProgress(currentPercent);
        } else {
            getRootView().setEnabled(true);
            mUploadFailedView.setVisibility(View.GONE);
            mPlayBtn.setVisibility(View.VISIBLE);
            mUpLoadingView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the shared controller from calling into this presenter after it is
        // destroyed.
        Singleton.get(LocalMusicUploadController.class).delListener(mUploadListener);
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        // These three views are the ones onBind toggles and the listener updates, so they must be
        // bound before either runs.
        mPlayBtn = (PlayBackView) ViewBindUtils.bindWidget(rootView, R.id.play_btn);
        mUploadFailedView = (TextView) ViewBindUtils.bindWidget(rootView, R.id.upload_failed_tv);
        mUpLoadingView = (UpLoadingCoverView) ViewBindUtils.bindWidget(rootView, R.id.uploading_iv);
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Gives the "injector" tag the generated injector; any other tag yields null, and a null
        // tag throws because equals is called on it.
        if (tag.equals("injector")) {
            return new MusicUploadStateMaintainPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = new HashMap<>();
        // Keyed by this class; for any other tag the class is still present in the map, mapped to
        // null.
        if (tag.equals("injector")) {
            map.put(MusicUploadStateMaintainPresenter.class, new MusicUploadStateMaintainPresenterInjector());
        } else {
            map.put(MusicUploadStateMaintainPresenter.class, null);
        }
        return map;
    }
}
