// Stand-in for the camera SDK's recording stats model (com.kwai.camerasdk.models.RecordingStats), which the
// SDK's recorder hands back when a segment ends: the output file, its length and the size it was recorded at.
package com.kwai.camerasdk.models;

public final class RecordingStats {
    private final String mPath;
    private final int mWidth;
    private final int mHeight;
    private final long mDurationMs;

    private RecordingStats(Builder builder) {
        mPath = builder.mPath;
        mDurationMs = builder.mDurationMs;
        mWidth = builder.mWidth;
        mHeight = builder.mHeight;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getPath() {
        return mPath;
    }

    public long getDurationMs() {
        return mDurationMs;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    public static final class Builder {
        private String mPath = "";
        private int mWidth;
        private int mHeight;
        private long mDurationMs;

        public Builder setPath(String path) {
            mPath = path;
            return this;
        }

        public Builder setDurationMs(long durationMs) {
            mDurationMs = durationMs;
            return this;
        }

        public RecordingStats build() {
            return new RecordingStats(this);
        }
    }
}
