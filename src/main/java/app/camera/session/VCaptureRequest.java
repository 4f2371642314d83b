/*
 * Wraps a camera2 CaptureRequest together with the surfaces it targets, split into repeating and
 * output lists, and the captured result it was built from. Its nested builder adds each surface to
 * the camera2 builder and records it in the matching list, so the built wrapper remembers which
 * targets were repeating.
 */
package app.camera.session;

import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import camera.log.CameraLog;

import java.util.ArrayList;
import java.util.List;

public class VCaptureRequest {
    public List<Surface> repeatingSurfaces;
    public List<Surface> outputSurfaces;
    public CaptureRequest request;
    public TotalCaptureResultView config;

    public VCaptureRequest(CaptureRequest request) {
        this.request = request;
    }

    public CaptureRequest getRequest() {
        return request;
    }

    /**
     * Equality and hash depend only on the wrapped request; surfaces and config are ignored.
     */
    public boolean equals(Object object) { return object instanceof VCaptureRequest && request.equals(((VCaptureRequest) object).request); }

    public int hashCode() { return request.hashCode();}

    /**
     * Mutates this instance and changes its hashCode, so a wrapper must not be re-pointed while it
     * sits in a hash-based collection.
     */
    public VCaptureRequest withRequest(CaptureRequest request) {
        this.request = request;
        return this;
    }

    /**
     * Reads from the built request, so only values set before build() are visible.
     */
    public <T> T getParameter(CaptureRequest.Key<T> key) {
        T value = request.get(key);
        CameraLog.debug("VCaptureRequest", "get " + key.getName() + " returns value: " + value);
        return value;
    }

    public VCaptureRequest(CaptureRequest request,
                           List<Surface> repeatingSurfaces, List<Surface> outputSurfaces, TotalCaptureResultView config) {
        this.request = request;
        this.repeatingSurfaces = repeatingSurfaces;
        this.outputSurfaces = outputSurfaces;
        this.config = config;
    }

    public static class CaptureRequestBuilder {

        public CaptureRequest.Builder builder;
        public TotalCaptureResultView config;

        public List<Surface> repeatingSurfaces = new ArrayList<>();
        public List<Surface> outputSurfaces = new ArrayList<>();

        public CaptureRequestBuilder(CaptureRequest.Builder builder) {
            this.builder = builder;
        }

        public CaptureRequestBuilder(CaptureRequest.Builder builder, TotalCaptureResultView config) {
            this.builder = builder;
            this.config = config;
        }

        public VCaptureRequest build() {
            CameraLog.debug("VCaptureRequest.Builder", "build called");
            return new VCaptureRequest(builder.build(), repeatingSurfaces, outputSurfaces, config);
        }

        public void addOutputSurface(Surface surface) {
            builder.addTarget(surface);
            outputSurfaces.add(surface);
        }

        public void addRepeatingSurface(Surface surface) {
            builder.addTarget(surface);
            repeatingSurfaces.add(surface);
        }

        /**
         * The comparison is by reference: an equal but distinct boxed value is still set, and only
         * the identical object already stored is skipped.
         */
        public <T> void setParameter(CaptureRequest.Key<T> key, T value) {
            if (builder.get(key) != value) {
                builder.set(key, value);
            }
        }
    }
}
