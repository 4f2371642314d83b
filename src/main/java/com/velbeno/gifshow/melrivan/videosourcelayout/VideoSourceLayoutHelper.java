/*
 * Reverses the layout builders' conversion: it maps a sub-layout's relative viewport back to a
 * rectangle in canvas fractions. It adds a centering offset when the layout uses
 * DisplayLayout.CENTER.
 */
package com.velbeno.gifshow.melrivan.videosourcelayout;

import android.graphics.RectF;

import com.kwai.camerasdk.models.DisplayLayout;
import com.kwai.melrivan.models.SubLayoutIndex;
import com.kwai.camerasdk.models.VideoSourceLayout;
import com.kwai.melrivan.models.VideoSourceSubLayout;

import androidx.annotation.NonNull;

public class VideoSourceLayoutHelper {
    public static RectF getRectFByIndex(@NonNull VideoSourceLayout videoSourceLayout,
                                        int index) {
        float width = videoSourceLayout.getWidth();
        float height = videoSourceLayout.getHeight();
        float x = 0;
        float y = 0;

        // With CENTER, the layout is centered in the unit canvas; for example, width 1 and height
        // 0.5 give an offset of x 0, y 0.25. Other display layouts start at the origin.
        if (videoSourceLayout.getDisplayLayoutOverride() == DisplayLayout.CENTER) {
            x = (1.0f - width) / 2;
            y = (1.0f - height) / 2;
        }
        VideoSourceSubLayout layout = videoSourceLayout.getSubLayouts(index);
        // Continuing that example, a sub-layout with viewport y 0 and height 1 maps to y 0.25
        // through 0.75.
        x += layout.getViewportX() * width;
        y += layout.getViewportY() * height;
        float right = x + layout.getViewportWidth() * width;
        float bottom = y + layout.getViewportHeight() * height;
        return new RectF(x, y, right, bottom);
    }

    public static RectF getCameraRectF(@NonNull VideoSourceLayout videoSourceLayout) {
        return getRectFByIndex(videoSourceLayout, SubLayoutIndex.kLayoutIndexCamera.getNumber());
    }

    public static RectF getFirstVideoRectF(@NonNull VideoSourceLayout videoSourceLayout) {
        return getRectFByIndex(videoSourceLayout, SubLayoutIndex.kLayoutIndex1.getNumber());
    }
}
