/*
 * An MP4Builder restricted to audio: video frames are refused, hasVideo reports false, and every
 * addFile call forces the sound flag on and the cover flag off. The static helpers cut a time
 * range from an input file or re-time it by a speed rate, and each finishes the output before
 * returning.
 */
package com.velbeno.gifshow.media.audio;

import com.velbeno.gifshow.media.builder.MP4Builder;

import java.io.File;

public class SoundBuilder extends MP4Builder {
    public SoundBuilder(File output, String tag) {
        super(output, tag, 240, 320, 50);
    }

    public static void build(File input, File output, long start, long duration) {
        SoundBuilder builder = new SoundBuilder(output, null);
        long remained = duration;
        // Here end minus start always equals remained, so the loop adds the range once. Example:
        // start 1000 with duration 5000 adds 1000 to 6000.
        while (remained > 0) {
            long end = start + remained;

            builder.addFile(input, start, end);
            remained -= (end - start);
        }
        builder.finish();
    }

    public static void build(File input, long timelineDuration, File output, long start, long duration) {
        SoundBuilder builder = new SoundBuilder(output, null);
        long remained = duration;
        while (remained > 0) {
            long end = start + remained;
            // Clamping makes the range repeat from start until the duration is filled. Example:
            // start 1000, duration 5000 and timeline 4000 add 1000–4000, leaving 2000, then
            // 1000–3000.
            if (end > timelineDuration) {
                end = timelineDuration;
            }

            builder.addFile(input, start, end);
            remained -= (end - start);
        }
        builder.finish();
    }

    public static void changeSpeedRate(File input, File output, float rate) {
        SoundBuilder builder = new SoundBuilder(output, null);
        builder.addFile(input, false, true, false, 0, 0, rate);
        builder.finish();
    }

    @Override
    public boolean addVideo(byte[] buf, int len, int pts, int width, int height, int time_base, boolean key, int dts,
            Object tag) {
        return false;
    }

    @Override
    public boolean hasVideo() {
        return false;
    }

    public boolean addFile(File file, long start, long end) {
        return super.addFile(file, false, true, false, start, end);
    }

    @Override
    public boolean addFile(File file, boolean isCover, boolean isSound, boolean isVideomute, long start, long end) {
        return super.addFile(file, false, true, isVideomute, start, end);
    }
}
