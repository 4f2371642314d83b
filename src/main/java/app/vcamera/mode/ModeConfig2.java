/*
 * Holds what a mode needs to open a session: the surface lists, the capture and preview sizes, the
 * session parameters and the extras. VCameraMode.configure reads the surface lists and the capture
 * size, and configureSessionParameters takes copies of the parameters and extras under lock.
 */
package app.vcamera.mode;

import android.hardware.camera2.CaptureRequest;
import android.os.Bundle;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;

public class ModeConfig2 {

    /**
     * Each list stays null until it is assigned; VCameraMode checks each one for null before
     * reading it.
     */
    public List<Surface> outputSurfaces;
    public List<Surface> previewSurfaces;
    public List<Surface> extraSurfaces;
    public int templateType = 1;

    public boolean needSubmit = false;
    public boolean closed = false;

    public Bundle extras = new Bundle();
    public List<SessionParameter> sessionParameters = new ArrayList<>();
    public Size previewSize;
    public Size captureSize;
    public final Object lock = new Object();


    /**
     * Creates outputSurfaces on first use, so repeated calls append to one list.
     */
    public void addSurface(Surface surface) {
        if (outputSurfaces == null) {
            outputSurfaces = new ArrayList<>();
        }
        outputSurfaces.add(surface);
    }

    public void setPreviewSize(Size size) {
        previewSize = size;
    }

    static class SessionParameter<T> {
        public CaptureRequest.Key<T> key;
        public T value;

        public CaptureRequest.Key<T> getKey() {
            return key;
        }

        public T getValue() {
            return value;
        }
    }

    /**
     * Returns a new list holding the same parameter objects, so the caller's copy does not change
     * when sessionParameters gets later additions.
     */
    public List<SessionParameter> copySessionParameters() {
        synchronized (lock) {
            List<SessionParameter> tmp = new ArrayList<>();
            for (SessionParameter parameter : sessionParameters) {
                tmp.add(parameter);
            }
            return tmp;
        }
    }

    public List<Surface> getOutputSurfaces() {
        return outputSurfaces;
    }

    public List<Surface> getPreviewSurfaces() {
        return previewSurfaces;
    }

    /**
     * A null extras gives a fresh empty Bundle; otherwise a Bundle copy of its mappings is made
     * under lock.
     */
    public Bundle copyExtras() {
        if (extras == null) {
            return new Bundle();
        }

        synchronized (lock) {
            return new Bundle(extras);
        }
    }

    public List<Surface> getExtraSurfaces() {
        return extraSurfaces;
    }

    public void setCaptureSize(Size size) {
        captureSize = size;
    }

    public Size getCaptureSize() {
        return captureSize;
    }
}
