/*
 * A RecordSeekBar whose two constructors replace the progress drawable with a rounded layered one
 * built in code, using a 36 dp corner radius. The track is a translucent fill plus a thin outline
 * with a soft shadow, and the progress is a white fill that the seek bar reveals from the left as
 * its level grows.
 */
package com.velbeno.gifshow.prettify.v4.prettify.widget;

import android.content.Context;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.widget.RecordSeekBar;

public class PrettifySeekBar extends RecordSeekBar {
    public PrettifySeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setProgressDrawable(this.createProgressDrawable((float) CommonUtil.dip2px(36.0F)));
    }


    public PrettifySeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setProgressDrawable(this.createProgressDrawable((float) CommonUtil.dip2px(36.0F)));
    }

    private Drawable createProgressDrawable(float cornerRadius) {
        new RectF(0.0F, 0.0F, 0.0F, 0.0F);
        float[] outer = new float[]{cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius, cornerRadius};
        Shape backShape = new RoundRectShape(outer, (RectF) null, (float[]) null);
        ShapeDrawable backShapeDrawable = new ShapeDrawable(backShape);
        backShapeDrawable.getPaint().setColor(1291845631);
        backShapeDrawable.getPaint().setStyle(Style.FILL);
        Shape strokeShape = new RoundRectShape(outer, (RectF) null, (float[]) null);
        ShapeDrawable strokeShapeDrawable = new ShapeDrawable(strokeShape);
        strokeShapeDrawable.getPaint().setColor(251658240);
        strokeShapeDrawable.getPaint().setStyle(Style.STROKE);
        strokeShapeDrawable.getPaint().setStrokeWidth(1.0F);
        strokeShapeDrawable.getPaint().setShadowLayer((float) CommonUtil.dip2px(4.0F), 0.0F, 0.0F, 1073741824);
        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[]{backShapeDrawable, strokeShapeDrawable});
        Shape frontShape = new RoundRectShape(outer, (RectF) null, (float[]) null);
        ShapeDrawable frontShapeDrawable = new ShapeDrawable(frontShape);
        frontShapeDrawable.getPaint().setColor(-1);
        frontShapeDrawable.getPaint().setStyle(Style.FILL);
        InsetDrawable insetDrawable = new InsetDrawable(frontShapeDrawable, 0, 0, 0, 0);
        // Gravity 3 is left and orientation 1 is horizontal, so the clip reveals the white fill
        // from the left edge in proportion to the drawable level.
        ClipDrawable clipdrawable = new ClipDrawable(insetDrawable, 3, 1);
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{backgroundDrawable, clipdrawable});
        // These ids let the base progress bar find the background and progress layers, and the
        // progress layer's level follows the bar value.
        layerDrawable.setId(0, android.R.id.background);
        layerDrawable.setId(1, android.R.id.progress);
        return layerDrawable;
    }


}
