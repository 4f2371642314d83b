/*
 * Draws a bubble bitmap with the author id written over it in black. The bitmap sits in a static
 * weak reference that every instance shares and that updateResource replaces. drawSticker draws
 * only when that bitmap is still alive. Otherwise it passes the resource file to
 * initResourceBitmap with true and draws nothing on this pass. A later updateResource call with
 * needInvalidate then posts a redraw. drawStickerSync instead calls initResourceBitmap with false
 * and draws in the same call.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.utility.io.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * ID bubble effect
 * RELATED_CLIENT_ID : 2
 */
public class OrangeIdBubbleStickerView extends EditStickerBaseView {

    public static final String RELATED_CLIENT_ID = "2";

    public static final int TEXT_SIZE = CommonUtil.dip2px(13);
    public static final int MAX_WIDTH = CommonUtil.dip2px(140);

    public static final int POSITION_X = CommonUtil.dip2px(27.5f);
    public static final int POSITION_Y = CommonUtil.dip2px(100);

    /**
     * This is static, so setting it from any instance changes the bitmap for all of them. Because
     * it is weak, the bitmap can be collected at any time, which is why each draw path checks it
     * again.
     */
    public static WeakReference<Bitmap> sBitmapReference;

    public OrangeIdBubbleStickerView(Context context) {
        super(context);
    }

    public OrangeIdBubbleStickerView(Context context, AttributeSet set) {
        super(context, set);
    }

    public OrangeIdBubbleStickerView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public OrangeIdBubbleStickerView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    @Override
    public void updateResource(WeakReference<Bitmap> bitmapReference, boolean needInvalidate) {
        sBitmapReference = bitmapReference;
        if (needInvalidate) {
            // postInvalidate only schedules a redraw; it may be called off the UI thread, unlike
            // invalidate.
            postInvalidate();
        }
    }

    @Override
    public void drawSticker(Canvas canvas, TextPaint textPaint) {
        // The null test has to come before get(), since no reference exists until updateResource
        // first runs.
        if (null != sBitmapReference && BitmapUtil.isValid(sBitmapReference.get())) {
            realDraw(canvas, textPaint);
        } else {
            File resourcePictureFile = getResourcePictureFile();
            // If the resource file is missing or invalid, no load is started and the sticker stays
            // blank.
            if (!FileUtils.isValidFile(resourcePictureFile)) {
                return;
            }
            initResourceBitmap(resourcePictureFile, true);
        }
    }

    @Override
    public void drawStickerSync(Canvas canvas, TextPaint paint) {
        if (null == sBitmapReference || !BitmapUtil.isValid(sBitmapReference.get())) {
            File resourcePictureFile = getResourcePictureFile();
            // With no valid file the sync path returns before realDraw, so not even the author id
            // is drawn.
            if (!FileUtils.isValidFile(resourcePictureFile)) {
                return;
            }
            initResourceBitmap(resourcePictureFile, false);
        }
        realDraw(canvas, paint);
    }

    private void realDraw(Canvas canvas, TextPaint textPaint) {
        canvas.save();
        Bitmap bitmap = sBitmapReference.get();
        if (BitmapUtil.isValid(bitmap)) {
            // The bitmap is drawn unscaled at the sticker's top-left corner.
            canvas.drawBitmap(bitmap, 0, 0, textPaint);
        }
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.LEFT);
        String authorId = StickerUtils.getAuthorId(true);
        // With an empty id only the bubble is drawn, and restore keeps the save/restore calls
        // paired on this early return.
        if (TextUtils.isEmpty(authorId)) {
            canvas.restore();
            return;
        }
        // The baseline is POSITION_Y plus half the line height, measured at TEXT_SIZE
        // and truncated to int. For example, ascent -12, descent 3 and leading 0 give
        // POSITION_Y + 7.
        textPaint.setTextSize(TEXT_SIZE);
        int baseLine = (int) (POSITION_Y + (textPaint.getFontMetrics().descent - textPaint.getFontMetrics().ascent + textPaint.getFontMetrics().leading) / 2);

        // drawText from the base class gets the 140dp width limit and the size along with the
        // computed baseline.
        drawText(canvas, authorId, TEXT_SIZE, POSITION_X, baseLine, MAX_WIDTH, textPaint);
        canvas.restore();
    }

}
