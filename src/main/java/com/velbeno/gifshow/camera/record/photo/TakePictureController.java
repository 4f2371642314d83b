/*
 * The record mode set through setRecordMode decides whether the take-picture button or the record
 * button is visible. takePicture checks its preconditions, picks a capture size from the camera
 * view, posts BEGIN, and asks the camera for the last preview frame. The frame is written to a
 * JPEG in the cache directory on a TaskExecutor thread, and the result event is posted back on the
 * UI thread. mIsTaking blocks a second take until that result arrives or the capture fails to
 * start.
 */
package com.velbeno.gifshow.camera.record.photo;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;

import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.photo.event.TakePictureEvent;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.widget.CameraView;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.rx.RxBus;
import com.velbeno.utility.Utils;

import app.thread.TaskExecutor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Taking pictures on the video page, where photo and video share one page: in the photo mode
 * (record mode 5) the take-picture button shows instead of the record button, and a click grabs
 * the preview's picture into a JPEG file. Each take is told on RxBus as a TakePictureEvent: BEGIN,
 * then SUCCESS with the file or FAILED.
 */
public class TakePictureController extends RecordController {

    /**
     * Compared with mRecordMode to choose the buttons and to allow takePicture.
     */
    public static final int PHOTO_MODE = 5;
    /**
     * The JPEG quality passed to Bitmap.compress, on its 0 to 100 scale.
     */
    public static final int JPEG_QUALITY = 95;

    public View mTakePictureBtn;
    public View mRecordBtn;
    /**
     * True from the BEGIN post until SUCCESS or FAILED is posted.
     */
    public boolean mIsTaking;

    public TakePictureController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        View stub = rootView.findViewById(R.id.take_picture_btn_stub);
        // Only a stub with a layout set is inflated. Once inflated, a ViewStub leaves the tree, so
        // a later call finds no stub to inflate.
        if (stub instanceof ViewStub && ((ViewStub) stub).getLayoutResource() != 0) {
            ((ViewStub) stub).inflate();
        }
        mTakePictureBtn = rootView.findViewById(R.id.take_picture_btn);
        mRecordBtn = rootView.findViewById(R.id.record_btn_layout);
        if (mTakePictureBtn != null) {
            mTakePictureBtn.setOnClickListener(v -> takePicture());
        }
        // Applies the current mode to the freshly found buttons, in case setRecordMode ran before
        // the views existed.
        updateButtons();
    }

    @Override
    public void setRecordMode(int recordMode) {
        super.setRecordMode(recordMode);
        updateButtons();
    }

    private void updateButtons() {
        boolean photoMode = mRecordMode == PHOTO_MODE;
        if (mTakePictureBtn != null) {
            mTakePictureBtn.setVisibility(photoMode ? View.VISIBLE : View.GONE);
        }
        if (mRecordBtn != null) {
            mRecordBtn.setVisibility(photoMode ? View.GONE : View.VISIBLE);
        }
    }

    /** Grabs the preview's picture at the preview's size; false when it cannot be taken now. */
    public boolean takePicture() {
        // No take while one is running, outside photo mode, without a previewing camera, or
        // without a context for the cache directory.
        if (mIsTaking || mRecordMode != PHOTO_MODE || mCameraHelper == null || !mCameraHelper.isPreviewing()
                || mHostFragment.getContext() == null) {
            return false;
        }
        CameraView cameraView = mFragment.getAnimCameraView() != null ? mFragment.getAnimCameraView().getCameraView() : null;
        DisplayLayout layout = cameraView != null ? cameraView.getSurfaceView().getDisplayLayout() : null;
        // Falls back to 720 by 1280 when the camera view is missing or not laid out yet, since its
        // size is then 0.
        int width = cameraView != null && cameraView.getWidth() > 0 ? cameraView.getWidth() : 720;
        int height = cameraView != null && cameraView.getHeight() > 0 ? cameraView.getHeight() : 1280;
        // The current time in milliseconds names the file, so each take gets its own file.
        File file = new File(mHostFragment.getContext().getCacheDir(), "picture_" + System.currentTimeMillis() + ".jpg");
        // Set before the capture is requested, so a second click during the capture is turned
        // away.
        mIsTaking = true;
        RxBus.INSTANCE.post(new TakePictureEvent(TakePictureEvent.TakePictureStatus.BEGIN));
        // Saving runs on a TaskExecutor thread, away from the UI thread, while the flag and the
        // event go back to the UI thread.
        boolean started = mCameraHelper.capturePreview(bitmap -> TaskExecutor.execute(() -> {
            boolean saved = save(bitmap, file);
            Utils.runOnUiThread(() -> {
                mIsTaking = false;
                RxBus.INSTANCE.post(saved ? new TakePictureEvent(file, false, true)
                        : new TakePictureEvent(TakePictureEvent.TakePictureStatus.FAILED));
            });
        }), width, height, layout, CaptureImageMode.kCaptureLastFrame);
        // If the capture cannot start, no callback will come, so the flag is cleared and FAILED is
        // posted here.
        if (!started) {
            mIsTaking = false;
            RxBus.INSTANCE.post(new TakePictureEvent(TakePictureEvent.TakePictureStatus.FAILED));
        }
        return started;
    }

    private static boolean save(Bitmap bitmap, File file) {
        // An invalid bitmap gives false without opening the file. A false from compress or an
        // IOException also gives false.
        if (!BitmapUtil.isValid(bitmap)) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        } catch (IOException e) {
            return false;
        }
    }
}
