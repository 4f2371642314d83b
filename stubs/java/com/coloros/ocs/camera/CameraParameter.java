// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: the vendor parameter keys the app reads and sets.
package com.coloros.ocs.camera;

import android.graphics.RectF;

public final class CameraParameter {
    public static final class Key<T> {
        private final String keyName;

        Key(String keyName) {
            this.keyName = keyName;
        }

        public String getKeyName() {
            return keyName;
        }
    }

    public static final Key<Integer> FOCUS_MODE = new Key<>("focus_mode");
    public static final Key<RectF> AF_REGIONS = new Key<>("af_regions");
    public static final Key<RectF> AE_REGIONS = new Key<>("ae_regions");
    public static final Key<Float> ZOOM_RATIO = new Key<>("zoom_ratio");
    public static final Key<String> FLASH_MODE = new Key<>("flash_mode");
    public static final Key<String> VIDEO_FPS = new Key<>("video_fps");
    public static final Key<String> VIDEO_3HDR_MODE = new Key<>("video_3hdr_mode");
    public static final Key<String> VIDEO_STABILIZATION_MODE = new Key<>("video_stabilization_mode");
}
