/*
 * Runs the countdown before video capture and manages the recording controls around it. When
 * capture is requested, isInterruptCaptureStart decides whether a countdown must run first, and
 * onCaptureInterrupted starts the ticker. The listener hides controls on each tick and restores
 * them on cancel. On finish it posts CountDownFinishEvent and either starts capture or stops the
 * countdown in a RecordFragment, depending on whether the camera is previewing. mCountDownStatus
 * holds one flag per capture start and is trimmed with the segments. It is read when the edit page
 * is prepared, to mark the video as using countdown.
 */
package com.velbeno.gifshow.camera.record.countdown;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.camera.record.event.CountDownFinishEvent;
import com.velbeno.gifshow.camera.record.sidebar.ISideBarControllerOwner;
import com.velbeno.gifshow.camera.record.sidebar.SideBarController;
import com.velbeno.gifshow.camera.record.sidebar.SideBarViewBinder;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import app.camera.controller.RecordControllerHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.preferences.AppPreferences;

public class CountDownController extends BaseCountDownController implements IRecordController {

    public static final String TAG = "CountDownController";

    public ViewGroup mSideBarView;
    public View mSwitchMusicLayout;
    public View mDeleteSegmentBtn;
    public View mAlbumLayout;
    public View mFinishBtn;
    public View mSwitchCameraContainer;

    public SideBarController mSideBarController;
    public View mTopOptionsBar;

    /**
     * One flag per capture start, holding whether the countdown preference was on at that moment.
     * onRemoveLastSegment pops the last flag and onCaptureReset clears them all, which keeps the
     * list in step with the recorded segments.
     */
    public List<Boolean> mCountDownStatus = new ArrayList<>();

