/*
 * Draws fading edges over its children by erasing pixels. After a child is drawn, a strip on the
 * left and a wider strip on the right are painted with a gradient in DST_OUT mode, which removes
 * existing content in proportion to the gradient's alpha. Each gradient spans the unit range 0 to
 * 1 and is stretched and moved into place on every draw through its local matrix, so the strips
 * follow the current size.
 */
package com.velbeno.gifshow.magic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Shader.TileMode;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.util.CommonUtil;

public class MagicTabShaderFrameLayout extends FrameLayout {

    /**
     * Strip widths in pixels, computed once from CommonUtil.dip2px when the class loads; both
     * strips span the full height.
     */
    public static final int TAB_FADING_EDGE_LENGTH_LEFT = CommonUtil.dip2px(12f);
    public static final int TAB_FADING_EDGE_LENGTH_RIGHT = CommonUtil.dip2px(30f);

    public Paint mLeftFadingEdgePaint; // the paint to draw left fading edge
    public Shader mLeftFadingEdgeShader; // the shader of left fading edge
    public Matrix mLeftFadingEdgeMatrix; // the matrix to shader of left fading edge

    public Paint mRightFadingEdgePaint; // the paint to draw right fading edge
    public Shader mRightFadingEdgeShader; // the shader of right fading edge
    public Matrix mRightFadingEdgeMatrix; // the matrix to shader of right fading edge

    public MagicTabShaderFrameLayout(@NonNull Context context) {
        super(context);
        init();
    }

    public MagicTabShaderFrameLayout(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MagicTabShaderFrameLayout(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The child is drawn first so the DST_OUT strips have its pixels to erase; the super
        // result is passed through unchanged.
        boolean more = super.drawChild(canvas, child, drawingTime);
        drawCustomFadingEdge(canvas);
        return more;
    }

    private void drawCustomFadingEdge(Canvas canvas) {
        // Scaling x by the strip width maps the unit gradient onto 0 to that width; for a 36 px
        // strip, alpha runs from full at x 0 to none at x 36, so content is cut away completely at
        // the left border and kept at the strip's inner side.
        mLeftFadingEdgeMatrix.setScale(TAB_FADING_EDGE_LENGTH_LEFT, 1.0f);
        mLeftFadingEdgeMatrix.postTranslate(0, 0);
        mLeftFadingEdgeShader.setLocalMatrix(mLeftFadingEdgeMatrix);

        int left = 0;
        int top = 0;
        int right = TAB_FADING_EDGE_LENGTH_LEFT;
        int bottom = getHeight();
        canvas.drawRect(left, top, right, bottom, mLeftFadingEdgePaint);

        mRightFadingEdgeMatrix.setScale(TAB_FADING_EDGE_LENGTH_RIGHT, 1.0f);
        // Scale then translate: with width 1080 and a 90 px strip, the gradient runs from x 990
        // (transparent, content kept) to x 1080 (black, content erased).
        mRightFadingEdgeMatrix.postTranslate(getWidth() - TAB_FADING_EDGE_LENGTH_RIGHT, 0);
        mRightFadingEdgeShader.setLocalMatrix(mRightFadingEdgeMatrix);

        int leftTopRight = getWidth() - TAB_FADING_EDGE_LENGTH_RIGHT;
        int topTopRight = 0;
        int rightTopRight = getWidth();
        int bottomTopRight = getHeight();
        canvas.drawRect(leftTopRight, topTopRight, rightTopRight, bottomTopRight, mRightFadingEdgePaint);
    }

    private void init() {
        // Paint for the left fading edge
        mLeftFadingEdgePaint = new Paint();
        // Black to transparent along x; CLAMP holds the end colors outside 0 to 1, though the
        // drawn rectangles stay inside the gradient's span.
        mLeftFadingEdgeShader = new LinearGradient(0,
                0,
                1,
                0,
                Color.BLACK,
                Color.TRANSPARENT,
                TileMode.CLAMP);
        mLeftFadingEdgePaint.setShader(mLeftFadingEdgeShader);
        // DST_OUT keeps the destination only where the source is transparent, so the paint's color
        // never shows; only its alpha matters.
        mLeftFadingEdgePaint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));
        mLeftFadingEdgeMatrix = new Matrix();

        // Paint for the right fading edge
        mRightFadingEdgePaint = new Paint();
        mRightFadingEdgeShader = new LinearGradient(0,
                0,
                1,
                0,
                Color.TRANSPARENT,
                Color.BLACK,
                TileMode.CLAMP);
        mRightFadingEdgePaint.setShader(mRightFadingEdgeShader);
        mRightFadingEdgePaint.setXfermode(new PorterDuffXfermode(Mode.DST_OUT));
        mRightFadingEdgeMatrix = new Matrix();

        // View Layer Type
        int viewLayerType = useHardWareLayerType() ? View.LAYER_TYPE_HARDWARE : View.LAYER_TYPE_SOFTWARE;
        // DST_OUT clears alpha in whatever it draws into, and the layer keeps that erase inside
        // this view's own buffer. Hardware layers are used from API 21 on, and software layers
        // before that.
        setLayerType(viewLayerType, null);
    }

    private boolean useHardWareLayerType() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }
}
