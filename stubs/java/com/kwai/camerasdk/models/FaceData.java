// Stand-in for the camera SDK's FaceData model (com.kwai.camerasdk.models): one face its face detection
// found in a frame, with its box, landmark points and gender.
package com.kwai.camerasdk.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class FaceData implements Serializable {
    public static final class Landmark implements Serializable {
        private final List<Point> points;

        public Landmark(List<Point> points) {
            this.points = new ArrayList<>(points);
        }

        public List<Point> getPointsList() {
            return points;
        }
    }

    private final Rect rect;
    private final Landmark landmark;
    private final Gender gender;

    public FaceData(Rect rect, Landmark landmark, Gender gender) {
        this.rect = rect;
        this.landmark = landmark;
        this.gender = gender;
    }

    public Rect getRect() {
        return rect;
    }

    public Landmark getLandmark() {
        return landmark;
    }

    public Gender getGender() {
        return gender;
    }
}