    public CountDownController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
        // The side bar controller is only fetched from fragments that implement
        // ISideBarControllerOwner; otherwise it stays null and onViewCreated passes a null layout
        // on to bindWidget.
        if (fragment instanceof ISideBarControllerOwner) {
            mSideBarController = ((ISideBarControllerOwner) fragment).getSideBar();
        }
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
        // The listener is registered after the base onCreate has run, so the base setup comes
        // first.
        initListener();
    }

    private void initListener() {
         setCountDownListener(new CountDownListener() {

            @Override
            public void onCancel() {
                // Brings back the controls that onTick hid; a cancelled countdown never reaches
                // onFinish.
                setViewVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // The event is posted before the capture decision, so subscribers hear that the
                // countdown ended whether or not capture starts.
                EventBus.getDefault().post(new CountDownFinishEvent());
                // Capture starts only while the camera helper exists and is previewing; otherwise
                // the fragment's countdown is stopped. In follow-shoot mode, or with a fragment
                // that is not a RecordFragment, neither branch does anything.
                if (mCameraHelper != null && mCameraHelper.isPreviewing()) {
                    if (!isFollowShootMode() && mFragment instanceof RecordFragment) {
                        ((RecordFragment) mFragment).startCapture();
                    }
                }
                else {
                    if (!isFollowShootMode() && mFragment instanceof RecordFragment) {
                        ((RecordFragment) mFragment).stopCountDown();
                    }
                }
            }

            @Override
            public void onTick(int second) {
                // Called on every tick, so the controls stay hidden for the whole countdown.
                setViewVisibility(View.INVISIBLE);
            }
        });
    }

    private void setViewVisibility(int visibility) {
        // While intelligent-identify data exists, the magic emoji button, the prettify button, the
        // album and the music switch are left as they are.
        boolean hasIntelligentIdentifyData = hasIntelligentIdentifyData();
        if (!hasIntelligentIdentifyData) {
            ViewUtil.setViewVisibility(mMagicEmojiBtn, visibility, true);
            ViewUtil.setViewVisibility(mPrettifyBtn, visibility, true);
        }
        ViewUtil.setViewVisibility(mSwitchCameraContainer, visibility, true);
        ViewUtil.setViewVisibility(mSideBarView, visibility, true);
        ViewUtil.setViewVisibility(mTopOptionsBar, visibility, true);

        // In KTV mode the finish button, delete button, music switch and album are left untouched.
        if (!mFragment.getCurrentStatus().mIsKtvMode) {
            if (visibility == View.VISIBLE) {
                // On restore, the finish and delete buttons return only when something has been
                // recorded; otherwise the music switch returns instead. For example, after one
                // segment a cancel shows finish and delete and leaves the music switch hidden.
                if (hasRecorded()) {
                    ViewUtil.setViewVisibility(mFinishBtn, visibility, true);
                    ViewUtil.setViewVisibility(mDeleteSegmentBtn, visibility, false);
                } else {
                    ViewUtil.setViewVisibility(mSwitchMusicLayout, visibility, true);
                }
            } else {
                ViewUtil.setViewVisibility(mFinishBtn, visibility, true);
                ViewUtil.setViewVisibility(mDeleteSegmentBtn, visibility, false);
                if (!hasIntelligentIdentifyData) {
                    // An album that is absent, not currently visible or in follow-shoot mode is
                    // set to GONE instead of the requested visibility, so it takes no layout space
                    // while hidden.
                    if (mFragment.getCurrentStatus().mIsFollowShootMode || mAlbumLayout == null || mAlbumLayout.getVisibility() != View.VISIBLE) {
                        ViewUtil.setViewVisibility(mAlbumLayout, View.GONE, false);
                    } else {
                        ViewUtil.setViewVisibility(mAlbumLayout, visibility, true);
                    }
                    ViewUtil.setViewVisibility(mSwitchMusicLayout, visibility, true);
                }
            }
        }
    }

    /**
     * True for a recovered recording, or when the camera helper holds record info; false when the
     * helper is null.
     */
    public boolean hasRecorded() {
        if (mHasRecoverRecord) {
            return true;
        }
        return mCameraHelper != null && mCameraHelper.hasRecordInfo();
    }


    @Override
    public void onViewCreated(View contentView) {
        super.onViewCreated(contentView);
        mTopOptionsBar = contentView.findViewById(R.id.camera_flash_bar_root);
        mFinishBtn = contentView.findViewById(R.id.finish_record_layout);
        mDeleteSegmentBtn = contentView.findViewById(R.id.delete_segment_btn);
        mAlbumLayout = contentView.findViewById(R.id.album_layout);
        // The music switch comes from the bottom bar binder, so it stays null when there is no
        // binder.
        if (mBottomBarViewBinder != null) {
            mSwitchMusicLayout = mBottomBarViewBinder.getMusicLayout();
        }
        mSwitchCameraContainer = contentView.findViewById(R.id.button_switch_camera_wrapper);
        // Uses the side bar binder's layout when a controller and binder exist; otherwise null is
        // passed to bindWidget along with the content view and sidebar id.
        SideBarViewBinder sideBarViewBinder = mSideBarController != null && mSideBarController.getViewBinder() != null ?
                mSideBarController.getViewBinder() : null;
        mSideBarView = PostViewBinder.bindWidget(sideBarViewBinder != null ? sideBarViewBinder.getSidebarLayout() : null, contentView, R.id.camera_sidebar_layout);
    }

    @Override
    public boolean isInterruptCaptureStart() {
        // Interrupts capture so the countdown runs first when the preference is on, in
        // follow-shoot mode, or in music mode before the first segment. For example, music mode
        // with the preference off counts down only for the first segment, because hasRecorded is
        // true afterwards.
        return AppPreferences.isNeedCountDown() || isFollowShootMode() || (isMusicMode() && !hasRecorded());
    }

    private boolean isFollowShootMode() {
        return mFragment.getCurrentStatus().mIsFollowShootMode;
    }
    private boolean isMusicMode() {
        return (mFragment instanceof CameraFragment) && ((CameraFragment) mFragment).isMusicMode();
    }

    @Override
    public void onCaptureInterrupted() {
        Log.d(TAG, "onCaptureInterrupted");
        Log.d(TAG, "startTicker");
        // The ticker drives the listener's onTick, onFinish and onCancel callbacks.
        startTicker();
    }

    @Override
    public void onCaptureStart() {
        // Reads the preference at each capture start, so segments can differ if it changes between
        // them.
        mCountDownStatus.add(AppPreferences.isNeedCountDown());
    }

    @Override
    public void onCaptureFinish() {
        RecordControllerHelper.onCaptureFinish(this);
    }

    @Override
    public void onCaptureStop() {
        stopCountDown();
    }

    @Override
    public void onCaptureReset() {
        mCountDownStatus.clear();
    }

    @Override
    public void onWaitRemoveLastSegment() {
        RecordControllerHelper.onWaitRemoveLastSegment(this);
    }

    @Override
    public void onRemoveLastSegment() {
        if (!CollectionUtils.isEmpty(mCountDownStatus)) {
            // The empty check keeps a removal with no flags from throwing.
            mCountDownStatus.remove(mCountDownStatus.size() - 1);
        }
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
        super.prepareIntentForPreviewActivityInWorkThread(builder, recordInfo);
        // The base preparation still runs for a null recordInfo; only the countdown flag is
        // skipped.
        if (recordInfo == null) {
            return;
        }
        // Any single true flag marks the video as countdown-enabled; for example, [false, true,
        // false] sets it. The flag is never set to false here.
        for (Boolean enabled : mCountDownStatus) {
            if (enabled) {
                recordInfo.mVideoContext.setCountDownEnable(true);
                break;
            }
        }
    }

    @Override
    public boolean isSupportSpeedRecord() {
        return RecordControllerHelper.canCapture(this);
    }

    @Override
    public boolean isSupportAudioRecord() {
        return RecordControllerHelper.canStart(this);
    }

    @Override
    public boolean isSupportSectionRecord() {
        return RecordControllerHelper.canSwitch(this);
    }

    @Override
    public boolean isSupportChooseMusic() {
        return  RecordControllerHelper.canStop(this);
    }

    @Override
    public void onCaptureCountDown() {
        RecordControllerHelper.startRecord(this);
    }

    @Override
    public int getRecordDuration() {
        return RecordControllerHelper.getState(this);
    }

    @Override
    public long getAvSyncPosition() {
        return RecordControllerHelper.getDuration(this);
    }

    @Override
    public boolean hasSound() {
        return RecordControllerHelper.isRecording(this);
    }

    @Override
    public void onProgressUpdate(int updateType, float progress) {
        RecordControllerHelper.setZoom(this, updateType, progress);
    }

    @Override
    public void setRecordMode(int mode) {
        RecordControllerHelper.setMode(this, mode);
    }

    @Override
    public void onRecordDurationChanged(boolean coldBoot) {
        RecordControllerHelper.setFlashEnabled(this, coldBoot);
    }

}
