/*
 * Holds camera preview settings in a mutable Options object, which can be built with defaults or
 * copied from another instance. The outer class itself has no members of its own.
 */
package com.velbeno.gifshow.melrivan.util;

import android.graphics.ImageFormat;

/**
 * 相机参数准备
 */
@Deprecated
public class CameraHelper {

    public static class Options {

        public int mCameraId;

        public int mRotation;

        public int mPreviewWidth;

        public int mPreviewHeight;

        public boolean mRatioSolid;

        @Deprecated
        public PreviewSizeMode mPreviewSizeMode = PreviewSizeMode.SPECIAL_SIZE;

        public boolean mIsPictureMode;

        public int mPreviewFormat;

        /**
         * 是否镜像
         */
        public boolean mMirror;

        /**
         * 是否Flip，与镜像无关, false：不上下镜像，true：上下镜像
         */
        public boolean mFlip;

        public enum PreviewSizeMode {
            SPECIAL_SIZE,
            MAX_SIZE,
        }

        /**
         * Delegates to the copy constructor with null, so a new Options gets the defaults set
         * there.
         */
        public Options() {
            this(null);
        }

        /**
         * With null, camera id and rotation are 0, the format is NV21, and mirror and flip are
         * off. The other fields keep Java defaults, so the preview size is 0x0. With a source,
         * every field except mPreviewSizeMode is copied, so a copy always starts at SPECIAL_SIZE.
         */
        public Options(Options options) {
            if (options == null) {
                mCameraId = 0;
                mRotation = 0;
                mPreviewFormat = ImageFormat.NV21;
                mMirror = false;
                mFlip = false;

            } else {
                mCameraId = options.mCameraId;
                mRotation = options.mRotation;
                mPreviewWidth = options.mPreviewWidth;
                mPreviewHeight = options.mPreviewHeight;
                mRatioSolid = options.mRatioSolid;
                mIsPictureMode = options.mIsPictureMode;
                mPreviewFormat = options.mPreviewFormat;
                mMirror = options.mMirror;
                mFlip = options.mFlip;
            }
        }
    }
}
