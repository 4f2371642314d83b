package com.velbeno.gifshow.melrivan.model;

import java.io.Serializable;

/**
 * A width and height in pixels. Both are plain fields that callers read and set in place;
 * -1 by -1 stands for a size not known yet.
 */
public class Size implements Serializable {
    public int width;
    public int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
