/*
 * A Fresco scale type that scales the image uniformly by the width ratio and pins it to the
 * parent's top-left corner, so any extra height runs past the bottom.
 */
package com.velbeno.gifshow.image.tools;

import android.graphics.Matrix;
import android.graphics.Rect;

import com.facebook.drawee.drawable.ScalingUtils;

public class FitWidthScaleType extends ScalingUtils.AbstractScaleType {
    /**
     * focusX, focusY and scaleY are ignored, so nothing is centered and the height never limits
     * the scale.
     */
    @Override
    public void getTransformImpl(Matrix outTransform, Rect parentRect, int childWidth, int childHeight, float focusX, float focusY, float scaleX, float scaleY) {

        // 按宽度的缩放比例缩放
        float finalScale = scaleX;

        // 计算自身在父容器中的位置，偏移即可
        float dx = parentRect.left;
        float dy = parentRect.top;

        // 设置矩阵各项属性
        outTransform.setScale(finalScale, finalScale);
        outTransform.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
    }
}
