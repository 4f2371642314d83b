/*
 * The entrance view is looked up once the root view exists and is shown at once. A tap runs
 * enterKuaiShan, which checks its conditions before logging and starting the KuaiShan page.
 * Capture callbacks then hide it while a recording starts and bring it back on reset. Each
 * visibility change goes through setEnterVisible, so a layout without the view leaves every call a
 * no-op.
 */
package com.velbeno.gifshow.camera.record.guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import app.post.camera.kuaishan.KuaiShanParams;
import com.kuaishou.gifshow.kuaishan.plugin.KuaiShanPlugin;
import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.utility.IntentUtils;
import com.velbeno.utility.plugin.PluginManager;

/**
 * The entrance to the quick-video (KuaiShan) templates on the video page: a click opens the
 * KuaiShan page with this camera's task, tag and activity. It shows only while nothing is
 * recorded.
 */
public class KSEnterController extends RecordController {

    public View mEnterView;

    public KSEnterController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The layout may not hold this view; a null result skips the listener and every later
        // visibility change.
        mEnterView = rootView.findViewById(R.id.ks_enter_image);
        if (mEnterView != null) {
            mEnterView.setVisibility(View.VISIBLE);
            mEnterView.setOnClickListener(v -> enterKuaiShan());
        }
    }

    public void enterKuaiShan() {
        KuaiShanPlugin plugin = PluginManager.get(KuaiShanPlugin.class);
        Activity activity = mHostFragment.getActivity();
        // Any of these cases returns silently, with no click logged: the fragment is detached from
        // its activity, the plugin reports no support, or a recording is under way.
        if (activity == null || !plugin.isKuaiShanSupport()
                || (mCameraHelper != null && mCameraHelper.isRecording())) {
            return;
        }
        CameraLogger.logBtnClick(CameraLogger.CAMERA_TAB_KUAISHAN_VALUE);
        Intent intent = activity.getIntent();
        KuaiShanParams.Builder builder = new KuaiShanParams.Builder();
        // The task id comes from the fragment and is set even when the activity has no intent; tag
        // and activity id are read only from an intent.
        builder.setTaskId(mFragment.getOpenCameraParameter().mTaskId);
        if (intent != null) {
            builder.setTag(IntentUtils.getStringExtra(intent, "tag"));
            builder.setActivityId(IntentUtils.getStringExtra(intent, "activity"));
        }
        plugin.startKuaiShanActivity(activity, builder.build());
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        setEnterVisible(false);
    }

    @Override
    public void onCaptureReset() {
        super.onCaptureReset();
        // After a reset the entrance stays hidden when a recovered record exists, and shows
        // otherwise.
        setEnterVisible(!mHasRecoverRecord);
    }

    private void setEnterVisible(boolean visible) {
        if (mEnterView != null) {
            mEnterView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
