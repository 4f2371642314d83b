package com.velbeno.gifshow.v3.editor.cover;

import android.graphics.Bitmap;

import java.util.List;

/**
 * What a cover panel tells about the cover it makes: its title and text style, the pictures it
 * is made of, its time in the video (-1 for pictures) and the cover itself (getCover may block).
 */
public interface CoverInfoProvider {
    String getCoverTitle();

    String getCoverStyle();

    List<Integer> getCurrentCoverIndexes();

    double getCurrentCoverSecond();

    Bitmap getCover();
}
