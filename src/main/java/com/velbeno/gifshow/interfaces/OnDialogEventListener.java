/*
 * Single-method callback that receives the boolean result of a dialog event.
 */
package com.velbeno.gifshow.interfaces;

public interface OnDialogEventListener {
    void onResult(boolean result);
}
