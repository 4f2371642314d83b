/*
 * Session configuration for still photos. It holds the width, height and display layout kept by
 * SessionConfig2, plus a capture image mode set in the constructor and read through getImageMode.
 */
package app.camera.control;

import com.kwai.camerasdk.models.CaptureImageMode;
import com.kwai.camerasdk.models.DisplayLayout;

public class PhotoConfig extends SessionConfig2 {
    public CaptureImageMode imageMode;

    public PhotoConfig(int width, int height, DisplayLayout displayLayout, CaptureImageMode imageMode) {
        super(width, height, displayLayout);
        this.imageMode = imageMode;
    }

    public CaptureImageMode getImageMode() {
        return imageMode;
    }
}
