/*
 * Recording session configuration that adds an enabled flag. The flag starts true and can be
 * changed with setEnabled and read with isEnabled.
 */
package app.camera.control;

import com.kwai.camerasdk.models.DisplayLayout;

public class RecordingConfig extends SessionConfig2 {
    public boolean enabled = true;

    public RecordingConfig(int width, int height, DisplayLayout displayLayout) {
        super(width, height, displayLayout);
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
