/*
 * Process-wide singleton that starts a face-recognition session and keeps its listener, which the
 * bridge function and page action manager later read back.
 */
package com.kwai.middleware.facerecognition;

import androidx.annotation.NonNull;

import com.kwai.yoda.model.LaunchModel;

public class FaceRecognitionManager {

    public OnFaceRecognitionListener mOnFaceRecognitionListener;

    /**
     * The holder class is loaded, and the instance created, only on the first get() call.
     */
    private static class LazyLoadHolder {
        public static final FaceRecognitionManager sInstance = new FaceRecognitionManager();
    }

    public static FaceRecognitionManager get() {
        return LazyLoadHolder.sInstance;
    }

    public OnFaceRecognitionListener getOnFaceRecognitionListener() {
        return mOnFaceRecognitionListener;
    }

    public void startFaceRecognition(@NonNull FaceRecognitionBaseRequest faceRecognitionBaseRequest) {
        if (faceRecognitionBaseRequest == null) {
            return;
        }
        LaunchModel launchModel = new LaunchModel.Builder(faceRecognitionBaseRequest.getUrl())
                .setEnableErrorPage(true)
                .setSlideBackBehavior("none")
                .build();
        // The listener is stored even when there is no activity to launch, and it replaces any
        // listener from an earlier request.
        mOnFaceRecognitionListener = faceRecognitionBaseRequest.getOnFaceRecognitionListener();
        if (faceRecognitionBaseRequest.getActivity() != null) {
            FaceRecognitionActivity.startWebViewActivity(faceRecognitionBaseRequest.getActivity(), launchModel);
        }
    }
}
