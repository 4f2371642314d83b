/*
 * Wraps an initialization failure and its description into an ImageInitializeThrowable and hands
 * it to the callback, dropping it when the callback is null.
 */
package com.velbeno.gifshow.image;

import com.velbeno.gifshow.image.exception.ImageInitializeThrowable;
import com.velbeno.gifshow.image.exception.ImageInitializeThrowableCallback;

public class ImageManagerHelper {
    public static void initializeThrowableCallback(String des, Throwable t, ImageInitializeThrowableCallback imageInitializeThrowableCallback) {
        if (imageInitializeThrowableCallback != null) {
            imageInitializeThrowableCallback.initializeException(new ImageInitializeThrowable(des, t));
        }
    }
}
