package com.velbeno.gifshow.camera.record.base;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velbeno.gifshow.camera.record.CameraRotationHelper;
import com.velbeno.gifshow.camera.record.widget.AnimCameraView;
import com.velbeno.gifshow.melrivan.CameraParameters;
import com.velbeno.gifshow.melrivan.CameraRecorderSDK;
import com.velbeno.gifshow.melrivan.CameraSessionHelper;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.plugin.impl.record.CameraItemFragment;
import com.velbeno.gifshow.record.R;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.common.intercept.ViewInterceptor;
import app.core.feature.plugin.impl.record.CameraItemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the camera page fragments: it owns the page's controllers, hands each of them the
 * fragment's lifecycle in the order they were added, and builds the page's current status from
 * them. It also holds what the controllers share: the camera, the preview view, the caller context
 * and the subscriptions to drop when the page goes. As a tab of the camera page (CameraActivity)
 * it shows the tab group, keeps its state while another tab shows and asks for the camera and
 * microphone when it is selected. Its view binder, if it is a BreatheItem, is made and bound by
 * PostBaseFragment, with the page handed to the binder as its ViewInterceptor.
 */
public class CameraBaseFragment extends PostBaseFragment implements CameraItemFragment, ViewInterceptor {

    /** Request code of the camera and microphone permission request. */
    public static final int REQUEST_CODE_CAMERA_PERMISSIONS = 6;

    public final List<ICameraController> mControllers = new ArrayList<>();
    public final CameraCallerContext mCallerContext = new CameraCallerContext();
    public final CompositeDisposable mAutoDisposes = new CompositeDisposable();
    /** The camera; null while no camera is attached to the page. */
    public ICamera mCameraHelper;
    public AnimCameraView mAnimCameraView;
    /** Turns the page's buttons with the device; made with the page's view. */
    public CameraRotationHelper mViewRotator;
    /** The preview's gestures for the prettify panels; made when first asked for. */
    public PrettifyGestureListenerDynamic mPrettifyGestureListenerDynamic;

    public ICamera getCameraHelper() {
        return mCameraHelper;
    }

    public AnimCameraView getAnimCameraView() {
        return mAnimCameraView;
    }

    public CameraRotationHelper getViewRotator() {
        if (mViewRotator == null) {
            mViewRotator = new CameraRotationHelper(requireContext());
        }
        return mViewRotator;
    }

    /** The preview's gestures, handed to the prettify panels; one per page. */
    public PrettifyGestureListenerDynamic getPrettifyGestureListenerDynamic() {
        if (mPrettifyGestureListenerDynamic == null) {
            mPrettifyGestureListenerDynamic = new PrettifyGestureListenerDynamic();
        }
        return mPrettifyGestureListenerDynamic;
    }

    public CameraCallerContext getCallerContext() {
        return mCallerContext;
    }

    /** The camera opens with the facing, preview size and task that getCameraResolutionParameters asks for. */
    public CameraParameters getOpenCameraParameter() {
        CameraParameters parameters = new CameraParameters();
        CameraResolutionParameters resolution = getCameraResolutionParameters();
        if (resolution != null) {
            parameters.mTaskId = resolution.mTaskId;
            parameters.mIsFront = resolution.mIsFront;
            if (resolution.mPreviewWidth > 0 && resolution.mPreviewHeight > 0) {
                parameters.setPreviewWidth(resolution.mPreviewWidth);
                parameters.setPreviewHeight(resolution.mPreviewHeight);
                parameters.setPreviewMaxEdgeSize(resolution.mPreviewMaxSize);
            }
        }
        return parameters;
    }

    /** The front camera at the camera's own preview size, for this page's task. */
    public CameraResolutionParameters getCameraResolutionParameters() {
        CameraResolutionParameters parameters = new CameraResolutionParameters();
        parameters.mIsFront = true;
        parameters.mTaskId = getTaskId();
        return parameters;
    }

