// Stand-in for the camera SDK's Point model (com.kwai.camerasdk.models): a point of a frame.
package com.kwai.camerasdk.models;

import java.io.Serializable;

public final class Point implements Serializable {
    private float x;
    private float y;

    public static Builder newBuilder() {
        return new Builder();
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public static final class Builder {
        private float x;
        private float y;

        public Builder setX(float value) {
            x = value;
            return this;
        }

        public Builder setY(float value) {
            y = value;
            return this;
        }

        public Point build() {
            Point p = new Point();
            p.x = x;
            p.y = y;
            return p;
        }
    }
}
