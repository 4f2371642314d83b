/*
 * Watches the selected magic effect and, when the user settles on a new one, fetches suggested
 * music for it and shows a MagicMusicPopup anchored at the music switch button. Two triggers lead
 * to requestMagicMusic: an effect update, and the magic panel closing (signalled by
 * PanelShowEvent). requestMagicMusic checks canShowPopUp and skips an id it has already queried.
 * The response is dropped if the effect changed meanwhile, the mode left video, the list is empty,
 * or showing is no longer allowed. Pausing, starting a capture, or clearing or reselecting the
 * effect while the panel is open dismisses any popup; EventBus registration lasts from
 * onViewCreated to onDestroyView.
 */
package com.velbeno.gifshow.camera.record.music;

import android.view.View;
import android.view.ViewTreeObserver;

import com.kuaishou.android.model.music.Music;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.bottombar.IRecordBottomBarOwner;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.viewbinder.bottom.AbsRecordBottomBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.image.KwaiImageView;
import com.velbeno.gifshow.model.MagicEmoji;
import com.velbeno.gifshow.model.response.MagicMusicsResponse;
import com.velbeno.gifshow.networking.RecordApiServiceManager;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.retrofit.consumer.ResponseFunction;
import com.velbeno.utility.Log;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import app.thread.ThreadSchedulers;
import app.popup.view.Bubble;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MagicMusicPopupController extends RecordController implements EffectDescriptionUpdatedListener {

    public static final String TAG = "MagicMusicPpCtrl";

    public AbsRecordBottomBarViewBinder mRecordBottomBarViewBinder;

    public KwaiImageView mSwitchMusicButton;
    public View mAnchorView;
    public MagicMusicPopup mPop;
    /**
     * Id of the effect seen on the latest update, or null when none is applied.
     */
    public String mCurMagicId;
    /**
     * Assigned only when a request is sent and never reset, so each effect id is queried at most
     * once for the life of the controller.
     */
    public String mLastQueryMagicId;
    /**
     * Effect id captured when the magic panel opens, so closing the panel without changing the
     * effect shows nothing.
     */
    public String mMagicIdBeforeShow;

    public boolean mMagicPanelShow;
    /**
     * Holds [x, y] from Bubble.Builder.getAnchorPosFromView and keeps the last value, which is
     * reused when no anchor view is bound.
     */
    public int[] mAnchorPos;

    /**
     * Autoplay is also gated in showPopup on the image helper reporting no existing audio.
     */
    public final boolean mAutoPlayIfCan;

    public MagicMusicPopupController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment,
                                     boolean autoPlayIfCan) {
        super(cameraPageType, fragment);
        mAutoPlayIfCan = autoPlayIfCan;
        // Without this interface the binder stays null, and null is passed to bindWidget along
        // with the root view and id.
        if (fragment instanceof IRecordBottomBarOwner) {
            this.mRecordBottomBarViewBinder = ((IRecordBottomBarOwner)fragment).getRecordBottomViewBinder();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);

        View musicPanelButtonLayout = PostViewBinder.bindWidget(
                mRecordBottomBarViewBinder == null ? null : mRecordBottomBarViewBinder.getMusicLayout(),
                view, R.id.button_switch_music_layout);
        mAnchorView = musicPanelButtonLayout;
        mSwitchMusicButton = PostViewBinder.bindWidget(
                mRecordBottomBarViewBinder == null ? null : mRecordBottomBarViewBinder.getMusicSwitchBtn(),
                view, R.id.button_switch_music);

        // Registered here so onEventMainThread receives panel events; it is unregistered in
        // onDestroyView.
        EventBusUtils.registerSafely(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        dismissPopIfNeeded();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unRegisterSafely(this);
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectSlot, EffectSlot before) {
        // Only a change of effect id matters. For example, A then A returns early; A then null
        // stores null and dismisses; A then B queries B unless the panel is open or B was already
        // selected when it opened.
        MagicEmoji.EvdeLia magic = mFragment != null
                ? mFragment.getCurrentStatus().mEvdeLia
                : null;
        String magicId = magic == null ? null : magic.mId;
        if (TextUtils.equals(mCurMagicId, magicId)) {
            return;
        }
        mCurMagicId = magicId;
        // While the panel is open the new id is only stored, and the panel-close event decides
        // later whether to query it.
        if (mCurMagicId == null
                || mMagicPanelShow
                || TextUtils.equals(mCurMagicId, mMagicIdBeforeShow)) {
            dismissPopIfNeeded();
            return;
        }
        requestMagicMusic(mCurMagicId);
    }

    private void requestMagicMusic(String magicId) {
        if (!canShowPopUp()) {
            return;
        }
        if (TextUtils.equals(mLastQueryMagicId, magicId)) {
            Log.d(TAG, "duplicate query");
            return;
        }
        mLastQueryMagicId = magicId;
        // The id must parse as a long. The request is bound to the fragment's lifecycle, and
        // errors are only logged.
        RecordApiServiceManager.getApiService().getMagicMusic(Long.valueOf(magicId))
                .compose(mFragment.bindToLifecycle())
                .subscribeOn(ThreadSchedulers.computationScheduler)
                .observeOn(ThreadSchedulers.defaultScheduler)
                .map(new ResponseFunction<>())
                .subscribe(response -> handleQueryResponse(response, magicId), Log::logCrashStackTrace);
    }

    @Override
    public void onCaptureStart() {
        dismissPopIfNeeded();
    }

    /**
     * Every condition must hold: the activity is alive and the fragment present, the switch-music
     * button is visible, no special shooting mode is active, no music is set or being fetched, no
     * countdown is running, the panel index is 0, the speed layout is hidden, the camera exists
     * and is not recording, nothing is recorded yet, and custom background music is allowed.
     */
    private boolean canShowPopUp() {
        if (mActivity.isFinishing() || mFragment == null) {
            return false;
        }

        if (!(mSwitchMusicButton != null && mSwitchMusicButton.getVisibility() == View.VISIBLE)) {
            return false;
        }

        CurrentStatus status = mFragment.getCurrentStatus();
        if (status.mIsFollowShootMode
                || status.mIsKtvMode
                || status.mIsStoryMode
                || status.mIsSameFrame
                || status.mMusic != null
                || status.mFetchingMusic
                || status.mIsCountDowning
                || status.getPanelShowingIndex() != 0
                || status.mIsSpeedLayoutShowing) {
            return false;
        }
        if (mCameraHelper == null || mCameraHelper.isRecording()) {
            return false;
        }
        if (hasRecorded()) {
            return false;
        }

        if (mImageHelper == null || mImageHelper.isCustomBackgroundMusicDisabled()) {
            return false;
        }
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent event) {
        if (mActivity == null) {
            return;
        }
        // Reacts only to magic-panel events from this same activity. An open event just records
        // the current id; a close event queries only if the id changed while the panel was open.
        if (PanelShowEvent.isActivityMatch(mActivity, event) && event.mPanelType == PanelShowEvent.PanelType.MAGIC) {
            mMagicPanelShow = event.mShow;
            if (mMagicPanelShow) {
                mMagicIdBeforeShow = mCurMagicId;
                return;
            }

            if (mCurMagicId == null) {
                Log.d(TAG, "nothing to show");
                return;
            }

            if (TextUtils.equals(mCurMagicId, mMagicIdBeforeShow)) {
                Log.d(TAG, "no change no show");
                return;
            }

            requestMagicMusic(mCurMagicId);
        }
    }

    private void handleQueryResponse(MagicMusicsResponse response, String magicId) {
        // Checks run in order: video mode, a stale id (the user may have switched effects while
        // the request was in flight), an empty list or null first entry, and canShowPopUp again
        // because state may have changed during the request. Only the first track is used, and the
        // response's llsid is copied onto it.
        if (!isVideoMode()) {
            return;
        }

        if (!TextUtils.equals(magicId, mCurMagicId)) {
            Log.d(TAG, "Not curId, abort");
            return;
        }


        if (response.mMusics == null
                || response.mMusics.size() == 0
                || response.mMusics.get(0) == null) {
            Log.d(TAG, "Response null");
            return;
        }

        if (!canShowPopUp()) {
            Log.d(TAG, "Response cannot show");
            return;
        }

        Music music = response.mMusics.get(0);
        music.mLlsid = response.mLlsid;
        showPopup(music);
    }

    private void showPopup(Music music) {
        // Autoplay is on only when the constructor allowed it and the image helper exists and
        // reports no audio.
        boolean autoPlay = mAutoPlayIfCan && mImageHelper != null && !mImageHelper.isHasAudio();
        if (mAnchorView != null) {
            // When ViewCompat.isLaidOut(mAnchorView) is false, the position is computed on the next global layout.
            // The listener removes itself so it runs only once.
            if (ViewCompat.isLaidOut(mAnchorView)) {
                mAnchorPos = Bubble.Builder.getAnchorPosFromView(mAnchorView, MagicMusicPopup.POSITION_TYPE);
            } else {
                mAnchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        mAnchorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mAnchorPos =
                                Bubble.Builder.getAnchorPosFromView(
                                        mAnchorView, MagicMusicPopup.POSITION_TYPE);
                        // The layout pass can come much later, so permission is checked again
                        // before the popup is built here.
                        if (canShowPopUp()) {
                            mPop = new MagicMusicPopup(mActivity, music, mFragment, autoPlay);
                            mPop.showPop(mAnchorPos[0], mAnchorPos[1]);
                        }
                    }
                });
                return;
            }
        }
        // Reached when there is no anchor view or it is already laid out; without any computed
        // position no popup is shown.
        if (mAnchorPos == null) {
            return;
        }
        mPop = new MagicMusicPopup(mActivity, music, mFragment, autoPlay);
        mPop.showPop(mAnchorPos[0], mAnchorPos[1]);
    }

    /**
     * Clearing the reference makes repeated calls from onPause, capture start and effect changes
     * harmless.
     */
    private void dismissPopIfNeeded() {
        if (mPop != null) {
            mPop.dismissPop();
            mPop = null;
        }
    }

}
