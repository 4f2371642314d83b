// Stand-in for the camera SDK's statistics of one picture capture (com.kwai.camerasdk.models.TakePictureStats).
package com.kwai.camerasdk.models;

public final class TakePictureStats {
    private boolean useYuvOutputForCamera2TakePicture;
    private int pictureWidth;
    private int pictureHeight;
    private boolean takePictureWithoutExif;
    private boolean zeroShutterLagEnabled;
    private long systemTakePictureTimeMs;
    private long decodeJpegPictureTimeMs;
    private boolean systemTakePictureSucceed;

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private final TakePictureStats s = new TakePictureStats();

        public Builder setUseYuvOutputForCamera2TakePicture(boolean value) {
            s.useYuvOutputForCamera2TakePicture = value;
            return this;
        }

        public Builder setPictureWidth(int value) {
            s.pictureWidth = value;
            return this;
        }

        public Builder setPictureHeight(int value) {
            s.pictureHeight = value;
            return this;
        }

        public Builder setTakePictureWithoutExif(boolean value) {
            s.takePictureWithoutExif = value;
            return this;
        }

        public Builder setZeroShutterLagEnabled(boolean value) {
            s.zeroShutterLagEnabled = value;
            return this;
        }

        public Builder setSystemTakePictureTimeMs(long value) {
            s.systemTakePictureTimeMs = value;
            return this;
        }

        public Builder setDecodeJpegPictureTimeMs(long value) {
            s.decodeJpegPictureTimeMs = value;
            return this;
        }

        public Builder setSystemTakePictureSucceed(boolean value) {
            s.systemTakePictureSucceed = value;
            return this;
        }

        public TakePictureStats build() {
            TakePictureStats out = new TakePictureStats();
            out.useYuvOutputForCamera2TakePicture = s.useYuvOutputForCamera2TakePicture;
            out.pictureWidth = s.pictureWidth;
            out.pictureHeight = s.pictureHeight;
            out.takePictureWithoutExif = s.takePictureWithoutExif;
            out.zeroShutterLagEnabled = s.zeroShutterLagEnabled;
            out.systemTakePictureTimeMs = s.systemTakePictureTimeMs;
            out.decodeJpegPictureTimeMs = s.decodeJpegPictureTimeMs;
            out.systemTakePictureSucceed = s.systemTakePictureSucceed;
            return out;
        }
    }
}
