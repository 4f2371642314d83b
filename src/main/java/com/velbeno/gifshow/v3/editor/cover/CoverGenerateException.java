package com.velbeno.gifshow.v3.editor.cover;

/** A cover that could not be made (no bitmap to save). */
public class CoverGenerateException extends RuntimeException {

    public CoverGenerateException(String message) {
        super(message);
    }
}
