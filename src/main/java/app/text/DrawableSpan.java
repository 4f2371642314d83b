/*
 * An ImageSpan that sizes its drawable either to the paint's font spacing or to preset bounds and
 * draws it vertically centred on the text. getSize and draw both obtain the drawable through
 * prepareDrawable. Whichever is called first fixes the bounds from its paint, and those bounds
 * hold until the weakly cached drawable is collected and built again.
 */
package app.text;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

/**
 * 按字体高度设置大小并垂直居中绘制的图片 Span
 */
public class DrawableSpan extends ImageSpan {

    /**
     * These bounds are used only when autoBounds is false, and only when the drawable is next
     * built.
     */
    public Rect bounds;
    /**
     * The reference is weak, so after garbage collection getDrawable is called again and the
     * drawable's bounds are set anew.
     */
    public WeakReference<Drawable> cachedDrawable;
    public boolean autoBounds = true;
    /**
     * A scratch object reused on every draw so that no metrics are allocated per frame.
     */
    public Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    public DrawableSpan(Drawable d, String source) {
        // ALIGN_BASELINE goes to the superclass, but the overridden draw computes its own centred
        // position.
        super(d, source, DynamicDrawableSpan.ALIGN_BASELINE);
    }

    /**
     * This returns the span for chaining. It has no effect once a drawable is already cached.
     */
    public DrawableSpan setAutoBounds(boolean autoBounds) {
        this.autoBounds = autoBounds;
        return this;
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top,
                     int y, int bottom, @NonNull Paint paint) {
        Drawable drawable = prepareDrawable(paint);
        if (paint instanceof TextPaint) {
            // Stateful drawables pick up the text paint's drawable state before drawing.
            drawable.setState(((TextPaint) paint).drawableState);
        }
        int fontHeight = paint.getFontMetricsInt(fontMetrics);
        int transY = y + fontMetrics.ascent;
        // This centres the drawable in the font box. For example, with y=100, ascent=-28, a font
        // height of 36 and a 20-pixel-high drawable, the top is 100-28+8, which is 80.
        transY += (fontHeight - (drawable.getBounds().bottom - drawable
                .getBounds().top)) / 2; // 计算y方向的位移
        // save and restore keep the translation from affecting later drawing on the canvas.
        canvas.save();
        canvas.translate(x, transY);
        drawable.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = prepareDrawable(paint);
        Rect rect = d.getBounds();
        if (fm != null) {
            paint.getFontMetricsInt(fm);
            // These self-assignments leave fm exactly as the paint reported it, so the image does
            // not enlarge the line.
            fm.ascent = fm.ascent;
            fm.descent = fm.descent;
            fm.top = fm.top;
            fm.bottom = fm.bottom;
        }
        // The width is the bounds' right edge. With autoBounds that equals the font spacing,
        // because the left edge is 0.
        return rect.right;
    }

    /**
     * 准备图片
     *
     * @param paint 画笔
     * @return 图片
     */
    public final Drawable prepareDrawable(Paint paint) {
        Drawable drawable = cachedDrawable != null ? cachedDrawable.get() : null;
        if (drawable == null) {
            drawable = getDrawable();
            if (autoBounds) {
                // Passing null returns only the spacing value, which becomes the side of a square.
                int size = paint.getFontMetricsInt(null);
                drawable.setBounds(0, 0, size, size);
            } else if (bounds != null) {
                drawable.setBounds(bounds);
            }
            cachedDrawable = new WeakReference<>(drawable);
        }
        return drawable;
    }
}
