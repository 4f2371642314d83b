/*
 * Draws an editable text sticker made of three parts: an outlined backdrop under the text lines
 * that steps in and out with each line's width, a top banner bitmap overlapped by an icon bitmap,
 * and a bottom banner showing KWAI_ID followed by the current user's kwai id, or the user id when
 * that is empty. drawBackground paints these in that order, so later parts cover earlier ones. The
 * two bitmaps are decoded on first draw and shared between instances through static weak
 * references. The nested factory registers the text id, builds the layout params and is the only
 * way to construct the drawer.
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
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * 2020 8月夏日回忆素材
 */
public class SeasonMemory202008Drawer extends FourRowTextDrawer {
    public static final String SEASON_MEMORY_202008_TEXT_ID = "2020_SummerMemory";
    public static final String MAIN_BACKGROUND_COLOR = "#F2FFFFFF"; // 自定义色值 透明度95%， 白色
    public static final String MAIN_TEXT_COLOR = "#FF6CD9FD"; // 自定义色值
    public static WeakReference<Bitmap> sTopBannerBitmapReference;
    public static WeakReference<Bitmap> sTopIconBitmapReference;
    public static final int TOP_ICON_WIDTH = CommonUtil.dip2px(81f);
    public static final int TOP_BANNER_WIDTH = CommonUtil.dip2px(278f);
    public static final int TOP_BANNER_HEIGHT = CommonUtil.dip2px(56f);
    public static final int TEXT_LEFT_RIGHT_PADDING = CommonUtil.dip2px(16f);
    public static final int TOP_ICON_BANNER_LEFT_DISTANCE = CommonUtil.dip2px(16f);
    public static final int TOP_ICON_BANNER_TOP_DISTANCE = CommonUtil.dip2px(13f);
    public static final int LINE_BORDER_WIDTH = CommonUtil.dip2px(3f);
    public static final int BOTTOM_BANNER_HEIGHT = CommonUtil.dip2px(29f);
    public static final int MEMORY_ADDITIONAL_LINE_SPACE = CommonUtil.dip2px(10f);
    public static final int BOTTOM_BANNER_LEFT_RIGHT_PADDING = CommonUtil.dip2px(16f);
    public static final int BOTTOM_BANNER_TOP_BOTTOM_PADDING = CommonUtil.dip2px(8f);
    public static final int SEASON_MEMORY_LINE_SIZE = 3;
    public static final int SEASON_MEMORY_DEFAULT_TEXT_SIZE = CommonUtil.dip2px(30f);
    public static final int DEFAULT_BOTTOM_BANNER_TEXT_SIZE = CommonUtil.dip2px(14f);
    /**
     * With 1dp = 1px, this is (10 + 33 + 3) * (30 / 36) / 2 = 19.17, truncated to 19;
     * TEXT_BOTTOM_PADDING gives (10 + 33 - 3) * (30 / 36) / 2 = 16.67, truncated to 16.
     */
    public static final int TEXT_TOP_PADDING = (int)((MEMORY_ADDITIONAL_LINE_SPACE + 33 + LINE_BORDER_WIDTH) * (SEASON_MEMORY_DEFAULT_TEXT_SIZE * 1.0f / CommonUtil.dip2px(36f)) / 2);
    public static final int TEXT_BOTTOM_PADDING = (int)((MEMORY_ADDITIONAL_LINE_SPACE + 33 - LINE_BORDER_WIDTH) * (SEASON_MEMORY_DEFAULT_TEXT_SIZE * 1.0f / CommonUtil.dip2px(36f)) / 2);
    public static final String KWAI_ID = "快手号：";

    /**
     * Same RGB as MAIN_TEXT_COLOR, but with alpha 0x80 instead of 0xFF.
     */
    public static final int HINT_TEXT_COLOR = Color.parseColor("#806CD9FD");

