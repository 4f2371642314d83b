/*
 * Draws a background bitmap and then two rows of text over it. The first row is the current year,
 * with each character placed on a fixed 24dp grid in a DIN typeface. The second row is the author
 * id in bold white, drawn one character at a time and fitted into 159dp, either by shrinking the
 * text or by widening the gaps. Bitmap loading follows the same pattern as the bubble view: a
 * static weak reference, an asynchronous load from drawSticker, and a load-then-draw in
 * drawStickerSync.
 */
package com.velbeno.gifshow.v3.editor.sticker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import com.velbeno.gifshow.util.BitmapUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.sticker.StickerUtils;
import com.velbeno.utility.FontUtils;
import com.velbeno.utility.io.FileUtils;

import common.utility.app.context.AppContextHolder;

import java.io.File;
import java.lang.ref.WeakReference;

/**
 * ID 类型
 * RELATED_CLIENT_ID : 13
 */
public class OrangeIdStickerView extends EditStickerBaseView {

    public static final String RELATED_CLIENT_ID = "13";

    public static final int STICKER_YEAR_TEXT_SIZE = CommonUtil.dip2px(13.5f);
    public static final int STICKER_YEAR_TOP_MARGIN = CommonUtil.dip2px(85);
    public static final int STICKER_YEAR_LEFT_MARGIN = CommonUtil.dip2px(97);
    /**
     * Fixed step between year characters, whatever the glyph width. Four digits start at 97, 121,
     * 145 and 169dp.
     */
    public static final int STICKER_YEAR_CHARACTER_MARGIN = CommonUtil.dip2px(24f);

    /**
     * Smallest gap allowed between id characters, used when the text size has to shrink.
     */
    public static final int STICKER_ID_CHARACTER_MIN_MARGIN = CommonUtil.dip2px(4);
    public static final int STICKER_ID_MAX_TEXT_SIZE = CommonUtil.dip2px(13);
    public static final int STICKER_ID_MAX_WIDTH = CommonUtil.dip2px(159);
    public static final int STICKER_ID_TOP_MARGIN = CommonUtil.dip2px(81);
    public static final int STICKER_ID_LEFT_MARGIN = CommonUtil.dip2px(18);

    /**
     * Separate from the bubble view's field, so the two stickers keep their own bitmaps. It is
     * still shared by every instance of this class.
     */
    public static WeakReference<Bitmap> sBitmapReference;

    public OrangeIdStickerView(Context context) {
        super(context);
    }

    public OrangeIdStickerView(Context context, AttributeSet set) {
        super(context, set);
    }

    public OrangeIdStickerView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
    }

    public OrangeIdStickerView(Context context, AttributeSet set, int defStyleAttr, int defStyleRes) {
        super(context, set, defStyleAttr, defStyleRes);
    }

    @Override
    public void updateResource(WeakReference<Bitmap> bitmapReference, boolean needInvalidate) {
        sBitmapReference = bitmapReference;
        if (needInvalidate) {
            postInvalidate();
        }
    }

    @Override
    public void drawSticker(Canvas canvas, TextPaint textPaint) {
        // The reference is checked for null before get(), because updateResource may not have run
        // yet.
        if (null != sBitmapReference && BitmapUtil.isValid(sBitmapReference.get())) {
            realDraw(canvas, textPaint);
        } else {
            File resourcePictureFile = getResourcePictureFile();
            if (!FileUtils.isValidFile(resourcePictureFile)) {
                return;
            }
            // Passing true here and false in drawStickerSync is the only difference between the
            // two load calls; this path draws nothing until a later redraw.
            initResourceBitmap(resourcePictureFile, true);
        }
    }

    @Override
    public void drawStickerSync(Canvas canvas, TextPaint paint) {
        if (null == sBitmapReference || !BitmapUtil.isValid(sBitmapReference.get())) {
            File resourcePictureFile = getResourcePictureFile();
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
            canvas.drawBitmap(bitmap, 0, 0, textPaint);
        }
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(FontUtils.getOspDinFont(AppContextHolder.get().getAppContext()));
        String year = StickerUtils.getYear();
        textPaint.setTextSize(STICKER_YEAR_TEXT_SIZE);
        int offsetX = STICKER_YEAR_LEFT_MARGIN;
        for (int i = 0; i < year.length(); i++) {
            // The ascent is negative, so subtracting it moves the baseline down by the ascent
            // height. This puts the tops of the glyphs at 85dp. For example, an ascent of -12px
            // gives a baseline of 85dp + 12px.
            canvas.drawText(year.substring(i, i + 1), offsetX, STICKER_YEAR_TOP_MARGIN - textPaint.getFontMetrics().ascent, textPaint);
            offsetX += STICKER_YEAR_CHARACTER_MARGIN;
        }

        String authorId = StickerUtils.getAuthorId(false);
        textPaint.setTypeface(StickerUtils.getBoldFont());
        int mininumCharacterMargin = STICKER_ID_CHARACTER_MIN_MARGIN;
        int textMaxSize = STICKER_ID_MAX_TEXT_SIZE;
        // If hasLineBreak is true for the id at 13dp with 4dp gaps, the size is lowered by
        // getTextMaxSize and the gap stays at 4dp. Otherwise the size stays 13dp and
        // getMaxCharacterMargin widens the gap. Only one of the two values ever changes.
        if (StickerUtils.hasLineBreak(authorId, textMaxSize, STICKER_ID_MAX_WIDTH, mininumCharacterMargin, textPaint)) {
            textMaxSize = StickerUtils.getTextMaxSize(authorId, STICKER_ID_MAX_WIDTH, STICKER_ID_MAX_TEXT_SIZE, STICKER_ID_CHARACTER_MIN_MARGIN, textPaint);
        } else {
            mininumCharacterMargin = StickerUtils.getMaxCharacterMargin(authorId, STICKER_ID_MAX_WIDTH, STICKER_ID_MAX_TEXT_SIZE, STICKER_ID_CHARACTER_MIN_MARGIN, textPaint);
        }
        // The size is set after the fitting calls, because those calls receive and may alter the
        // same paint.
        textPaint.setTextSize(textMaxSize);
        textPaint.setColor(Color.WHITE);
        offsetX = STICKER_ID_LEFT_MARGIN;
        for (int i = 0; i < authorId.length(); i++) {
            // Truncating to int drops the fraction of each width, so a 7.8px glyph advances by 7px
            // plus the gap. Over a long id these losses add up.
            int textWidth = (int) textPaint.measureText(authorId.substring(i, i + 1));
            // The baseline is the top margin minus the descent, so the lowest descender ends
            // exactly at 81dp.
            canvas.drawText(authorId.substring(i, i + 1), offsetX, STICKER_ID_TOP_MARGIN - textPaint.getFontMetrics().descent, textPaint);
            offsetX = offsetX + textWidth + mininumCharacterMargin;
        }
        canvas.restore();
    }

}
