/*
 * Draws a framed card behind the text: a colored banner with an icon and a fixed caption at the
 * top, then a white panel outlined by a thick colored border with icons tiled along all four
 * sides. Icon bitmaps are decoded once and shared through static weak references; the instance
 * fields keep strong references while a drawer is alive, and the side icons are rotated copies of
 * the top border icon. getContainerWidth keeps the card at least as wide as the banner. The nested
 * factory registers the text id and feature id mappings and builds drawers from a generated
 * config.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import common.utility.app.context.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TextKwaiFoodDrawer extends FourRowTextDrawer {
    public static final String TEXT_KWAI_FOOD_ID = "kwai_food";
    public static final String BANNER_TEXT = "示例厨房";
    public static final String MAIN_COLOR = "#FF3B01";
    public static final int DECORATION_ROTATE = 90;

    public static final int BANNER_WIDTH = CommonUtil.dip2px(128.5f);
    public static final int BANNER_HEIGHT = CommonUtil.dip2px(36f);
    public static final int BANNER_TEXT_SIZE = CommonUtil.dip2px(20f);
    public static final int TOP_DECORATION_OFFSET = CommonUtil.dip2px(4f);
    public static final int BANNER_TEXT_LEFT_MARGIN = CommonUtil.dip2px(39f);
    public static final int BANNER_TEXT_TOP_MARGIN = CommonUtil.dip2px(8f);
    public static final int BORDER_WIDTH = CommonUtil.dip2px(10f);
    public static final int FIRST_DECORATION_MARGIN = CommonUtil.dip2px(15f);
    public static final int DECORATION_MARGIN = CommonUtil.dip2px(45f);
    public static final int DECORATION_BORDER_MARGIN = CommonUtil.dip2px(1.5f);
    public static final int STROKE_WIDTH = CommonUtil.dip2px(1f);
    public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");

    public RectF mRectF = new RectF();

    public Bitmap mTopDecorationBitmap;
    public Bitmap mBorderTopDecorationBitmap;
    public Bitmap mBorderRightDecorationBitmap;
    public Bitmap mBorderBottomDecorationBitmap;
    public Bitmap mBorderLeftDecorationBitmap;
    /**
     * Shared by all instances; when the garbage collector clears a reference, initBitmap decodes
     * or rotates that bitmap again and stores a fresh reference.
     */
    public static WeakReference<Bitmap> sTopDecorationBitmapReference;
    public static WeakReference<Bitmap> sBorderTopDecorationBitmapReference;
    public static WeakReference<Bitmap> sBorderRightDecorationBitmapReference;
    public static WeakReference<Bitmap> sBorderBottomDecorationBitmapReference;
    public static WeakReference<Bitmap> sBorderLeftDecorationBitmapReference;

    private TextKwaiFoodDrawer(TextDrawConfigParam param) {
        super(param);
    }

    private void initBitmap() {
        // Each bitmap is resolved in the same two steps: take it from the static reference if one
        // exists and still holds it, otherwise create it and publish a new reference.
        Resources resources = AppContextHolder.get().getAppContext().getResources();
        if (sTopDecorationBitmapReference != null) {
            mTopDecorationBitmap = sTopDecorationBitmapReference.get();
        }
        if (mTopDecorationBitmap == null) {
            mTopDecorationBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_title_egg_normal);
            sTopDecorationBitmapReference = new WeakReference<>(mTopDecorationBitmap);
        }
        if (sBorderTopDecorationBitmapReference != null) {
            mBorderTopDecorationBitmap = sBorderTopDecorationBitmapReference.get();
        }
        if (mBorderTopDecorationBitmap == null) {
            mBorderTopDecorationBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_title_kwaifeast_normal);
            sBorderTopDecorationBitmapReference = new WeakReference<>(mBorderTopDecorationBitmap);
        }
        // The side icons are rotations of the top icon: 90° for right, 180° for bottom, 270° for
        // left. setRotate replaces any earlier rotation, so one matrix serves all three. At 90°
        // and 270° the new bitmap has width and height swapped.
        Matrix matrix = new Matrix();
        // The rotations read the top border icon, so it must be resolved before this point.
        int width = mBorderTopDecorationBitmap.getWidth();
        int height = mBorderTopDecorationBitmap.getHeight();
        if (sBorderRightDecorationBitmapReference != null) {
            mBorderRightDecorationBitmap = sBorderRightDecorationBitmapReference.get();
        }
        if (mBorderRightDecorationBitmap == null) {
            matrix.setRotate(DECORATION_ROTATE * 1);
            mBorderRightDecorationBitmap = Bitmap.createBitmap(mBorderTopDecorationBitmap, 0, 0, width, height, matrix, false);
            sBorderRightDecorationBitmapReference = new WeakReference<>(mBorderRightDecorationBitmap);
        }
        if (sBorderBottomDecorationBitmapReference != null) {
            mBorderBottomDecorationBitmap = sBorderBottomDecorationBitmapReference.get();
        }
        if (mBorderBottomDecorationBitmap == null) {
            matrix.setRotate(DECORATION_ROTATE * 2);
            mBorderBottomDecorationBitmap = Bitmap.createBitmap(mBorderTopDecorationBitmap, 0, 0, width, height, matrix, false);
            sBorderBottomDecorationBitmapReference = new WeakReference<>(mBorderBottomDecorationBitmap);
        }
        if (sBorderLeftDecorationBitmapReference != null) {
            mBorderLeftDecorationBitmap = sBorderLeftDecorationBitmapReference.get();
        }
        if (mBorderLeftDecorationBitmap == null) {
            matrix.setRotate(DECORATION_ROTATE * 3);
            mBorderLeftDecorationBitmap = Bitmap.createBitmap(mBorderTopDecorationBitmap, 0, 0, width, height, matrix, false);
            sBorderLeftDecorationBitmapReference = new WeakReference<>(mBorderLeftDecorationBitmap);
        }
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isEdit) {
        canvas.save();
        // Called on every draw; once the fields are set, the static references are consulted again
        // but nothing is decoded unless a bitmap is null.
        initBitmap();
        mBackGroundPaint.setTextSize(BANNER_TEXT_SIZE);
        mBackGroundPaint.setColor(Color.parseColor(MAIN_COLOR));
        mBackGroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackGroundPaint.setStrokeWidth(STROKE_WIDTH);
        // The left edge is inset by half the stroke so the outer edge of the stroke lands at x 0.
        mRectF.set(STROKE_WIDTH / 2f, 0, BANNER_WIDTH, BANNER_HEIGHT);
        canvas.drawRect(mRectF, mBackGroundPaint);
        canvas.drawBitmap(mTopDecorationBitmap, TOP_DECORATION_OFFSET, TOP_DECORATION_OFFSET, mBackGroundPaint);
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setColor(Color.WHITE);
        // Subtracting the negative ascent puts the top of the caption glyphs
        // BANNER_TEXT_TOP_MARGIN below the top of the banner.
        canvas.drawText(BANNER_TEXT, BANNER_TEXT_LEFT_MARGIN, BANNER_TEXT_TOP_MARGIN - mBackGroundPaint.getFontMetrics().ascent, mBackGroundPaint);

        // The rectangle is inset by half of BORDER_WIDTH on every side, so the 10 dp stroke drawn
        // next reaches exactly the banner bottom, x 0 and the full padded width and height.
        mRectF.set(BORDER_WIDTH / 2, BANNER_HEIGHT + BORDER_WIDTH / 2,
                getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right - BORDER_WIDTH / 2,
                getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom - BORDER_WIDTH / 2);
        // The same rectangle is first filled white here and then stroked in the main color below,
        // so the border covers the fill's edge.
        canvas.drawRect(mRectF, mBackGroundPaint);

        mBackGroundPaint.setColor(Color.parseColor(MAIN_COLOR));
        mBackGroundPaint.setStrokeWidth(BORDER_WIDTH);
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        canvas.drawRect(mRectF, mBackGroundPaint);

        int top = FIRST_DECORATION_MARGIN + BANNER_HEIGHT;
        float maxWidth = getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right - BORDER_WIDTH;
        float maxHeight = getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom - BORDER_WIDTH;
        // The top icon's width is also the vertical extent of the left and right icons, which are
        // rotated by 90 and 270 degrees, so one step serves all four sides.
        int drawWidth = mBorderTopDecorationBitmap.getWidth();
        // At density 1 with a 20-pixel icon and maxHeight 200, top starts at 51 (15 + 36) and
        // steps by 65: 71 ≤ 200 and 136 ≤ 200 draw, then 201 > 200 stops, giving icons at 51 and
        // 116.
        while (top + drawWidth <= maxHeight) {
            canvas.drawBitmap(mBorderLeftDecorationBitmap, DECORATION_BORDER_MARGIN, top, mBackGroundPaint);
            top += DECORATION_MARGIN + drawWidth;
        }

        int left = FIRST_DECORATION_MARGIN;
        while (left + drawWidth <= maxWidth) {
            canvas.drawBitmap(mBorderTopDecorationBitmap, left, BANNER_HEIGHT + DECORATION_BORDER_MARGIN, mBackGroundPaint);
            left += DECORATION_MARGIN + drawWidth;
        }

        // The right and bottom rows start at the far corner and walk backward, so their spacing is
        // anchored to the bottom-right corner, mirroring the left and top rows.
        top = (int) getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom - drawWidth - FIRST_DECORATION_MARGIN;
        // Stops before an icon would start inside the banner and the top border band.
        while (top >= BANNER_HEIGHT + BORDER_WIDTH) {
            canvas.drawBitmap(mBorderRightDecorationBitmap,
                    getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right - BORDER_WIDTH + DECORATION_BORDER_MARGIN,
                    top,
                    mBackGroundPaint);
            top -= DECORATION_MARGIN + drawWidth;
        }
        left = (int) getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right - FIRST_DECORATION_MARGIN - drawWidth;
        // Stops once an icon would start inside the left border band.
        while (left >= BORDER_WIDTH) {
            canvas.drawBitmap(mBorderBottomDecorationBitmap,
                    left,
                    getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom - BORDER_WIDTH + DECORATION_BORDER_MARGIN,
                    mBackGroundPaint);
            left -= DECORATION_MARGIN + drawWidth;
        }
        canvas.restore();
    }

    @Override
    public int getContainerWidth() {
        // With a 60-pixel widest line and 44 pixels of horizontal padding at density 1, the 104
        // pixels fall below BANNER_WIDTH, so the banner width is returned.
        return Math.max((int) getMaxLineWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right, BANNER_WIDTH);
    }

    @Override
    public void initParam(TextDrawConfigParam param) {
        super.initParam(param);
        mTextTypeface = AdvEditUtil.getHanSansBold();
        // drawBackground sets the same text size again on each call, so it does not depend on this
        // value alone.
        mBackGroundPaint.setTextSize(BANNER_TEXT_SIZE);
    }

    public static class TextKwaiFoodTextFactory extends EditTextFactory {
        public static final TextKwaiFoodTextFactory TEXT_KWAI_FOOD_FACTORY = new TextKwaiFoodTextFactory();

        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_KWAI_FOOD_ID, TEXT_KWAI_FOOD_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_KWAI_FOOD_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_KWAI_FOOD_EGG).build());
        }

        @Override
        public int painterType() {
            return 1;
        }

        @Override
        public int showWhere() {
            return 1;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // The top padding of 58 dp exceeds the banner height plus the border width (36 + 10),
            // keeping the text below both.
            float defaultTextSize = 316;
            int maxLine = 0;
            int defaultTextColor = 0xFF000000;
            int defaultTempId = R.drawable.edit_food_red_title;
            Rect pending = new Rect(
                    EditUtils.d2p(22),
                    EditUtils.d2p(58),
                    EditUtils.d2p(22),
                    EditUtils.d2p(24));
            // HINT_TEXT_COLOR is black at alpha 0x1A, passed as the hint color of the four-row
            // config.
            return EditTextPainterUtils.createFourRowTextConfigParam(defaultTextSize, maxLine, defaultTextColor,
                    defaultTempId, TEXT_KWAI_FOOD_ID, pending, HINT_TEXT_COLOR);
        }

        @NonNull
        @Override
        public TextKwaiFoodDrawer generateTextPainter(@NonNull String textId, @NonNull Map<String, ?> map) {
            // Each call builds a new config from generateTextConfigParam; the map argument is not
            // read.
            return new TextKwaiFoodDrawer(generateTextConfigParam(textId).getTextDrawConfigParam());
        }
    }
}
