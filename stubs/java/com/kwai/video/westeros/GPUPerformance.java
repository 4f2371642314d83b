// Stand-in for the effect renderer's GPUPerformance (com.kwai.video.westeros): the device's GPU benchmark score and its level. No GPU is measured here.
package com.kwai.video.westeros;

/** The GPU score of this device and the level it falls in. */
public final class GPUPerformance {

    /** GPU levels, best first. */
    public enum Level {
        best, high, medium, low, unknown
    }

    private GPUPerformance() {
    }

    /** The benchmark score; 0 when no GPU has been measured, as on a desktop JVM. */
    public static float getDeviceGPUScore() {
        return 0f;
    }

    /** Scores of 0 or less are unknown; the bands above run low, medium, high, best. */
    public static Level convertScoreToLevel(float score) {
        if (score <= 0f) {
            return Level.unknown;
        } else if (score < 40f) {
            return Level.low;
        } else if (score < 60f) {
            return Level.medium;
        } else if (score < 80f) {
            return Level.high;
        }
        return Level.best;
    }
}
