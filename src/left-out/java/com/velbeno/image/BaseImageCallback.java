/*
 * Gives every ImageCallback method an empty body, so subclasses override only the events they
 * need.
 */
package com.velbeno.image;

import android.graphics.drawable.Drawable;

public class BaseImageCallback implements ImageCallback {

    @Override
    public void onProgress(float progress) {

    }

    @Override
    public void onCompleted(Drawable drawable) {

    }

}
