// Stands in for the image library's init error callback (not served).
package com.velbeno.gifshow.image.exception;

public interface ImageInitializeThrowableCallback {
    void initializeException(ImageInitializeThrowable throwable);
}
