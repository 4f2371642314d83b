// Stands in for the image library's init error (not served): what failed, with its cause.
package com.velbeno.gifshow.image.exception;

public class ImageInitializeThrowable extends Throwable {
    public ImageInitializeThrowable(String description, Throwable cause) {
        super(description, cause);
    }
}
