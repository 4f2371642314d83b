/*
 * Draws a rounded rectangle with a soft drop shadow: first a pass whose paint carries a blurred
 * shadow layer, then a fill pass of the same shape on top. The shape is inset from the bounds by
 * the shadow radius and shifted against the shadow offset, so the blurred shadow stays inside the
 * bounds. setBounds must run before draw, since it creates the shape rectangle.
 */
package widget.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public class ShadowDrawable extends Drawable {
    /**
     * 2 - 圆角半径取高度的一半
     */
    public int shadowMode;
    public int cornerRadius;
    public int shadowRadius;
    public int shadowDx;
    public int shadowDy;
    public RectF shadowBounds;
    public Paint shadowPaint;
    public Paint fillPaint;

    public ShadowDrawable(int shadowMode, int cornerRadius, int fillColor, int shadowColor, int shadowAlpha, int shadowRadius, int shadowDx, int shadowDy) {
        this.shadowMode = shadowMode;
        this.cornerRadius = cornerRadius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = shadowDx;
        this.shadowDy = shadowDy;

        shadowPaint = new Paint();
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor);
        shadowPaint.setAlpha(shadowAlpha);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(fillColor);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (shadowMode == 2) {
            // The stored radius is overwritten on every draw in this mode: a shape 34 high gives
            // 17, a full pill.
            cornerRadius = (int) shadowBounds.height() / 2;
        }

        canvas.drawRoundRect(shadowBounds, cornerRadius, cornerRadius, shadowPaint);
        canvas.drawRoundRect(shadowBounds, cornerRadius, cornerRadius, fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and the colour filter reach only the shadow paint; the fill keeps its own colour.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        shadowPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // With bounds 0,0,100,50, radius 8 and offset 0,4 the shape is 8,4,92,38. The shadow,
        // moved down 4 to 8..42 and blurred by 8, reaches about 0..50, filling the bounds.
        shadowBounds = new RectF(left + shadowRadius - shadowDx, top + shadowRadius - shadowDy, right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }
}
