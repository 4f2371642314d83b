/*
 * Carries the activity, page URL and result listener for one face-recognition launch. Instances
 * come only from Builder, because the constructor is private. build copies each non-null builder
 * value into a fresh request and leaves the rest null.
 */
package com.kwai.middleware.facerecognition;

import android.app.Activity;

public class FaceRecognitionBaseRequest {

    public Activity mActivity;
    public String mUrl;
    public OnFaceRecognitionListener mOnFaceRecognitionListener;

    public Activity getActivity() {
        return mActivity;
    }

    public OnFaceRecognitionListener getOnFaceRecognitionListener() {
        return mOnFaceRecognitionListener;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Private, so only Builder can set the URL, while the activity and listener setters stay
     * public.
     */
    private void setUrl(String url) {
        this.mUrl = url;
    }

    /**
     * The listener can still be replaced after build, up until FaceRecognitionManager reads it in
     * startFaceRecognition.
     */
    public void setOnFaceRecognitionListener(
            OnFaceRecognitionListener onFaceRecognitionListener) {
        mOnFaceRecognitionListener = onFaceRecognitionListener;
    }

    private FaceRecognitionBaseRequest() {}

    public static final class Builder {

        public Activity mActivity;
        public String mUrl;
        public OnFaceRecognitionListener mOnFaceRecognitionListener;

        public Builder() {
        }

        public Builder setActivity(Activity activity) {
            this.mActivity = activity;
            return this;
        }

        public Builder setOnfaceRecognitionListener(
                OnFaceRecognitionListener onFaceRecognitionListener) {
            this.mOnFaceRecognitionListener = onFaceRecognitionListener;
            return this;
        }

        public Builder setUrl(String url) {
            this.mUrl = url;
            return this;
        }

        /**
         * Each call makes a new request, so one builder can produce several. A URL that was never
         * set stays null and is handed to LaunchModel.Builder as is.
         */
        public FaceRecognitionBaseRequest build() {
            FaceRecognitionBaseRequest request = new FaceRecognitionBaseRequest();
            if (mActivity != null) {
                request.setActivity(mActivity);
            }
            if (mUrl != null) {
                request.setUrl(mUrl);
            }
            if (mOnFaceRecognitionListener != null) {
                request.setOnFaceRecognitionListener(mOnFaceRecognitionListener);
            }

            return request;
        }
    }
}
