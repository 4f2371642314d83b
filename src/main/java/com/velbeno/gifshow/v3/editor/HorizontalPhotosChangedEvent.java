package com.velbeno.gifshow.v3.editor;

/**
 * Posted on the event bus when a picture of a horizontal set (atlas) changed on disk: mRelativePath is
 * that picture's path, so the panels showing its thumbnail redraw it.
 */
public class HorizontalPhotosChangedEvent {
    public final String mRelativePath;

    public HorizontalPhotosChangedEvent(String relativePath) {
        mRelativePath = relativePath;
    }
}
