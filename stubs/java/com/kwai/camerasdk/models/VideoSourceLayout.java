// Stand-in for the camera SDK's layout of several video sources in one frame (com.kwai.camerasdk.models.VideoSourceLayout): its size as a share of the canvas, how it is placed, and its sub-layouts.
package com.kwai.camerasdk.models;

import com.kwai.melrivan.models.VideoSourceSubLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VideoSourceLayout {
    private final float mWidth;
    private final float mHeight;
    private final DisplayLayout mDisplayLayoutOverride;
    private final List<VideoSourceSubLayout> mSubLayouts;

    private VideoSourceLayout(Builder builder) {
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
        mDisplayLayoutOverride = builder.mDisplayLayoutOverride;
        mSubLayouts = Collections.unmodifiableList(new ArrayList<>(builder.mSubLayouts));
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public DisplayLayout getDisplayLayoutOverride() {
        return mDisplayLayoutOverride;
    }

    public VideoSourceSubLayout getSubLayouts(int index) {
        return mSubLayouts.get(index);
    }

    public static final class Builder {
        private float mWidth;
        private float mHeight;
        private DisplayLayout mDisplayLayoutOverride = DisplayLayout.CENTER;
        private final List<VideoSourceSubLayout> mSubLayouts = new ArrayList<>();

        private Builder() {
        }

        public Builder setWidth(float width) {
            mWidth = width;
            return this;
        }

        public Builder setHeight(float height) {
            mHeight = height;
            return this;
        }

        public Builder setDisplayLayoutOverride(DisplayLayout displayLayout) {
            mDisplayLayoutOverride = displayLayout;
            return this;
        }

        public Builder addSubLayouts(VideoSourceSubLayout.Builder subLayout) {
            mSubLayouts.add(subLayout.build());
            return this;
        }

        public VideoSourceLayout build() {
            return new VideoSourceLayout(this);
        }
    }
}
