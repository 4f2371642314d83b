/*
 * Draws a festive text sticker made of two parts: a red main panel with notched corners holding
 * the user's text, and a smaller banner strip below it on the left showing one greeting picked at
 * random. drawBackground paints the main panel first and then the banner. Each part is built in
 * the same layers: solid fills, tiled decoration bitmap, a double orange border, and red lines
 * that merge the border into one outline. One paint, mBackGroundPaint, has its color, style,
 * stroke width and text size changed at each step, and mRect and mPath serve as scratch objects.
 * The nested factory registers the text id with the editor and builds drawers whose default width
 * fits seven characters.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.ViewUtil;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Random;

public class NewYearText2020Drawer extends FourRowTextDrawer {

    /**
     * Shares the decoded decoration bitmap across all drawer instances. Because the reference is
     * weak, the bitmap can be reclaimed once no drawer holds it in mBottomDecorationBitmap.
     */
    public static WeakReference<Bitmap> sBottomDecorationBitmapReference;

    public static final String NEW_YEAR_TEXT_2020_TEXT_ID = "new_year_2020";
    /**
     * Pool of banner greetings; each drawer picks one at construction through
     * getNewYearGreetingRandom.
     */
    public static final String[] NEW_YEAR_BANNER_GREETING = {"鼠年大吉", "鼠到福来", "心有所鼠", "一夜暴富", "恭喜发财",
        "心想事成", "万事胜意", "步步高升", "财源滚滚", "福星高照", "一帆风顺", "二龙腾飞", "三羊开泰", "四季平安",
        "五福临门", "六六大顺", "七星高照", "八方来财", "九九同心", "十全十美"};


    /**
     * Number of characters measured by the factory to set the default container width.
     */
    public static final int DEFAULT_TEXT_COUNT = 7;

    /**
     * These paddings are handed to the factory as a (left, top, right, bottom) Rect around the
     * text area. The bottom value of 51dp is larger than the banner's 35dp plus its 3dp margin.
     */
    public static final int TEXT_TOP_PADDING = CommonUtil.dip2px(13.0f);
    public static final int TEXT_LEFT_RIGHT_PADDING = CommonUtil.dip2px(27.0f);
    public static final int TEXT_BOTTOM_PADDING = CommonUtil.dip2px(51.0f);
    public static final int TEXT_BANNER_HEIGHT = CommonUtil.dip2px(35.0f);
    public static final int TEXT_BANNER_WIDTH = CommonUtil.dip2px(94.0f);
    public static final int TEXT_BANNER_LEFT_RIGHT_PADDING = CommonUtil.dip2px(15.0f);
    public static final int TEXT_BANNER_TEXT_SIZE = CommonUtil.dip2px(16.0f);

    /**
     * Size of the step cut from each corner of the main panel. The panel is two overlapping round
     * rects, one inset vertically and one inset horizontally, which together give stepped corners.
     */
    public static final int TEXT_CUBIC_WIDTH_HEIGHT = CommonUtil.dip2px(6.0f);
    public static final int TEXT_CUBIC_RADUIS = CommonUtil.dip2px(4.0f);
    public static final int TEXT_BANNER_CUBIC_WIDTH_HEIGHT = CommonUtil.dip2px(4.0f);

    public static final int TEXT_BANNER_MARGIN = CommonUtil.dip2px(3.0f);

    public static final int TEXT_BORDER_PADDING = CommonUtil.dip2px(5.0f);
    public static final int TEXT_BANNER_BORDER_PADDING = CommonUtil.dip2px(3.0f);

    public static final int TEXT_BORDER_COLOR = Color.parseColor("#FFFF8748");
    public static final int BACKGROUND_COLOR = Color.parseColor("#FFC41125");
    public static final int TEXT_COLOR = Color.parseColor("#FFFFE0B3");
    public static final int HINT_TEXT_COLOR = Color.parseColor("#66FFE0B3");

    /**
     * Strong per-instance handle that keeps the shared bitmap alive while this drawer exists.
     */
    public Bitmap mBottomDecorationBitmap;

    /**
     * Reused on every draw to avoid allocating objects; mPath is rebuilt before each clip.
     */
    public Path mPath = new Path();
    public RectF mRect = new RectF();

    /**
     * Placeholder only; the constructor replaces it with a random greeting.
     */
    public String mBannerGreeting = NEW_YEAR_BANNER_GREETING[0];


    @Override
    public int getContainerWidth() {
        // The container must be wide enough for the banner text plus 15dp on each side. For
        // example, at density 3 the padding is 45px, so a greeting measuring 192px needs 282px. If
        // the parent width is 250px, the result is 282px.
        int bannerTextWidth = (int) (mBackGroundPaint.measureText(mBannerGreeting)) + 2 * TEXT_BANNER_LEFT_RIGHT_PADDING;

        return Math.max(super.getContainerWidth(), bannerTextWidth);
    }

    @Override
    public void initParam(TextDrawConfigParam param) {
        super.initParam(param);
        // Runs after super.initParam so that the bold font replaces whatever typeface the parent
        // assigned.
        mTextTypeface = AdvEditUtil.getHanSansBold();
    }

    @Override
    public void initBackgroundPaint() {
        super.initBackgroundPaint();

        // Uses the same size as the banner text drawing, so getContainerWidth measures the
        // greeting exactly as it will be drawn.
        mBackGroundPaint.setTextSize(TEXT_BANNER_TEXT_SIZE);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean highlight) {
        // The main panel must be drawn first because drawMainBackground loads
        // mBottomDecorationBitmap, and the banner's tiling reads it.
        drawMainBackground(canvas);
        drawBannerBackground(canvas);
    }

    /**
     * The banner fills the bottom TEXT_BANNER_HEIGHT of the container at a fixed width of
     * TEXT_BANNER_WIDTH from the left edge. It repeats the main panel's layering on a smaller
     * notch.
     */
    private void drawBannerBackground(Canvas canvas) {
        mBackGroundPaint.setColor(BACKGROUND_COLOR);

        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // The wide rect is inset vertically and the tall rect below is inset horizontally; their
        // union is a plus shape with notched corners.
        mRect.set(0, getContainerHeight() - TEXT_BANNER_HEIGHT + TEXT_BANNER_CUBIC_WIDTH_HEIGHT, TEXT_BANNER_WIDTH,
                getContainerHeight() - TEXT_BANNER_CUBIC_WIDTH_HEIGHT);
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        mRect.set(TEXT_BANNER_CUBIC_WIDTH_HEIGHT, getContainerHeight() - TEXT_BANNER_HEIGHT,
                TEXT_BANNER_WIDTH - TEXT_BANNER_CUBIC_WIDTH_HEIGHT, getContainerHeight());
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        // Only this rect's width and height matter for tiling: repeatDrawBitmapToRect translates
        // to the banner top itself, so tile coordinates start at 0.
        mRect.set(0, getContainerHeight() - TEXT_BANNER_HEIGHT, TEXT_BANNER_WIDTH, getContainerHeight());
        repeatDrawBitmapToRect(canvas, mRect, mBottomDecorationBitmap, true);

        mBackGroundPaint.setColor(TEXT_BORDER_COLOR);
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        // Stroke widths here are raw pixels, not dp.
        mBackGroundPaint.setStrokeWidth(2);

        // The inner outlines of the two overlapping rects are stroked; where they cross, each
        // rect's edge runs through the other's interior.
        mRect.set(TEXT_BANNER_BORDER_PADDING, getContainerHeight() - TEXT_BANNER_HEIGHT + TEXT_BANNER_CUBIC_WIDTH_HEIGHT + TEXT_BANNER_BORDER_PADDING,
                TEXT_BANNER_WIDTH - TEXT_BANNER_BORDER_PADDING, getContainerHeight() - TEXT_BANNER_CUBIC_WIDTH_HEIGHT - TEXT_BANNER_BORDER_PADDING);
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        mRect.set(TEXT_BANNER_CUBIC_WIDTH_HEIGHT + TEXT_BANNER_BORDER_PADDING, getContainerHeight() - TEXT_BANNER_HEIGHT + TEXT_BANNER_BORDER_PADDING,
                TEXT_BANNER_WIDTH - TEXT_BANNER_CUBIC_WIDTH_HEIGHT - TEXT_BANNER_BORDER_PADDING, getContainerHeight() - TEXT_BANNER_BORDER_PADDING);
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        // These lines are painted in background red over the inner rectangle whose corners are the
        // notch points. This erases the crossing stroke segments so only the stepped outer outline
        // stays visible.
        mBackGroundPaint.setColor(BACKGROUND_COLOR);
        mBackGroundPaint.setStrokeWidth(4);

        // Distance from the banner edges to the notch corners. At density 2 it is 8px + 6px =
        // 14px.
        int borderDistance = TEXT_BANNER_CUBIC_WIDTH_HEIGHT + TEXT_BANNER_BORDER_PADDING;
        float[] topStart = new float[]{borderDistance, borderDistance + (getContainerHeight() - TEXT_BANNER_HEIGHT)};
        float[] bottomStart = new float[]{TEXT_BANNER_WIDTH - borderDistance, borderDistance + (getContainerHeight() - TEXT_BANNER_HEIGHT)};
        float[] bottomEnd = new float[]{TEXT_BANNER_WIDTH - borderDistance, getContainerHeight() - borderDistance};
        float[] topEnd = new float[]{borderDistance, getContainerHeight() - borderDistance};


        // Each line is shortened by 1px at both ends so it does not cover the corner pixels where
        // the orange outline turns.
        canvas.drawLine(topStart[0] + 1, topStart[1], bottomStart[0] - 1, bottomStart[1], mBackGroundPaint);
        canvas.drawLine(bottomStart[0], bottomStart[1] + 1, bottomEnd[0], bottomEnd[1] - 1, mBackGroundPaint);
        canvas.drawLine(bottomEnd[0] - 1, bottomEnd[1], topEnd[0] + 1, topEnd[1], mBackGroundPaint);
        canvas.drawLine(topEnd[0], topEnd[1] - 1, topStart[0], topStart[1] + 1, mBackGroundPaint);

        mBackGroundPaint.setColor(TEXT_COLOR);
        mBackGroundPaint.setTextSize(TEXT_BANNER_TEXT_SIZE);
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // Centers the text vertically. The spare height is halved; for example, a 70px banner with
        // a 40px line height gives 15px. The baseline is the banner top minus ascent (which is
        // negative, so it moves down) plus that padding.
        float bottomPadding = (TEXT_BANNER_HEIGHT - AdvEditUtil.getTextLineRealHeight(mBackGroundPaint)) / 2.0f;
        canvas.drawText(mBannerGreeting, TEXT_BANNER_LEFT_RIGHT_PADDING,
                getContainerHeight() - TEXT_BANNER_HEIGHT - mBackGroundPaint.getFontMetrics().ascent + bottomPadding, mBackGroundPaint);
    }

    private void drawMainBackground(Canvas canvas) {
        // Makes sure the decoration bitmap is available before this method and the later banner
        // pass tile it.
        initBitmap();

        mBackGroundPaint.setColor(BACKGROUND_COLOR);

        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // The main panel spans the full width and stops TEXT_BANNER_MARGIN above the banner strip.
        mRect.set(0, TEXT_CUBIC_WIDTH_HEIGHT,
                getContainerWidth(),
                getContainerHeight() - TEXT_BANNER_MARGIN - TEXT_BANNER_HEIGHT - TEXT_CUBIC_WIDTH_HEIGHT);
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        mRect.set(TEXT_CUBIC_WIDTH_HEIGHT, 0,
                getContainerWidth() - TEXT_CUBIC_WIDTH_HEIGHT,
                getContainerHeight() - TEXT_BANNER_MARGIN - TEXT_BANNER_HEIGHT);
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        mRect.set(0, 0, getContainerWidth(),
                getContainerHeight() - TEXT_BANNER_MARGIN - TEXT_BANNER_HEIGHT);
        // Passes false, so no translation is applied and tiles start at the container's top-left.
        repeatDrawBitmapToRect(canvas, mRect, mBottomDecorationBitmap, false);

        mBackGroundPaint.setColor(TEXT_BORDER_COLOR);
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        mBackGroundPaint.setStrokeWidth(2);

        mRect.set(TEXT_BORDER_PADDING, TEXT_CUBIC_WIDTH_HEIGHT + TEXT_BORDER_PADDING,
                getContainerWidth() - TEXT_BORDER_PADDING,
                getContainerHeight() - TEXT_BANNER_MARGIN - TEXT_BANNER_HEIGHT - TEXT_CUBIC_WIDTH_HEIGHT - TEXT_BORDER_PADDING);
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        mRect.set(TEXT_CUBIC_WIDTH_HEIGHT + TEXT_BORDER_PADDING, TEXT_BORDER_PADDING,
                getContainerWidth() - TEXT_CUBIC_WIDTH_HEIGHT - TEXT_BORDER_PADDING,
                getContainerHeight() - TEXT_BANNER_MARGIN - TEXT_BANNER_HEIGHT - TEXT_BORDER_PADDING);
        canvas.drawRoundRect(mRect, TEXT_CUBIC_RADUIS, TEXT_CUBIC_RADUIS, mBackGroundPaint);

        mBackGroundPaint.setColor(BACKGROUND_COLOR);
        mBackGroundPaint.setStrokeWidth(4);

        // Same erase pattern as the banner, using the main panel's step size and padding.
        int borderDistance = TEXT_CUBIC_WIDTH_HEIGHT + TEXT_BORDER_PADDING;
        float[] topStart = new float[]{borderDistance, borderDistance};
        float[] bottomStart = new float[]{getContainerWidth() - borderDistance, borderDistance};
        float[] bottomEnd = new float[]{getContainerWidth() - borderDistance, getContainerHeight() - TEXT_BANNER_MARGIN - TEXT_BANNER_HEIGHT - borderDistance};
        float[] topEnd = new float[]{borderDistance, getContainerHeight() - TEXT_BANNER_MARGIN - TEXT_BANNER_HEIGHT - borderDistance};


        canvas.drawLine(topStart[0] + 1, topStart[1], bottomStart[0] - 1, bottomStart[1], mBackGroundPaint);
        canvas.drawLine(bottomStart[0], bottomStart[1] + 1, bottomEnd[0], bottomEnd[1] - 1, mBackGroundPaint);
        canvas.drawLine(bottomEnd[0] - 1, bottomEnd[1], topEnd[0] + 1, topEnd[1], mBackGroundPaint);
        canvas.drawLine(topEnd[0], topEnd[1] - 1, topStart[0], topStart[1] + 1, mBackGroundPaint);
    }

    /**
     * Builds a 12-vertex stepped outline, TEXT_BANNER_WIDTH wide and as tall as containerRect, in
     * coordinates that start at the translated banner top. The notch is 4px larger than
     * TEXT_BANNER_CUBIC_WIDTH_HEIGHT, so clipped tiles stay off the outer corners.
     */
    private void generateLimitBannerBackgroundPath(RectF containerRect) {
        mPath.reset();

        // The notch size is in dp-derived pixels plus a raw 4px.
        int cubicWidth = TEXT_BANNER_CUBIC_WIDTH_HEIGHT + 4;

        mPath.moveTo(cubicWidth, cubicWidth);
        mPath.lineTo(cubicWidth, 0);
        mPath.lineTo(TEXT_BANNER_WIDTH - cubicWidth, 0);

        mPath.lineTo(TEXT_BANNER_WIDTH - cubicWidth, cubicWidth);
        mPath.lineTo(TEXT_BANNER_WIDTH, cubicWidth);
        mPath.lineTo(TEXT_BANNER_WIDTH, containerRect.height() - cubicWidth);

        mPath.lineTo(TEXT_BANNER_WIDTH - cubicWidth, containerRect.height() - cubicWidth);
        mPath.lineTo(TEXT_BANNER_WIDTH - cubicWidth, containerRect.height());
        mPath.lineTo(cubicWidth, containerRect.height());

        mPath.lineTo(cubicWidth, containerRect.height() - cubicWidth);
        mPath.lineTo(0, containerRect.height() - cubicWidth);
        mPath.lineTo(0, cubicWidth);

        mPath.lineTo(cubicWidth, cubicWidth);

        mPath.close();
    }

    /**
     * Same outline for the main panel, using getContainerWidth and a notch 6px larger than
     * TEXT_CUBIC_WIDTH_HEIGHT.
     */
    private void generateLimitMainBackgroundPath(RectF containerRect) {
        mPath.reset();

        int cubicWidth = TEXT_CUBIC_WIDTH_HEIGHT + 6;

        mPath.moveTo(cubicWidth, cubicWidth);
        mPath.lineTo(cubicWidth, 0);
        mPath.lineTo(getContainerWidth() - cubicWidth, 0);

        mPath.lineTo(getContainerWidth() - cubicWidth, cubicWidth);
        mPath.lineTo(getContainerWidth(), cubicWidth);
        mPath.lineTo(getContainerWidth(), containerRect.height() - cubicWidth);

        mPath.lineTo(getContainerWidth() - cubicWidth, containerRect.height() - cubicWidth);
        mPath.lineTo(getContainerWidth() - cubicWidth, containerRect.height());
        mPath.lineTo(cubicWidth, containerRect.height());

        mPath.lineTo(cubicWidth, containerRect.height() - cubicWidth);
        mPath.lineTo(0, containerRect.height() - cubicWidth);
        mPath.lineTo(0, cubicWidth);

        mPath.lineTo(cubicWidth, cubicWidth);

        mPath.close();
    }


    /**
     * Reuses the shared bitmap if it has not been reclaimed. Otherwise it decodes the resource
     * again and publishes a fresh weak reference for other instances.
     */
    private void initBitmap() {
        if (sBottomDecorationBitmapReference != null) {
            mBottomDecorationBitmap = sBottomDecorationBitmapReference.get();
        }

        if (mBottomDecorationBitmap == null) {
            mBottomDecorationBitmap = BitmapFactory.decodeResource(CommonUtil.res(), R.drawable.new_year_2020_decoration);
            sBottomDecorationBitmapReference = new WeakReference<>(mBottomDecorationBitmap);
        }
    }

    /**
     * Tiles the bitmap column by column, each tile clipped to the stepped outline. Partial tiles
     * at the right and bottom take the top-left part of the bitmap, cropped rather than scaled.
     * For example, a 250px-wide rect with a 100px bitmap gives xCount 3 and columns of 100, 100
     * and 50px. With an exact multiple, the final column has zero width and draws nothing.
     */
    private void repeatDrawBitmapToRect(Canvas canvas, RectF rect, Bitmap bitmap, boolean banner) {
        if (banner) {
            // This shift lines tile coordinates up with the path, which is built from y = 0 at the
            // banner top; the matching restore is at the end.
            canvas.save();
            canvas.translate(0, getContainerHeight() - TEXT_BANNER_HEIGHT);
        }

        int x = bitmap.getWidth();
        int xCount = (int) (rect.width() / x) + 1;

        int y = bitmap.getHeight();
        int yCount = (int) (rect.height() / y) + 1;

        RectF target = new RectF(0, 0, x, y);
        float remainWidth = rect.width();
        float remainHeight = rect.height();

        for (int i = 0; i < xCount; i++) {
            for (int j = 0; j < yCount; j++) {
                target.left = x * i;
                target.top = y * j;
                if (remainWidth < x) {
                    target.right = target.left + remainWidth;
                } else {
                    target.right = target.left + x;
                }
                if (remainHeight < y) {
                    target.bottom = target.top + remainHeight;
                } else {
                    target.bottom = target.top + y;
                }
                // remainHeight shrinks row by row within a column and is reset after each column.
                remainHeight -= y;
                // Each tile saves and restores around its clip so clips do not build up across
                // tiles.
                canvas.save();
                if (banner) {
                    generateLimitBannerBackgroundPath(rect);
                } else {
                    generateLimitMainBackgroundPath(rect);
                }
                canvas.clipPath(mPath);
                // The source rect has the target's size taken from the bitmap origin, so edge
                // tiles are cropped.
                canvas.drawBitmap(bitmap, new Rect(0, 0, (int) target.width(), (int) target.height()), target, null);
                canvas.restore();
            }

            remainWidth -= x;
            remainHeight = rect.height();
        }

        if (banner) {
            canvas.restore();
        }
    }


    /**
     * Seeds with the current time, so drawers created in the same millisecond get the same
     * greeting. nextInt returns a value from 0 to length - 1.
     */
    public static String getNewYearGreetingRandom() {
        Random random = new Random(System.currentTimeMillis());
        int index = random.nextInt(NEW_YEAR_BANNER_GREETING.length);
        if (index < NEW_YEAR_BANNER_GREETING.length && index >= 0) {
            return NEW_YEAR_BANNER_GREETING[index];
        }
        return NEW_YEAR_BANNER_GREETING[0];
    }

    /**
     * Private, so instances come only from NewYearText2020Factory.
     */
    private NewYearText2020Drawer(TextDrawConfigParam param) {
        super(param);

        mBannerGreeting = getNewYearGreetingRandom();
    }

    /**
     * Supplies drawers and their layout config for the text id new_year_2020.
     */
    public static class NewYearText2020Factory extends EditTextFactory {

        public static final NewYearText2020Factory NEW_YEAR_TEXT_2020_FACTORY = new NewYearText2020Factory();

        /**
         * Maps the text id to this factory in EditTextManager and to an internal feature id in the
         * converter. Lookups by this id depend on this call having run.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(NEW_YEAR_TEXT_2020_TEXT_ID, NEW_YEAR_TEXT_2020_FACTORY);

            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(
                    NEW_YEAR_TEXT_2020_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_NEW_YEAR_2020)
                            .build());
        }

        @Override
        @NonNull
        public NewYearText2020Drawer generateTextPainter(@NonNull String text, @NonNull Map<String, ?> configMap) {
            // configMap is not used; the drawer's config comes entirely from
            // generateTextConfigParam.
            return new NewYearText2020Drawer(generateTextConfigParam(text).getTextDrawConfigParam());
        }

        @Override
        public TextConfigParam generateTextConfigParam(@NonNull String text) {
            // The width is the pixel width of DEFAULT_TEXT_COUNT characters at the four-row
            // default size plus 27dp padding on each side, converted to dp. The padding Rect is
            // passed in pixels.
            return EditTextPainterUtils.createFourRowTextConfigParam(
                    ViewUtil.px2dip(CommonUtil.context(),
                            BaseTextDrawer.measureTextLineWidth(DEFAULT_TEXT_COUNT,
                                    FourRowTextDrawer.buildMeasureTextPaint(FourRowTextDrawer.FOUR_ROW_DEFAULT_TEXT_SIZE))
                                    + TEXT_LEFT_RIGHT_PADDING * 2),
                    0,
                    TEXT_COLOR,
                    R.drawable.new_year_2020_thumbnail,
                    NEW_YEAR_TEXT_2020_TEXT_ID,
                    new Rect(TEXT_LEFT_RIGHT_PADDING, TEXT_TOP_PADDING, TEXT_LEFT_RIGHT_PADDING, TEXT_BOTTOM_PADDING),
                    HINT_TEXT_COLOR);
        }

        @Override
        public int showWhere() {
            return 1;
        }

        @Override
        public int painterType() {
            return 1;
        }
    }
}
