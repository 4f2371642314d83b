/*
 * Contract for spans that track a pressed state tied to a view.
 */
package com.velbeno.gifshow.melrivan.util;

import android.view.View;

public interface PressedSpan {
    void setPressed(View view, boolean isPressed);
}
