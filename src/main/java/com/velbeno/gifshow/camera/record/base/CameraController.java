package com.velbeno.gifshow.camera.record.base;

import com.velbeno.gifshow.melrivan.evdelia.ImageHelper;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.ResourceDownloadUseCategoryDialog;

import java.util.List;

/**
 * Base of the camera page's controllers (and of the editor's, which share some of them): it keeps
 * the page type, the hosting fragment (null fields where it is no camera page) and its activity;
 * every lifecycle callback does nothing unless a subclass needs it.
 */
public class CameraController implements ICameraController {

    public final CameraPageType mPageType;
    /** The camera page hosting this controller; null when the host is no camera page. */
    public final CameraBaseFragment mFragment;
    public final GifshowActivity mActivity;
    /** The fragment the controller was made for, camera page or not. */
    public final BaseFragment mHostFragment;
    /** The page's camera; null until the page hands one on. */
    public ICamera mCameraHelper;
    /** The camera's effect helper; null until the page hands a camera on. */
    public ImageHelper mImageHelper;
    /** The page restored a recording from a draft, so it counts as recorded. */
    public boolean mHasRecoverRecord;
    /** The page has resumed at least once since this controller was made. */
    public boolean mIsOnResumeRun;
    /** The resource download dialog this controller shows; null until one is shown. */
    public ResourceDownloadUseCategoryDialog mCategoryDownloadDialog;

    public CameraController(@NonNull CameraPageType pageType, @NonNull BaseFragment fragment) {
        mPageType = pageType;
        mHostFragment = fragment;
        mFragment = fragment instanceof CameraBaseFragment ? (CameraBaseFragment) fragment : null;
        mActivity = fragment.getActivity() instanceof GifshowActivity
                ? (GifshowActivity) fragment.getActivity() : null;
    }

    @Override
    public void onCreate(Intent intent) {
    }

    @Override
    public void onViewCreated(View rootView) {
    }

    @Override
    public void onResume() {
        mIsOnResumeRun = true;
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroyView() {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
    }

    @Override
    public void setCameraHelper(@NonNull ICamera cameraHelper) {
        mCameraHelper = cameraHelper;
        mImageHelper = cameraHelper.getGpuImageHelper();
    }

    @Override
    public void onCameraOpened() {
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
    }

    /** Shows a dialog that downloads the categories, in place of one this controller showed. */
    public void showDownloadDialog(List<BaseCategory> categories) {
        if (mCategoryDownloadDialog != null) {
            mCategoryDownloadDialog.dismiss();
        }
        mCategoryDownloadDialog = new ResourceDownloadUseCategoryDialog(mHostFragment.getActivity(), categories);
        mCategoryDownloadDialog.show();
    }

    public void setHasRecoverRecord(boolean hasRecoverRecord) {
        mHasRecoverRecord = hasRecoverRecord;
    }

    /** Restores this controller's part of the recording from the draft the page reopens. */
    public void recoverCamera(WorkspaceDraft draft) {
    }

    /** The share of the recording (0 to 1) restored from the draft. */
    public void setRecoverProgress(float progress) {
    }

    /** Runs the task now when the fragment is resumed, else once when it next resumes. */
    public void initAfterResume(@NonNull Runnable task) {
        Lifecycle lifecycle = mHostFragment.getLifecycle();
        if (lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            task.run();
            return;
        }
        lifecycle.addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull androidx.lifecycle.LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_RESUME) {
                    source.getLifecycle().removeObserver(this);
                    task.run();
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                }
            }
        });
    }
}
