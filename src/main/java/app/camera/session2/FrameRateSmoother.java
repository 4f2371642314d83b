package app.camera.session2;

import java.util.ArrayList;

/**
 * Smooths preview timestamps from a rolling mean of the last 10 input intervals, and caps output
 * at one frame per 33 ms.
 */
public class FrameRateSmoother {
    // Timestamps of the first warmupFrames frames are returned unchanged
    public final int warmupFrames = 4;
    public final int windowSize = 10;
    public final float lagFactor = 1.3f;

    public ArrayList<Long> intervals = new ArrayList<>();
    public long intervalSum;
    public long lastInput;
    public long lastOutput;

    public int frameCount = -1;

    public FrameRateSmoother() {
    }

    /**
     * frame rate smooth
     *
     * @param timestamp input frame timestamp
     * @return smoothed timestamp
     */
    public long smoothTimestamp(long timestamp) {
        frameCount += 1;
        if (frameCount < warmupFrames) {
            lastInput = timestamp;
            return timestamp;
        }

        long inputInterval = timestamp - lastInput;

        // Frames 4–13 only fill the interval window, one slot each, and pass through unchanged.
        if (frameCount < (warmupFrames + windowSize)) {
            intervalSum += inputInterval;
            intervals.add(inputInterval);
            lastInput = timestamp;
            lastOutput = lastInput;
            return timestamp;
        }

        // (frameCount - warmupFrames) % windowSize overwrites the oldest slot, e.g. frame 14
        // replaces slot 0.
        intervalSum -= intervals.get((frameCount - warmupFrames) % windowSize);
        intervalSum += inputInterval;
        intervals.set((frameCount - warmupFrames) % windowSize, inputInterval);
        // Integer division, so a 335 ms sum gives a mean of 33.
        long inputMeanInterval = intervalSum / windowSize;
        // Keep the input timestamp if the frame arrives sufficiently late,
        // otherwise advance by the mean interval.
        lastInput = timestamp;
        // 帧率不能超过30
        if (timestamp - lastOutput < 33L) {
            timestamp = lastOutput + 33L;
        } else if (timestamp < lastOutput + inputMeanInterval * lagFactor) {
            timestamp = lastOutput + inputMeanInterval;
        }
        lastOutput = timestamp;

        return timestamp;
    }
}
