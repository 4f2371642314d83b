/*
 * Fans camera-view gestures, camera open timing, preview size changes and effect updates out from
 * one listener object to each controller of the owning fragment that implements the matching
 * interface, descending into controller groups. Gesture events go to a list cached by
 * afterControllerAdded, which walks the controller tree once. Every other event walks
 * mFragment.getControllers() afresh on each call. Both walks visit a parent before its children,
 * and its children before the parent's next sibling, so callback order is the same either way. For
 * the three boolean gestures, the first listener that returns true consumes the event and the
 * later ones are not called.
 */
package com.velbeno.gifshow.camera.record.base;

import android.view.MotionEvent;

import com.kwai.camerasdk.render.VideoViewListener;
import com.kwai.camerasdk.videoCapture.CameraController;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectHint;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.widget.CameraView;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.evdelia.EffectHintUpdatedListener;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class ListenerDelegate implements
        CameraView.ICameraViewGestureListener,
        CameraController.CameraInitTimeCallback,
        EffectDescriptionUpdatedListener,
        EffectHintUpdatedListener,
        VideoViewListener {

    /**
     * Owner of the controller tree. Every non-gesture dispatch reads its getControllers() at call
     * time instead of keeping a copy.
     */
    public final CameraBaseFragment mFragment;

    /**
     * Flattened, ordered cache of gesture listeners. It is empty until afterControllerAdded runs,
     * so gestures before then reach no one, and controllers added later are missed until it is
     * called again.
     */
    public List<CameraView.ICameraViewGestureListener> mCameraViewGestureListener = new ArrayList<>(0);

    public ListenerDelegate(CameraBaseFragment fragment) {
        mFragment = fragment;
    }

    /**
     * Must be rerun whenever the fragment's controllers change. Clearing first keeps a repeated
     * call from registering each listener twice.
     */
    public void afterControllerAdded() {
        mCameraViewGestureListener.clear();
        // It should be controllers owned by base camera fragment.
        findAllCameraViewGestureControllers(mFragment.getControllers());
    }

    private void findAllCameraViewGestureControllers(List<ICameraController> controllers) {
        // Works on a copy, so the inserts and removals below leave the fragment's own list
        // untouched.
        List<ICameraController> list = new LinkedList<>(controllers);

        while (!list.isEmpty()) {
            ICameraController cameraController = list.get(0);
            if (cameraController instanceof CameraView.ICameraViewGestureListener) {
                mCameraViewGestureListener.add((CameraView.ICameraViewGestureListener) cameraController);
            }

            // Children go to the front, ahead of the parent still in the list, which gives a
            // pre-order walk. For [A(B, C), D] the list becomes [B, C, A, D], A is removed, and
            // listeners are collected in the order A, B, C, D.
            if (cameraController instanceof IControllerGroup) {
                IControllerGroup controllerGroup = (IControllerGroup) cameraController;
                list.addAll(0, controllerGroup.getChildren());
            }
            // Removes the visited controller by value rather than at index 0, because index 0 now
            // holds its first child when it is a group.
            list.remove(cameraController);
        }
    }

    @Override
    public void onScaleBegin(float x) {
        // Every cached listener is told, in collection order, and none can stop the others.
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            listener.onScaleBegin(x);
        }
    }

    @Override
    public void onDoubleTap() {
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            listener.onDoubleTap();
        }
    }

    @Override
    public void onScrollUp() {
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            listener.onScrollUp();
        }
    }

    @Override
    public boolean onCameraViewClick() {
        // Returns true as soon as one listener handles the click, and listeners after it in
        // pre-order are skipped. False means none took it, which includes the case of an empty
        // cache.
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            if (listener.onCameraViewClick()) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onDispatchTouchEventAfterGesture(MotionEvent event) {
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            listener.onDispatchTouchEventAfterGesture(event);
        }
    }

    @Override
    public void onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            listener.onScroll(e1, e2, distanceX, distanceY);
        }
    }

    @Override
    public boolean onSwipe(boolean down) {
        // Same first-true-wins rule as onCameraViewClick, so a group that consumes a swipe hides
        // it from its own children.
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            if (listener.onSwipe(down)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onScale(float x) {
        // Consumed by the first listener that returns true. onScaleBegin, by contrast, reaches all
        // of them.
        for (CameraView.ICameraViewGestureListener listener : mCameraViewGestureListener) {
            if (listener.onScale(x)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPreviewSizeChange(int previewWidth, int previewoffsetForTop,
                                    int previewoffsetForLeft, int orientation) {
        // Unlike gestures, this reads the live controller list, so controllers added after
        // afterControllerAdded still receive preview size changes.
        dispatchOnPreviewSizeChange(mFragment.getControllers(), previewWidth, previewoffsetForTop,
                previewoffsetForLeft, orientation);
    }

    @Override
    public void onCameraPrepareOpen(long cameraOpenTime) {
        // The same open time is passed unchanged to every implementing controller, parents before
        // children.
        dispatchCameraPrepareOpen(mFragment.getControllers(), cameraOpenTime);
    }

    @Override
    public void onReceivedFirstFrame(long cameraOpenTime, long firstFrameReceivedTime) {
        dispatchReceivedFirstFrame(mFragment.getControllers(), cameraOpenTime, firstFrameReceivedTime);
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription,
                                           EffectSlot effectSlot) {
        dispatchOnEffectDescriptionUpdated(mFragment.getControllers(), effectDescription, effectSlot);
    }

    @Override
    public void afterEffectRestore(EffectDescription effectDescription,
                                   EffectSlot effectSlot) {
        // Restores use the same EffectDescriptionUpdatedListener interface as updates but call its
        // afterEffectRestore, through a separate recursive walk.
        dispatchOnEffectRestore(mFragment.getControllers(), effectDescription, effectSlot);
    }

    @Override
    public void onEffectHintUpdated(EffectHint effectHint) {
        dispatchOnEffectHintUpdated(mFragment.getControllers(), effectHint);
    }

    /**
     * Recursive pre-order walk. A controller that is both a VideoViewListener and an
     * IControllerGroup is notified itself before any of its children. The other dispatch methods
     * below follow this same shape, each checking its own interface.
     */
    private void dispatchOnPreviewSizeChange(List<ICameraController> controllers,
                                             int previewWidth, int previewoffsetForTop,
                                             int previewoffsetForLeft, int orientation) {

        for (ICameraController controller : controllers) {
            if (controller instanceof VideoViewListener) {
                ((VideoViewListener) controller).onPreviewSizeChange(previewWidth, previewoffsetForTop,
                        previewoffsetForLeft, orientation);
            }

            if (controller instanceof IControllerGroup) {
                IControllerGroup group = (IControllerGroup) controller;
                List<ICameraController> cameraControllers = group.getChildren();
                dispatchOnPreviewSizeChange(cameraControllers, previewWidth, previewoffsetForTop,
                        previewoffsetForLeft, orientation);
            }
        }
    }

    private void dispatchCameraPrepareOpen(List<ICameraController> controllers, long openTime) {
        for (ICameraController controller : controllers) {
            if (controller instanceof CameraController.CameraInitTimeCallback) {
                ((CameraController.CameraInitTimeCallback) controller).onCameraPrepareOpen(openTime);
            }

            if (controller instanceof IControllerGroup) {
                IControllerGroup group = (IControllerGroup) controller;
                List<ICameraController> cameraControllers = group.getChildren();
                dispatchCameraPrepareOpen(cameraControllers, openTime);
            }
        }
    }

    private void dispatchReceivedFirstFrame(List<ICameraController> controllers,
                                            long openTime, long firstFrameReceivedTime) {
        for (ICameraController controller : controllers) {
            if (controller instanceof CameraController.CameraInitTimeCallback) {
                ((CameraController.CameraInitTimeCallback) controller).onReceivedFirstFrame(openTime,
                        firstFrameReceivedTime);
            }

            if (controller instanceof IControllerGroup) {
                IControllerGroup group = (IControllerGroup) controller;
                List<ICameraController> cameraControllers = group.getChildren();
                dispatchReceivedFirstFrame(cameraControllers, openTime, firstFrameReceivedTime);
            }
        }
    }

    private void dispatchOnEffectDescriptionUpdated(List<ICameraController> controllers,
                                                    EffectDescription effectDescription,
                                                    EffectSlot effectSlot) {
        for (ICameraController controller : controllers) {
            if (controller instanceof EffectDescriptionUpdatedListener) {
                ((EffectDescriptionUpdatedListener) controller).onEffectDescriptionUpdated(effectDescription,
                        effectSlot);
            }

            if (controller instanceof IControllerGroup) {
                IControllerGroup group = (IControllerGroup) controller;
                List<ICameraController> cameraControllers = group.getChildren();
                dispatchOnEffectDescriptionUpdated(cameraControllers, effectDescription, effectSlot);
            }
        }
    }

    private void dispatchOnEffectHintUpdated(List<ICameraController> controllers, EffectHint effectHint) {
        for (ICameraController controller : controllers) {
            if (controller instanceof EffectHintUpdatedListener) {
                ((EffectHintUpdatedListener) controller).onEffectHintUpdated(effectHint);
            }

            if (controller instanceof IControllerGroup) {
                IControllerGroup group = (IControllerGroup) controller;
                List<ICameraController> cameraControllers = group.getChildren();
                dispatchOnEffectHintUpdated(cameraControllers, effectHint);
            }
        }
    }

    private void dispatchOnEffectRestore(List<ICameraController> controllers,
                                         EffectDescription effectDescription,
                                         EffectSlot effectSlot) {
        for (ICameraController controller : controllers) {
            // Checks EffectDescriptionUpdatedListener, so exactly the controllers that get
            // description updates also get restores.
            if (controller instanceof EffectDescriptionUpdatedListener) {
                ((EffectDescriptionUpdatedListener) controller).afterEffectRestore(effectDescription, effectSlot);
            }

            if (controller instanceof IControllerGroup) {
                IControllerGroup group = (IControllerGroup) controller;
                List<ICameraController> cameraControllers = group.getChildren();
                dispatchOnEffectRestore(cameraControllers, effectDescription, effectSlot);
            }
        }
    }
}
