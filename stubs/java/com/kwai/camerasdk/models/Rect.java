// Stand-in for the camera SDK's Rect model (com.kwai.camerasdk.models): a rectangle of a frame.
package com.kwai.camerasdk.models;

import java.io.Serializable;

public final class Rect implements Serializable {
    private final float left;
    private final float top;
    private final float right;
    private final float bottom;

    public Rect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getLeft() {
        return left;
    }

    public float getTop() {
        return top;
    }

    public float getRight() {
        return right;
    }

    public float getBottom() {
        return bottom;
    }
}
