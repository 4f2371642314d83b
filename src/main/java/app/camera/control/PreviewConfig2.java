/*
 * Preview session configuration that adds a frame rate field, which the constructor leaves at 0.
 */
package app.camera.control;

import com.kwai.camerasdk.models.DisplayLayout;

public class PreviewConfig2 extends SessionConfig2 {
    public int frameRate;

    public PreviewConfig2(int width, int height, DisplayLayout displayLayout) {
        super(width, height, displayLayout);
    }
}