    /** The recording task the page belongs to; none for the base page. */
    public String getTaskId() {
        return null;
    }

    /** The page's bubble manager; the base page shows no bubbles. */
    public Object getRecordBubbleManager() {
        return null;
    }

    /** The beauty button was tapped; the base page has no beauty panel to show or hide. */
    public void onPrettifyBtnClick(boolean showOrHide) {
    }

    /** Whether the device's ultra wide camera may be used here (the camera config's switch). */
    public boolean isUltraWideCameraSupportByFragment() {
        return CameraRecorderSDK.getContext() != null
                && CameraRecorderSDK.getContext().getCameraConfig() != null
                && CameraRecorderSDK.getContext().getCameraConfig().mEnableUltraWideCamera;
    }

    /** Disposed when the page is destroyed. */
    public void addToAutoDisposes(Disposable disposable) {
        mAutoDisposes.add(disposable);
    }

    public void addController(@NonNull ICameraController controller) {
        mControllers.add(controller);
        if (mCameraHelper != null) {
            controller.setCameraHelper(mCameraHelper);
        }
    }

    public List<ICameraController> getControllers() {
        return mControllers;
    }

    /** A fresh status, filled by every controller in turn. */
    public CurrentStatus getCurrentStatus() {
        CurrentStatus status = new CurrentStatus();
        fillCurrentStatus(status);
        return status;
    }

    /** Every controller adds what it knows, in the order they were added. */
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        for (ICameraController controller : mControllers) {
            controller.fillCurrentStatus(currentStatus);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page's camera is made with the page (subclasses add their listeners to it in their
        // onCreate), with what the recorder SDK's set-up gives; its preview view comes with the view.
        if (mCameraHelper == null && CameraRecorderSDK.getContext() != null) {
            mCameraHelper = new CameraSessionHelper(requireContext(), getOpenCameraParameter(), null);
            for (ICameraController controller : mControllers) {
                controller.setCameraHelper(mCameraHelper);
            }
        }
        mCallerContext.readLaunchIntent(getActivity() == null ? null : getActivity().getIntent());
        for (ICameraController controller : mControllers) {
            controller.onCreate(getActivity() == null ? null : getActivity().getIntent());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnimCameraView = view.findViewById(R.id.camera_preview_layout);
        // The page's camera opens on its preview view.
        if (mCameraHelper != null && mAnimCameraView != null) {
            mCameraHelper.setSurfaceView(mAnimCameraView.getCameraView().getSurfaceView());
        }
        for (ICameraController controller : mControllers) {
            controller.onViewCreated(view);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        getViewRotator().enable();
        for (ICameraController controller : mControllers) {
            controller.onResume();
        }
    }

    @Override
    public void onPause() {
        for (ICameraController controller : mControllers) {
            controller.onPause();
        }
        getViewRotator().disable();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        for (ICameraController controller : mControllers) {
            controller.onDestroyView();
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        for (ICameraController controller : mControllers) {
            controller.onDestroy();
        }
        mAutoDisposes.clear();
        if (mCameraHelper != null) {
            mCameraHelper.close();
        }
        super.onDestroy();
    }

    @Override
    public boolean needDetachWhenSwitchOff() {
        return false;
    }

    @Override
    public boolean isShowTabGroup() {
        return true;
    }

    @Override
    public boolean disableAnimCameraView() {
        return false;
    }

    @Override
    public Drawable tabBackground() {
        return CameraItemUtils.createPlaceholderDrawable(this);
    }

    /** Asks for the camera and the microphone where either is not granted yet. */
    @Override
    public void checkPermissionGranted(Activity activity) {
        if (activity == null) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]),
                    REQUEST_CODE_CAMERA_PERMISSIONS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }

    /** True when one of the controllers consumed the back press. */
    @Override
    public boolean onBackPressed() {
        for (ICameraController controller : mControllers) {
            if (controller.onBackPressed()) {
                return true;
            }
        }
        return false;
    }
}
