/*
 * Single back-press callback that returns a boolean to its caller.
 */
package com.velbeno.gifshow.v3.previewer.listener;

public interface EditOnBackPressedListener {
    public boolean onBackPressed();
}
