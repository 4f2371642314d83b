/*
 * Implements ZoomControl on Camera1 parameters, where zoom is an index into the camera's list of
 * zoom ratios in hundredths, so 150 means 1.5x. reset reads support and the largest ratio; both
 * setZoom methods pick an index, write it through the session and re-read it;
 * syncZoomFromParameters turns the index back into a float and notifies the listener. The ratio
 * list is fetched lazily and cached.
 */
package app.camera.session2;

import android.hardware.Camera;

import com.kwai.camerasdk.log.Log;

import java.util.List;

import app.camera.sdk.capture.device.ZoomControl;
import androidx.annotation.NonNull;

/**
 * 使用 camera1 的 API 实现缩放
 */
public final class ZoomController implements ZoomControl {
    public final Camera1Session session;
    public List<Integer> zoomRatios;
    public ZoomControl.OnZoomListener listener;

    /**
     * Zoom is taken as supported and maxZoom stays 0 until reset runs.
     */
    public boolean zoomSupported = true;
    public int maxZoomSteps = 0;
    public float maxZoom = 0.f;
    public float zoom = 0.f;
    public int zoomIndex = 0;

    public ZoomController(@NonNull Camera1Session session) {
        this.session = session;
    }

    public final void syncZoomFromParameters(Camera.Parameters parameters) {
        // The previous zoom is captured first so the listener can be told both the new and old
        // values.
        float lastZoom = this.zoom;
        if (parameters == null) {
            return;
        }

        List<Integer> zoomRatios = getZoomRatios();
        if (zoomRatios == null || zoomRatios.size() <= 0) {
            return;
        }

        this.zoomIndex = parameters.getZoom();
        // An index outside the ratio list falls back to a zoom of 1.0.
        if (this.zoomIndex >= 0 && this.zoomIndex < zoomRatios.size()) {
            this.zoom = zoomRatios.get(this.zoomIndex) / 100.f;
        } else {
            this.zoom = 1.f;
        }
        if (this.listener != null) {
            this.listener.onZoomChanged(this.zoom, lastZoom);
        }
    }

    @Override
    public float getMaxZoom() {
        return this.maxZoom;
    }

    @Override
    public int getMaxZoomSteps() {
        return this.maxZoomSteps;
    }

    @Override
    public float getMinZoom() {
        return 1.f;
    }

    @Override
    public float getZoom() {
        return this.zoom;
    }

    @Override
    public boolean isZoomSupported() {
        return this.zoomSupported;
    }

    @Override
    public void reset() {
        try {
            Camera.Parameters parameters = session.getCameraParameters();
            if (parameters == null) {
                return;
            }
            this.zoomSupported = parameters.isZoomSupported();
            this.maxZoomSteps = parameters.getMaxZoom();
            List<Integer> zoomRatios = getZoomRatios();
            // maxZoom is the ratio at the maximum index, e.g. ratios [100, 200, 400] with max
            // index 2 give 4.0; a missing list or out-of-range index gives 1.0.
            if (this.maxZoomSteps >= 0 && zoomRatios != null && this.maxZoomSteps < zoomRatios.size()) {
                this.maxZoom = zoomRatios.get(this.maxZoomSteps) / 100.f;
            } else {
                this.maxZoom = 1.f;
            }
        } catch (RuntimeException e) {
            // Any runtime failure while reading parameters leaves zoom reported as unsupported,
            // with 0 steps and a maximum of 1.0.
            e.printStackTrace();
            this.zoomSupported = false;
            this.maxZoomSteps = 0;
            this.maxZoom = 1.f;
        }
    }

    @Override
    public void setOnZoomListener(@NonNull ZoomControl.OnZoomListener listener) {
        this.listener = listener;
    }

    @Override
    public void setZoom(float ration) {
        Log.d("Camera1ZoomController", "setZoom ration = " + ration);
        List<Integer> zoomRatios = getZoomRatios();
        if (zoomRatios == null || zoomRatios.size() <= 0) {
            return;
        }
        int index = findZoomIndex(zoomRatios, ration);
        // Requests that map to the current index write nothing and fire no listener.
        if (index == this.zoomIndex) {
            Log.d("Camera1ZoomController", "setZoom index == zoomIndex == " + zoomIndex);
            // 重复设置，忽略
            return;
        }

        Camera.Parameters parameters = session.getCameraParameters();
        if (parameters == null) {
            return;
        }
        parameters.setZoom(index);
        try {
            // If applying throws a RuntimeException, syncZoomFromParameters is skipped, so zoom
            // and zoomIndex keep their old values.
            session.applyParameters(parameters);
            syncZoomFromParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e("Camera1ZoomController", "setZoom: setParameters failed");
        }
    }

    public final List<Integer> getZoomRatios() {
        // Only a successful read is cached; while parameters are unavailable it returns null and
        // tries again on the next call.
        if (zoomRatios == null) {
            Camera.Parameters parameters = session.getCameraParameters();
            if (parameters == null) {
                return null;
            }
            zoomRatios = parameters.getZoomRatios();
        }
        return zoomRatios;
    }

    @Override
    public void setZoom(int index) {
        // index base from 1
        if (index < 1) {
            return;
        }
        // Callers count from 1, so index 1 selects the first ratio; after this shift the index is
        // compared with zoomIndex before being clamped to the last entry.
        index -= 1;
        Log.d("Camera1ZoomController", "setZoom index = " + index);
        if (index == this.zoomIndex) {
            Log.d("Camera1ZoomController", "setZoom index == zoomIndex == " + zoomIndex);
            // 重复设置，忽略
            return;
        }

        Camera.Parameters parameters = session.getCameraParameters();
        if (parameters == null) {
            return;
        }
        List<Integer> zoomRatios = getZoomRatios();
        if (zoomRatios == null || zoomRatios.size() <= 0) {
            return;
        }
        if (index >= zoomRatios.size()) {
            index = zoomRatios.size() - 1;
        }
        parameters.setZoom(index);
        try {
            session.applyParameters(parameters);
            syncZoomFromParameters(parameters);
        } catch (RuntimeException e) {
            e.printStackTrace();
            Log.e("Camera1ZoomController", "setZoom: setParameters failed");
        }
    }

    // HELPER METHODS

    public static int findZoomIndex(List<Integer> zoomRatios, float ratio) {
        // Binary search over an ascending, non-empty ratio list for the request in hundredths,
        // truncated by the int cast; a null list gives 0.
        if (zoomRatios == null) {
            return 0;
        }
        int pos = -1;
        int nRatio = (int) (100 * ratio);

        int lo = 0;
        int hi = zoomRatios.size() - 1;
        // The loop stops on an exact match or when lo or hi can no longer move.
        while (lo < hi) {
            final int mid = (lo + hi) / 2;
            int value = zoomRatios.get(mid);
            if (value == nRatio) {
                pos = mid;
                break;
            } else if (value < nRatio) {
                if (lo == mid) {
                    break;
                }
                lo = mid;
            } else {
                if (hi == mid) {
                    break;
                }
                hi = mid;
            }
        }

        if (pos != -1) {
            return pos;
        }
        int hiValue = zoomRatios.get(hi);
        // Picks hi when its ratio does not exceed the request, otherwise lo; e.g. [100, 150, 200,
        // 250] with 1.7 ends at lo 1 and hi 2 and returns 1 (150), while 2.6 returns 3 (250).
        pos = hiValue <= nRatio ? hi : lo;
        return pos;
    }
}
