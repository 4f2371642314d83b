/*
 * Animates an ImageView inside a FrameLayout by rewriting its layout params on each frame. It
 * moves the view's top-left margin and its width and height from start to end values. When a
 * positive bound size is set, it also rebuilds the image matrix each frame so content of that size
 * is fitted to the view by the chosen scale type. After setFinish, later frames do nothing.
 */
package com.velbeno.utility;

import android.graphics.Matrix;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageViewMatrixAnimation extends Animation {
    public ImageView imageView;

    public int sW;
    public int sH;
    public int eW;
    public int eH;

    public int sX;
    public int sY;
    public int eX;
    public int eY;

    /**
     * Used as the drawable's width and height when the image matrix is computed; matrix updates
     * are skipped unless both are positive.
     */
    public int bW;
    public int bH;

    public ImageView.ScaleType mScaleType;

    public boolean mIsFinished = false;

    public ImageViewMatrixAnimation(ImageView imageView,
                                    int boundWidth, int boundHeight,
                                    int startX, int endX,
                                    int startY, int endY,
                                    int startWidth, int endWidth,
                                    int startHeight, int endHeight) {

        this.imageView = imageView;
        this.bW = boundWidth;
        this.bH = boundHeight;
        this.sX = startX;
        this.sY = startY;
        this.eX = endX;
        this.eY = endY;
        this.sW = startWidth;
        this.sH = startHeight;
        this.eW = endWidth;
        this.eH = endHeight;
        this.mScaleType = ImageView.ScaleType.CENTER_CROP;
    }

    public ImageViewMatrixAnimation(ImageView imageView,
                                    int boundWidth, int boundHeight,
                                    int startX, int endX,
                                    int startY, int endY,
                                    int startWidth, int endWidth,
                                    int startHeight, int endHeight, ImageView.ScaleType scaleType) {

        this.imageView = imageView;
        this.bW = boundWidth;
        this.bH = boundHeight;
        this.sX = startX;
        this.sY = startY;
        this.eX = endX;
        this.eY = endY;
        this.sW = startWidth;
        this.sH = startHeight;
        this.eW = endWidth;
        this.eH = endHeight;
        this.mScaleType = scaleType;
    }

    /**
     * Reuses drawMatrix after a reset, or makes a new one. CENTER_CROP scales by the larger ratio
     * so the content covers the view: a 400x400 drawable in a 200x100 view gets scale 0.5, dx 0
     * and dy -50, cropping 50 pixels at the top and bottom. MATRIX and every type not handled here
     * return the identity.
     */
    public static Matrix getMatrixForScaleType(Matrix drawMatrix, ImageView.ScaleType scaleType, float viewWidth, float viewHeight, float dw, float dh) {

        if (drawMatrix == null) {
            drawMatrix = new Matrix();
        } else {
            drawMatrix.reset();
        }

        if (scaleType == ImageView.ScaleType.CENTER_CROP) {
            float scale;
            float dx;
            float dy;

            scale = Math.max(viewWidth / dw, viewHeight / dh);

            dx = (viewWidth - dw * scale) * 0.5f;
            dy = (viewHeight - dh * scale) * 0.5f;

            drawMatrix.setScale(scale, scale);
            drawMatrix.postTranslate(dx, dy);
        } else if (scaleType == ImageView.ScaleType.MATRIX) {

        } else if (scaleType == ImageView.ScaleType.FIT_XY) {
            // The axes are scaled separately, so dw * sx equals viewWidth and dx and dy below
            // always come out 0.
            float sx = viewWidth / dw;
            float sy = viewHeight / dh;

            float dx = (viewWidth - dw * sx) * 0.5f;
            float dy = (viewHeight - dh * sy) * 0.5f;

            drawMatrix.setScale(sx, sy);
            drawMatrix.postTranslate(dx, dy);
        }

        return drawMatrix;
    }

    @Override
    public boolean willChangeBounds() {
        // True because each frame changes the view's size and position.
        return true;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        if (mIsFinished) {
            return;
        }
        // Adding 0.5 before the int cast rounds non-negative values to the nearest pixel. For
        // example, 0 to 100 at time 0.333 gives 33.8, which becomes 33.
        int left = (int) (sX + 0.5 + (eX - sX) * interpolatedTime);
        int top = (int) (sY + 0.5 + (eY - sY) * interpolatedTime);
        int width = (int) (sW + 0.5 + (eW - sW) * interpolatedTime);
        int height = (int) (sH + 0.5 + (eH - sH) * interpolatedTime);
        ViewGroup.LayoutParams layoutParam = imageView.getLayoutParams();
        layoutParam.width = width;
        layoutParam.height = height;
        // The cast requires the view's layout params to be FrameLayout.LayoutParams; any other
        // type throws ClassCastException. TOP|LEFT gravity makes the margins count from the
        // parent's top-left corner.
        FrameLayout.LayoutParams margin = (FrameLayout.LayoutParams) layoutParam;
        margin.setMargins(left, top, 0, 0);
        margin.gravity = Gravity.TOP | Gravity.LEFT;

        imageView.setLayoutParams(layoutParam);

        if (bW > 0 && bH > 0) {
            // getWidth and getHeight give the size from the last layout pass, which may not yet
            // match the width and height just set.
            final Matrix matrix = ImageViewMatrixAnimation.getMatrixForScaleType(imageView.getImageMatrix(), mScaleType, imageView.getWidth(),
                    imageView.getHeight(), bW, bH);

            imageView.setImageMatrix(matrix);
        }
    }

    /**
     * Stops later frames from changing the layout, even if the Animation keeps running.
     */
    public void setFinish() {
        mIsFinished = true;
    }
}
