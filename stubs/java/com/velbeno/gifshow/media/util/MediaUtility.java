// Stands in for the media library's native helper (ffmpeg-backed, not served): JPEG writing through
// Android's Bitmap; the container's description tag, which only the native reader can see, is not read;
// durations come from the platform's MediaMetadataRetriever; an audio too short to cover a recording
// can't be repeated without the native muxer; Android's audio formats map to ffmpeg's numbers as ffmpeg
// defines them.
package com.velbeno.gifshow.media.util;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class MediaUtility {

    private MediaUtility() {
    }

    /**
     * Writes bitmap, scaled to width x height, as a JPEG of the given quality to path; recycles the
     * scaled copy (and the source too when recycleSource). False when nothing was written.
     */
    public static boolean compressBitmapToJpeg(Bitmap bitmap, int width, int height, int quality, String path,
                                               boolean recycleSource) {
        if (bitmap == null || path == null || width <= 0 || height <= 0) {
            return false;
        }
        Bitmap scaled = bitmap.getWidth() == width && bitmap.getHeight() == height
                ? bitmap : Bitmap.createScaledBitmap(bitmap, width, height, true);
        File file = new File(path);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (scaled != bitmap) {
                scaled.recycle();
            }
            if (recycleSource) {
                bitmap.recycle();
            }
        }
    }

    /** The description tag of a video file; null, as the native reader is not here. */
    public static String getDescription(String path) {
        return null;
    }

    /**
     * The audio, repeated to last at least durationMs: the file itself when it is that long already
     * (or its length can't be read); repeating it needs the native muxer.
     */
    public static File repeatAudioIfNeed(File audio, int durationMs) throws IOException {
        int audioDuration = getAudioDuration(audio.getAbsolutePath());
        if (audioDuration <= 0 || audioDuration >= durationMs) {
            return audio;
        }
        throw new IOException("repeating " + audio + " to " + durationMs + " ms needs the native muxer");
    }

    /** The file's duration in ms, 0 when it can't be read. */
    public static int getAudioDuration(String path) {
        if (path == null) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : (int) Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** ffmpeg's sample format of an AudioFormat encoding (16-bit PCM when unknown). */
    public static int sampleFormatToFfmpeg(int audioFormat) {
        switch (audioFormat) {
            case android.media.AudioFormat.ENCODING_PCM_8BIT:
                return 0; // AV_SAMPLE_FMT_U8
            case android.media.AudioFormat.ENCODING_PCM_FLOAT:
                return 3; // AV_SAMPLE_FMT_FLT
            default:
                return 1; // AV_SAMPLE_FMT_S16
        }
    }

    /** ffmpeg's channel layout of an AudioFormat input channel mask (mono when unknown). */
    public static int channelLayoutToFfmpeg(int channelConfig) {
        return channelConfig == android.media.AudioFormat.CHANNEL_IN_STEREO
                ? 0x3 // AV_CH_LAYOUT_STEREO
                : 0x4; // AV_CH_LAYOUT_MONO
    }
}
