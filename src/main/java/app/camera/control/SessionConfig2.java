/*
 * Abstract base for the session configurations, holding output width, height and display layout,
 * all set in the constructor. The fields are public and not final, so they can also be changed
 * directly.
 */
package app.camera.control;

import com.kwai.camerasdk.models.DisplayLayout;

public abstract class SessionConfig2 {
    public int width;
    public int height;
    public DisplayLayout displayLayout;

    public SessionConfig2(int width, int height, DisplayLayout displayLayout) {
        this.width = width;
        this.height = height;
        this.displayLayout = displayLayout;
    }

    public DisplayLayout getDisplayLayout() {
        return displayLayout;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
