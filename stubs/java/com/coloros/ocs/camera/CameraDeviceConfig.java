// Stand-in for the ColorOS camera unit kit (com.coloros.ocs), a device service of OPPO phones: the configuration of a camera's streams.
package com.coloros.ocs.camera;

import android.util.Size;
import android.view.Surface;

import java.util.List;

/**
 * Stream setup of a camera: preview and picture configs are fixed value holders that a Builder
 * gathers with the mode, video size and parameters.
 */
public interface CameraDeviceConfig {
    final class PreviewConfig {
        public final String cameraType;
        public final Surface surface;
        public final Size size;
        public final int count;
        public final int format;

        public PreviewConfig(String cameraType, Surface surface, Size size, int count, int format) {
            this.cameraType = cameraType;
            this.surface = surface;
            this.size = size;
            this.count = count;
            this.format = format;
        }
    }

    final class PictureConfig {
        public final String cameraType;
        public final Size size;
        public final int format;

        public PictureConfig(String cameraType, Size size, int format) {
            this.cameraType = cameraType;
            this.size = size;
            this.format = format;
        }
    }

    interface Builder {
        Builder setMode(String mode);

        Builder setPreviewConfig(List<PreviewConfig> configs);

        Builder setPictureConfig(List<PictureConfig> configs);

        Builder setVideoSize(Size size);

        <T> Builder setParameter(CameraParameter.Key<T> key, T value);

        CameraDeviceConfig build();
    }
}
