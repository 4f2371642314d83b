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
    /** The id the detection keeps for one face across frames, and how sure it is of the face (0 to 1). */
    private final long trackId;
    private final float confidence;

    public FaceData(Rect rect, Landmark landmark, Gender gender) {
        this(rect, landmark, gender, 0, 1f);
    }

    public FaceData(Rect rect, Landmark landmark, Gender gender, long trackId, float confidence) {
        this.rect = rect;
        this.landmark = landmark;
        this.gender = gender;
        this.trackId = trackId;
        this.confidence = confidence;
    }

    public long getTrackId() {
        return trackId;
    }

    public float getConfidence() {
        return confidence;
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
