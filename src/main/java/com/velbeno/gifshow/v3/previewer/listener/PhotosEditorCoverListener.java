/*
 * Single callback through which the photo editor requests a new cover.
 */
package com.velbeno.gifshow.v3.previewer.listener;

public interface PhotosEditorCoverListener {
    void generateCoverRequest();
}
