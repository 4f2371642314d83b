package com.velbeno.gifshow.v3.editor;

/**
 * Posted on the event bus when a picture of a vertical set (long picture) changed on disk: mRelativePath is
 * that picture's path, so the panels showing its thumbnail redraw it.
 */
public class VerticalPhotosChangedEvent {
    public final String mRelativePath;

    public VerticalPhotosChangedEvent(String relativePath) {
        mRelativePath = relativePath;
    }
}
