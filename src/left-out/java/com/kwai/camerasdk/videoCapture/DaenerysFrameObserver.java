/*
 * Forwards captured video and audio frames to a native media source, which the constructor creates
 * from a controller handle. Release and both frame callbacks synchronize on the instance, so a
 * frame is never forwarded while release is running. Once destroyed is set, every later frame is
 * dropped.
 */
package com.kwai.camerasdk.videoCapture;

import com.kwai.camerasdk.audio.AudioFrame;
import com.kwai.camerasdk.video.VideoFrame;

import app.camera.listener.CameraEventMarker;

public class DaenerysFrameObserver implements CameraEventMarker {

    public final long mediaSourceHandle;

    public volatile boolean enabled = true;
    public volatile boolean destroyed;
    public final Object lock = new Object();

    public DaenerysFrameObserver(long controllerHandle) {
        this.mediaSourceHandle = nativeCreateMediaSource(controllerHandle);
        destroyed = false;
    }

    public synchronized void release() {
        nativeDestroyMediaSource(mediaSourceHandle);
        destroyed = true;
    }

    @Override
    public synchronized void onVideoFrameCaptured(VideoFrame frame) {
        // Frames are also dropped while enabled is false, and the audio callback below follows the
        // same rule.
        if (!destroyed && enabled) {
            nativeOnVideoFrameCaptured(mediaSourceHandle, frame);
        }
    }

    @Override
    public synchronized void onAudioFrameCaptured(AudioFrame frame) {
        if (!destroyed && enabled) {
            nativeOnAudioFrameCaptured(mediaSourceHandle, frame);
        }
    }

    private native long nativeCreateMediaSource(long controllerHandle);
    private native void nativeDestroyMediaSource(long mediaSourceHandle);
    private native void nativeOnVideoFrameCaptured(long mediaSourceHandle, VideoFrame frame);
    private native void nativeOnAudioFrameCaptured(long mediaSourceHandle, AudioFrame frame);
}