    /**
     * Strong references held by this instance, so a bitmap is not collected while this drawer
     * still uses it.
     */
    public Bitmap mTopBannerBitmap;
    public Bitmap mTopIconBitmap;
    /**
     * Scratch objects reused on every draw to avoid allocation; the draw methods overwrite them,
     * so they must not be relied on across calls.
     */
    public Rect mTempRectDst = new Rect();
    public Rect mTempRectSrc = new Rect();
    public RectF mRect = new RectF();
    public Path mPath = new Path();
    /**
     * Set in initParam; getTextLineWidth clamps any line whose measured width exceeds it.
     */
    public int mBackgroundMaxWidth;

    private SeasonMemory202008Drawer(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    @Override
    public void initBackgroundPaint() {
        super.initBackgroundPaint();
        // The bottom banner text and getBannerWidth both measure with this paint, so it starts at
        // the banner's text size and typeface.
        mBackGroundPaint.setTextSize(DEFAULT_BOTTOM_BANNER_TEXT_SIZE);
        mBackGroundPaint.setTypeface(AdvEditUtil.getHanSansBold());
    }

    @Override
    public void initEditTextParams(CommonDrawerEditText commonDrawerEditText) {
        super.initEditTextParams(commonDrawerEditText);
        commonDrawerEditText.setHintTextColor(HINT_TEXT_COLOR);
    }

    @Override
    public int getContainerWidth() {
        // Always the full configured width, not the width of the current text. drawTextBackground
        // uses super.getContainerWidth when a single line is empty.
        return mTextChangeParam.getRealMaxWidth();
    }

    @Override
    public void drawBackground(Canvas canvas, boolean drawHintTextInEditState) {
        canvas.save();
        drawTextBackground(canvas, drawHintTextInEditState);
        drawTopBanner(canvas);
        drawBottomBanner(canvas, drawHintTextInEditState);
        canvas.restore();
    }

    /**
     * The translate matches the top banner's left offset, so both banners share the same left
     * edge.
     */
    private void drawBottomBanner(Canvas canvas, boolean drawHintTextInEditState) {
        canvas.save();
        canvas.translate(TOP_ICON_BANNER_LEFT_DISTANCE, 0);
        int bottomSpace = getContainerHeight();
        // With no text and no hint, the text area is skipped and the banner moves up to sit right
        // under the top banner: 13 + 56 + 29 dp from the top.
        if (!drawHintTextInEditState && isLinesEmpty()) {
            bottomSpace = TOP_ICON_BANNER_TOP_DISTANCE + TOP_BANNER_HEIGHT + BOTTOM_BANNER_HEIGHT;
        }
        // Reset before getBannerWidth measures, because other drawing changes this shared paint.
        mBackGroundPaint.setTextSize(DEFAULT_BOTTOM_BANNER_TEXT_SIZE);
        mBackGroundPaint.setColor(Color.parseColor(MAIN_TEXT_COLOR));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // A banner filled in the main color, then a white rectangle inset by LINE_BORDER_WIDTH on
        // every side, leaves a 3dp colored frame.
        mRect.set(0, bottomSpace - BOTTOM_BANNER_HEIGHT, getBannerWidth(), bottomSpace);
        canvas.drawRect(mRect, mBackGroundPaint);
        mRect.set(LINE_BORDER_WIDTH, bottomSpace - BOTTOM_BANNER_HEIGHT + LINE_BORDER_WIDTH, getBannerWidth() - LINE_BORDER_WIDTH, bottomSpace - LINE_BORDER_WIDTH);
        mBackGroundPaint.setColor(Color.WHITE);
        canvas.drawRect(mRect, mBackGroundPaint);

        String kwaiIdText = KWAI_ID + (TextUtils.isEmpty(QCurrentUser.me().getKwaiId()) ? QCurrentUser.me().getId() : QCurrentUser.me().getKwaiId());
        mBackGroundPaint.setColor(Color.parseColor(MAIN_TEXT_COLOR));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // Ascent is negative, so subtracting it moves the baseline down from the banner top by the
        // font's ascent, plus the 8dp top padding.
        canvas.drawText(kwaiIdText, BOTTOM_BANNER_LEFT_RIGHT_PADDING, bottomSpace - BOTTOM_BANNER_HEIGHT - mBackGroundPaint.getFontMetrics().ascent + BOTTOM_BANNER_TOP_BOTTOM_PADDING, mBackGroundPaint);
        canvas.restore();
    }

    private float getBannerWidth() {
        String kwaiIdText = KWAI_ID + (TextUtils.isEmpty(QCurrentUser.me().getKwaiId()) ? QCurrentUser.me().getId() : QCurrentUser.me().getKwaiId());
        // Horizontal padding on both sides plus the measured label width, truncated to a whole
        // pixel before it is returned as a float.
        return (int) (BOTTOM_BANNER_LEFT_RIGHT_PADDING * 2 + mBackGroundPaint.measureText(kwaiIdText));
    }

    @Override
    public boolean drawText(Canvas canvas, boolean drawHintTextInEditState) {
        // An empty sticker that is not showing its hint draws no text but still reports true.
        if (drawHintTextInEditState || !isLinesEmpty()) {
            return super.drawText(canvas, drawHintTextInEditState);
        }

        return true;
    }

    private void drawTopBanner(Canvas canvas) {
        // Must run first, because the bitmap fields can be null or out of date before it runs.
        initBitmap();
        mTempRectSrc.set(0, 0, mTopBannerBitmap.getWidth(), mTopBannerBitmap.getHeight());
        mTempRectDst.set(TOP_ICON_BANNER_LEFT_DISTANCE, TOP_ICON_BANNER_TOP_DISTANCE, TOP_ICON_BANNER_LEFT_DISTANCE + TOP_BANNER_WIDTH, TOP_ICON_BANNER_TOP_DISTANCE + TOP_BANNER_HEIGHT);
        // The whole source bitmap is scaled into a 278x56dp box offset by (16, 13)dp.
        canvas.drawBitmap(mTopBannerBitmap, mTempRectSrc, mTempRectDst, mBackGroundPaint);

        mTempRectSrc.set(0, 0, mTopIconBitmap.getWidth(), mTopIconBitmap.getHeight());
        mTempRectDst.set(0, 0, TOP_ICON_WIDTH, TOP_ICON_WIDTH);
        // Drawn after the banner at the origin as an 81dp square, so the icon overlaps the
        // banner's top-left corner.
        canvas.drawBitmap(mTopIconBitmap, mTempRectSrc, mTempRectDst, mBackGroundPaint);
    }

    private void drawTextBackground(Canvas canvas, boolean drawHintTextInEditState) {
        if (isLinesEmpty() && !drawHintTextInEditState) {
            return;
        }
        canvas.save();
        // After this shift, y = TOP_BANNER_HEIGHT is the bottom edge of the top banner, which is
        // where the backdrop starts.
        canvas.translate(TOP_ICON_BANNER_LEFT_DISTANCE, TOP_ICON_BANNER_TOP_DISTANCE);

        int length = mTextChangeParam.getLines().length;
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        // The path traces the outer outline clockwise: along the top, down the right side one row
        // at a time, and back along the bottom to x = 0.
        mPath.moveTo(0, TOP_BANNER_HEIGHT);
        if (length <= 1) { // 单行背景比较简单
            int startX;
            if (isLinesEmpty()) {
                // An empty single line (hint shown) gets a box as wide as the base container.
                startX = super.getContainerWidth();
            } else {
                startX = getTextLineWidth(0);
            }
            mPath.lineTo(startX, TOP_BANNER_HEIGHT);
            mPath.lineTo(startX, TOP_BANNER_HEIGHT + getBackgroundLineHeight() + LINE_BORDER_WIDTH);
            mPath.lineTo(0, TOP_BANNER_HEIGHT + getBackgroundLineHeight() + LINE_BORDER_WIDTH);
            mPath.lineTo(0, TOP_BANNER_HEIGHT);
            mPath.close();
        } else {
            for (int i = 0; i < length; i++) {
                // getTextLineWidth returns 0 past the last line, so the final row steps back to
                // the left edge; at index -1 it returns the container width.
                boolean hasBoothWiderNext = getTextLineWidth(i) > getTextLineWidth(i+1);
                boolean hasBoothWiderPre = getTextLineWidth(i) >= getTextLineWidth(i-1);
                // When this row is narrower than the row above, its top corner drops by the border
                // width, so the wider row's ledge keeps a full border thickness.
                mPath.lineTo(getTextLineWidth(i), TOP_BANNER_HEIGHT + i * getBackgroundLineHeight() + (hasBoothWiderPre || (i == 0) ? 0 : LINE_BORDER_WIDTH));

                // Example with widths 200 and 100: row 0 goes down to y = H + L + B, then steps in
                // to x = 100 at that y, so the wider row keeps a border along the exposed part of
                // its bottom.
                if (hasBoothWiderNext) {
                    mPath.lineTo(getTextLineWidth(i), TOP_BANNER_HEIGHT + getBackgroundLineHeight() * (i + 1) + LINE_BORDER_WIDTH);
                    mPath.lineTo(getTextLineWidth(i + 1), TOP_BANNER_HEIGHT + getBackgroundLineHeight() * (i + 1)  + LINE_BORDER_WIDTH);
                } else {
                    mPath.lineTo(getTextLineWidth(i), TOP_BANNER_HEIGHT + getBackgroundLineHeight() * (i + 1));
                    mPath.lineTo(getTextLineWidth(i + 1), TOP_BANNER_HEIGHT + getBackgroundLineHeight() * (i + 1));
                }
            }
            mPath.lineTo(0, TOP_BANNER_HEIGHT + getBackgroundLineHeight() * length);
            mPath.close();
        }

        mBackGroundPaint.setColor(Color.parseColor(MAIN_TEXT_COLOR));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(mPath, mBackGroundPaint);
        // Each row is then filled with 95% white, inset by the border on the left, top and right.
        // The main color left between the rows and around the edges forms the frame.
        mBackGroundPaint.setColor(Color.parseColor(MAIN_BACKGROUND_COLOR));
        if (length <= 1) {
            int startX;
            if (isLinesEmpty()) {
                startX = super.getContainerWidth();
            } else {
                startX = getTextLineWidth(0);
            }
            mRect.set(LINE_BORDER_WIDTH, TOP_BANNER_HEIGHT + LINE_BORDER_WIDTH, startX - LINE_BORDER_WIDTH, TOP_BANNER_HEIGHT + getBackgroundLineHeight());
            canvas.drawRect(mRect, mBackGroundPaint);
        } else {
            for (int i = 0; i < length; i++) {
                mRect.set(LINE_BORDER_WIDTH,
                        TOP_BANNER_HEIGHT + getBackgroundLineHeight() * i + LINE_BORDER_WIDTH,
                        getTextLineWidth(i) - LINE_BORDER_WIDTH,
                        TOP_BANNER_HEIGHT + getBackgroundLineHeight() * (i+1));
                canvas.drawRect(mRect, mBackGroundPaint);
            }
        }
        canvas.restore();
    }

    private int getTextLineWidth(int i) {
        // Out-of-range indexes are expected here: the neighbor checks in drawTextBackground ask
        // for i - 1 and i + 1.
        if (i >= mTextChangeParam.getLines().length) {
            return 0;
        }
        if (i < 0) {
            return getContainerWidth();
        }
        // Measured text plus the configured left and right text padding, minus
        // TEXT_LEFT_RIGHT_PADDING.
        int width = (int) (mTextPaint.measureText(mTextChangeParam.getLines()[i]) + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right);
        // 矫正值
        width = width - TEXT_LEFT_RIGHT_PADDING;
        if (width > mBackgroundMaxWidth) {
            // An overlong line is clamped to the container width minus the left offset applied by
            // the translate, so the backdrop stays inside the container.
            return getContainerWidth() - TOP_ICON_BANNER_LEFT_DISTANCE;
        }
        return width;
    }


    private int getBackgroundLineHeight() {
        return (int) getTextLineHeight();
    }

    @Override
    public void initParam(TextDrawConfigParam textDrawConfigParam) {
        super.initParam(textDrawConfigParam);
        // Depends on mTextChangeParam being set up by super.initParam. The limit is the real max
        // width plus 2, minus the width measureTextLineWidth gives for one line at the 30dp
        // default size.
        mBackgroundMaxWidth = mTextChangeParam.getRealMaxWidth() + 2 - measureTextLineWidth(1, buildMeasureTextPaint(SEASON_MEMORY_DEFAULT_TEXT_SIZE));
        mTextTypeface = AdvEditUtil.getHanSansBold();
    }

    private void initBitmap() {
        if (sTopBannerBitmapReference != null) {
            // If the weak reference was cleared, get() returns null and the bitmap is decoded
            // again below, then cached under a new reference.
            mTopBannerBitmap = sTopBannerBitmapReference.get();
        }
        if (mTopBannerBitmap == null) {
            mTopBannerBitmap = BitmapFactory.decodeResource(CommonUtil.res(), R.drawable.season_summer_2020_banner);
            sTopBannerBitmapReference = new WeakReference<>(mTopBannerBitmap);
        }
        if (sTopIconBitmapReference != null) {
            mTopIconBitmap = sTopIconBitmapReference.get();
        }
        if (mTopIconBitmap == null) {
            mTopIconBitmap = BitmapFactory.decodeResource(CommonUtil.res(), R.drawable.season_summer_2020_icon);
            sTopIconBitmapReference = new WeakReference<>(mTopIconBitmap);
        }
    }

    public static class SeasonMemory202008TextFactory extends EditTextFactory {
        public static final SeasonMemory202008TextFactory SEASON_MEMORY_202008_TEXT_FACTORY = new SeasonMemory202008TextFactory();

        public static void init() {
            // Must run before any lookup by this text id, in either the factory map or the feature
            // id map.
            EditTextManager.getTextIdEditTextFactoryMap().put(SEASON_MEMORY_202008_TEXT_ID, SEASON_MEMORY_202008_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SEASON_MEMORY_202008_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_2020_SUMMER_MEMORY)
                            .build());
        }

        @Override
        public int showWhere() {
            return 1;
        }

        @Override
        public int painterType() {
            return 1;
        }

        @Override
        public TextConfigParam generateTextConfigParam(@NonNull String modelId) {

            // Read as insets rather than coordinates, since right is smaller than left. Left
            // clears the banner offset plus text padding, top clears the top banner, and bottom
            // clears the bottom banner.
            Rect textRect = new Rect(TOP_ICON_BANNER_LEFT_DISTANCE + TEXT_LEFT_RIGHT_PADDING, TOP_BANNER_HEIGHT + TOP_ICON_BANNER_TOP_DISTANCE + TEXT_TOP_PADDING,
                    TEXT_LEFT_RIGHT_PADDING, BOTTOM_BANNER_HEIGHT + TEXT_BOTTOM_PADDING);
            // Overall width is the top banner width plus its left offset: 278 + 16 = 294dp.
            return EditTextPainterUtils.createMemorySeasonTextConfigParam(TOP_BANNER_WIDTH + TOP_ICON_BANNER_LEFT_DISTANCE,
                    textRect);
        }

        @NonNull
        @Override
        public SeasonMemory202008Drawer generateTextPainter(@NonNull String modelId, @NonNull Map<String, ?> resourceMap) {
            // Ignores modelId's content and resourceMap, and builds a fresh config for each new
            // drawer.
            return new SeasonMemory202008Drawer(generateTextConfigParam(modelId).getTextDrawConfigParam());
        }
    }
}
