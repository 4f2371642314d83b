// Stand-in for the camera SDK's Transform model (com.kwai.camerasdk.models): how a frame is turned, mirrored,
// cropped and scaled before it is shown.
package com.kwai.camerasdk.models;

import java.io.Serializable;

public final class Transform implements Serializable {
    private int rotation;
    private boolean mirror;
    private int scaledWidth;
    private int scaledHeight;
    private float cropWidthFrac;
    private float cropHeightFrac;

    public static Builder newBuilder() {
        return new Builder(new Transform());
    }

    public Builder toBuilder() {
        return new Builder(copy());
    }

    private Transform copy() {
        Transform t = new Transform();
        t.rotation = rotation;
        t.mirror = mirror;
        t.scaledWidth = scaledWidth;
        t.scaledHeight = scaledHeight;
        t.cropWidthFrac = cropWidthFrac;
        t.cropHeightFrac = cropHeightFrac;
        return t;
    }

    public int getRotation() {
        return rotation;
    }

    public boolean getMirror() {
        return mirror;
    }

    public int getScaledWidth() {
        return scaledWidth;
    }

    public int getScaledHeight() {
        return scaledHeight;
    }

    public float getCropWidthFrac() {
        return cropWidthFrac;
    }

    public float getCropHeightFrac() {
        return cropHeightFrac;
    }

    public static final class Builder {
        private final Transform t;

        Builder(Transform t) {
            this.t = t;
        }

        public Builder setRotation(int rotation) {
            t.rotation = rotation;
            return this;
        }

        public Builder setMirror(boolean mirror) {
            t.mirror = mirror;
            return this;
        }

        public Builder setScaledWidth(int width) {
            t.scaledWidth = width;
            return this;
        }

        public Builder setScaledHeight(int height) {
            t.scaledHeight = height;
            return this;
        }

        public Builder setCropWidthFrac(float frac) {
            t.cropWidthFrac = frac;
            return this;
        }

        public Builder setCropHeightFrac(float frac) {
            t.cropHeightFrac = frac;
            return this;
        }

        public Transform build() {
            return t.copy();
        }
    }
}
