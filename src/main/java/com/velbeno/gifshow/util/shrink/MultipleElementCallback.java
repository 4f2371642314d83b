/*
 * Callback contract; getCurrentDrawRect must never return null.
 */
package com.velbeno.gifshow.util.shrink;

import android.graphics.Rect;

import androidx.annotation.NonNull;

//提供当前的绘制区域和索引。
public interface MultipleElementCallback {
    int getCurrentIndex();

    @NonNull
    Rect getCurrentDrawRect();
}
