/*
 * Turns view rotation on the duet page into debounced orientation updates for the duet controller.
 * onViewCreated registers the layout button and the preview control button with the fragment's
 * view rotator and subscribes to its pre-rotate callbacks. Every callback records the normalized
 * angle. Callbacks for the layout button schedule mRotateLayoutRunnable on the main looper 100 ms
 * later, replacing any pending run. The runnable forwards the angle only while nothing has been
 * recorded.
 */
package com.velbeno.gifshow.camera.record.duet.controller;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;

import com.velbeno.gifshow.camera.record.CameraRotationHelper;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.duet.BaseDuetController;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;

public class DuetOrientationHelper extends RecordController implements CameraRotationHelper.OnPreRotateListener {
    public View mLayoutBtn;
    public BaseDuetController mController;
    public ImageView mPreviewControlBtn;
    public Handler mHandler;
    public int mCurrentRotation;

    public DuetOrientationHelper(CameraPageType cameraPageType, CameraBaseFragment fragment, BaseDuetController controller) {
        super(cameraPageType, fragment);
        mController = controller;
        mHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Forwards the latest angle. Once the controller reports a recording, orientation changes are
     * dropped.
     */
    public Runnable mRotateLayoutRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.removeCallbacks(mRotateLayoutRunnable);
            if (!mController.hasRecorded()) {
                mController.onOrientationChanged(mCurrentRotation);
            }
        }
    };

    @Override
    public void onPreRotate(View view, boolean shouldRotateView, int orgRotateAngle, int targetAngle) {
        // Maps angles from -360 up to 719 into 0..359; for example, -90 becomes 270 and 450
        // becomes 90.
        mCurrentRotation = (orgRotateAngle + 360) % 360;
        if (view.getId() == R.id.same_frame_layout_btn) {
            mHandler.removeCallbacks(mRotateLayoutRunnable);
            // Rotations within 100 ms collapse into one update that carries the last angle.
            mHandler.postDelayed(mRotateLayoutRunnable, 100L);
        }
    }

    @Override
    public void onViewCreated(View contentView) {
        if (contentView != null) {
            // Inflates the shared button stub if that has not happened yet; otherwise the stub is
            // gone and the lookup returns null.
            ViewStub btnStub = contentView.findViewById(R.id.same_frame_layout_btn_container_stub);
            if (btnStub != null) {
                btnStub.inflate();
            }
        }
        super.onViewCreated(contentView);
        mLayoutBtn = contentView.findViewById(R.id.same_frame_layout_btn);
        mPreviewControlBtn = mFragment.getActivity().findViewById(R.id.preview_control_btn);

        mFragment.getViewRotator().addView(mLayoutBtn);
        mFragment.getViewRotator().addView(mPreviewControlBtn);
        mFragment.getViewRotator().addOnPreRotateListener(this);
    }
}
