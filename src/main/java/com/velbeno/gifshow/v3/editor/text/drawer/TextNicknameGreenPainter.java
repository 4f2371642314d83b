/*
 * Draws a two-plate sticker: a short slanted plate with the current user's nickname on top and a
 * larger slanted plate behind the text area that FourRowTextDrawer lays out. Each plate is drawn
 * in three layers: a black parallelogram offset as a shadow, a filled parallelogram in
 * BACKGROUND_COLOR_STRING, then a black outline of that same path. Small dot bitmaps are drawn
 * onto both plates; they are decoded once and shared between instances through static weak
 * references. getContainerWidth measures the nickname exactly as drawBackground does, so the
 * reported width covers both plates. The nested factory registers the text id and builds painters
 * from its own config.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.TextDrawerUtil;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import common.utility.app.context.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.Map;

public class TextNicknameGreenPainter extends FourRowTextDrawer {
    public static final String TAG = "TextNicknameGreenPainter";
    public static final String TEXT_NICKNAME_GREEN_TEXT_ID = "nickname_green";
    public static final String BACKGROUND_COLOR_STRING = "#F8F7DC";
    public static final String NICKNAME_TEXT_COLOR_STRING = "#56AA81";

    /**
     * Kept as a float so STROKE_WIDTH / 2 below is a float division; the plate corners are inset
     * by this half width so the outline, which straddles the path, lands its outer edge on the
     * nominal left edge.
     */
    public static final float STROKE_WIDTH = CommonUtil.dip2px(2f);
    public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");

    /**
     * Slant of the nickname plates: each top corner sits this far right of its bottom corner,
     * which makes the plates right-leaning parallelograms; TEXT_RECT_HORIZONTAL_OFFSET does the
     * same for the text plates.
     */
    public static final int NICKNAME_RECT_HORIZONTAL_OFFSET = CommonUtil.dip2px(10f);

    public static final int NICKNAME_BACKGROUND_RECT_Y = CommonUtil.dip2px(4f);
    public static final int NICKNAME_BACKGROUND_RECT_HEIGHT = CommonUtil.dip2px(38f);
    public static final int NICKNAME_BACKGROUND_RECT_LEFT_MARGIN = CommonUtil.dip2px(20f);
    public static final int NICKNAME_BACKGROUND_RECT_RIGHT_MARGIN = CommonUtil.dip2px(16f);

    public static final int NICKNAME_RECT_X = CommonUtil.dip2px(2.5f);
    public static final int NICKNAME_RECT_HEIGHT = CommonUtil.dip2px(40f);
    public static final int NICKNAME_RECT_LEFT_RIGHT_MARGIN = CommonUtil.dip2px(18f);
    public static final int NICKNAME_STROKE_WIDTH = CommonUtil.dip2px(1.5f);
    public static final int NICKNAME_TOP_MARGIN = CommonUtil.dip2px(9.5f);

    public static final int NICKNAME_TEXT_SIZE = CommonUtil.dip2px(22f);

    public static final int TEXT_RECT_HORIZONTAL_OFFSET = CommonUtil.dip2px(20f);


    public static final int TEXT_BACKGROUND_RECT_X = CommonUtil.dip2px(4.5f);
    public static final int TEXT_BACKGROUND_RECT_Y = CommonUtil.dip2px(32.5f);
    public static final int TEXT_BACKGROUND_RECT_LEFT_MARGIN = CommonUtil.dip2px(28.5f);
    public static final int TEXT_BACKGROUND_RECT_RIGHT_MARGIN = CommonUtil.dip2px(21f);

    public static final int TEXT_RECT_TOP_BOTTOM_MARGIN = CommonUtil.dip2px(14f);
    public static final int TEXT_RECT_X = CommonUtil.dip2px(7f);

    public static final int TEXT_RECT_Y = CommonUtil.dip2px(30.5f);
    public static final int TEXT_RECT_LEFT_MARGIN = CommonUtil.dip2px(26f);
    public static final int TEXT_RECT_RIGHT_MARGIN = CommonUtil.dip2px(26f);

    public static final int TEXT_BITMAP_X_OFFSET = CommonUtil.dip2px(10.5f);

    public static final int TEXT_BITMAP_WIDTH = CommonUtil.dip2px(63f);

    /**
     * Reused for all four plate shapes in drawBackground and reset before each one; mBitmapPath
     * holds only the clip shape built in drawTextDot.
     */
    public Path mPath = new Path();
    public Path mBitmapPath = new Path();


    public Bitmap mNicknameDotSourceBitmap;
    public Bitmap mTitleDotSourceBitmap;

    /**
     * Shared across instances, so a bitmap decoded by one painter is reused by others while any of
     * them still holds it strongly in its instance field.
     */
    public static WeakReference<Bitmap> sNicknameDotBitmapReference;
    public static WeakReference<Bitmap> sTitleDotBitmapReference;

    private TextNicknameGreenPainter(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    /**
     * For each dot bitmap, takes the shared bitmap if the weak reference still holds one;
     * otherwise it decodes the drawable again and publishes a new weak reference to it.
     */
    private void initBitmap() {
        Resources resources = AppContextHolder.get().getAppContext().getResources();
        if (sNicknameDotBitmapReference != null) {
            mNicknameDotSourceBitmap = sNicknameDotBitmapReference.get();
        }
        if (mNicknameDotSourceBitmap == null) {
            mNicknameDotSourceBitmap = BitmapFactory.decodeResource(resources,
                    R.drawable.nickname_point_small);
            sNicknameDotBitmapReference = new WeakReference<>(mNicknameDotSourceBitmap);
        }

        if (sTitleDotBitmapReference != null) {
            mTitleDotSourceBitmap = sTitleDotBitmapReference.get();
        }
        if (mTitleDotSourceBitmap == null) {
            mTitleDotSourceBitmap = BitmapFactory.decodeResource(resources,
                    R.drawable.title_point_small);
            sTitleDotBitmapReference = new WeakReference<>(mTitleDotSourceBitmap);
        }
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isEdit) {
        canvas.save();

        // Must run before drawTextDot and the nickname dot draw below, because both read the
        // bitmap fields and their widths.
        initBitmap();

        // The size is set before measureText and getFontMetrics because both read it;
        // getContainerWidth repeats these steps so that its width matches what is drawn here.
        mBackGroundPaint.setTextSize(NICKNAME_TEXT_SIZE);
        String nickName = TextDrawerUtil.getUserName(mBackGroundPaint, mTextPaint, QCurrentUser.me().getName());

        float nicknameTextWidth = mBackGroundPaint.measureText(nickName);

        // 绘制黑色描边
        mPath.reset();
        // move to top left
        mPath.moveTo(TEXT_BACKGROUND_RECT_X + TEXT_RECT_HORIZONTAL_OFFSET + STROKE_WIDTH / 2,
                TEXT_BACKGROUND_RECT_Y);
        // 绘制到 bottom left
        mPath.lineTo(TEXT_BACKGROUND_RECT_X + STROKE_WIDTH / 2,
                TEXT_BACKGROUND_RECT_Y + TEXT_RECT_TOP_BOTTOM_MARGIN * 2 + getTextAreaHeight() - STROKE_WIDTH / 2);
        // 绘制到 bottom right
        mPath.lineTo(TEXT_BACKGROUND_RECT_X + TEXT_BACKGROUND_RECT_LEFT_MARGIN + TEXT_BACKGROUND_RECT_RIGHT_MARGIN
                + getTextAreaWidth() - STROKE_WIDTH / 2 - TEXT_RECT_HORIZONTAL_OFFSET,
                TEXT_BACKGROUND_RECT_Y + TEXT_RECT_TOP_BOTTOM_MARGIN * 2 + getTextAreaHeight() - STROKE_WIDTH / 2);
        // 绘制到 top right
        mPath.lineTo(TEXT_BACKGROUND_RECT_X + TEXT_BACKGROUND_RECT_LEFT_MARGIN + TEXT_BACKGROUND_RECT_RIGHT_MARGIN
                + getTextAreaWidth() - STROKE_WIDTH / 2,
                TEXT_BACKGROUND_RECT_Y);
        mPath.close();

        // 绘制黑色背景
        mBackGroundPaint.setColor(Color.BLACK);
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setStrokeWidth(0);
        // The shadow and the filled plate drawn next differ only in origin and margins: in dp the
        // shadow starts at x 4.5, top 32.5, with 49.5 of side margin, the filled plate at x 7, top
        // 30.5, with 52. The black therefore shows about 2dp below and 2.5dp left of the plate,
        // and its right end (54dp + width) stays hidden behind the plate's (59dp + width).
        canvas.drawPath(mPath, mBackGroundPaint);

        // 绘制米色矩形
        mPath.reset();
        mPath.moveTo(TEXT_RECT_X + TEXT_RECT_HORIZONTAL_OFFSET + STROKE_WIDTH / 2,
                TEXT_RECT_Y);
        mPath.lineTo(TEXT_RECT_X + STROKE_WIDTH / 2,
                TEXT_RECT_Y + TEXT_RECT_TOP_BOTTOM_MARGIN * 2 + getTextAreaHeight() - STROKE_WIDTH / 2);
        mPath.lineTo(TEXT_RECT_X + TEXT_RECT_LEFT_MARGIN + TEXT_RECT_RIGHT_MARGIN
                + getTextAreaWidth() - STROKE_WIDTH / 2 - TEXT_RECT_HORIZONTAL_OFFSET,
                TEXT_RECT_Y + TEXT_RECT_TOP_BOTTOM_MARGIN * 2 + getTextAreaHeight() - STROKE_WIDTH / 2);
        mPath.lineTo(TEXT_RECT_X + TEXT_RECT_LEFT_MARGIN + TEXT_RECT_RIGHT_MARGIN
                + getTextAreaWidth() - STROKE_WIDTH / 2,
                TEXT_RECT_Y);
        mPath.close();

        // 绘制米色背景
        mBackGroundPaint.setColor(Color.parseColor(BACKGROUND_COLOR_STRING));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setStrokeWidth(0);
        canvas.drawPath(mPath, mBackGroundPaint);

        // Called between the fill and the outline, so the dots lie on the filled plate and the
        // stroke drawn next covers their edge.
        drawTextDot(canvas);

        mBackGroundPaint.setColor(Color.BLACK);
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        mBackGroundPaint.setStrokeWidth(STROKE_WIDTH);
        // mPath still holds the filled plate's shape, so this strokes exactly the outline that was
        // just filled.
        canvas.drawPath(mPath, mBackGroundPaint);

        // draw nickname
        //先绘制描边
        mPath.reset();
        // In dp this shadow spans y 4 to 42 and reaches 36 + nickname width at its top right,
        // while the filled plate spans y of about 1 to 40 and reaches 38.5 + width + half a
        // stroke, so black shows only along the bottom and left.
        mPath.moveTo(NICKNAME_RECT_HORIZONTAL_OFFSET + STROKE_WIDTH / 2, NICKNAME_BACKGROUND_RECT_Y);
        mPath.lineTo(STROKE_WIDTH / 2, NICKNAME_BACKGROUND_RECT_Y + NICKNAME_BACKGROUND_RECT_HEIGHT);
        mPath.lineTo(NICKNAME_BACKGROUND_RECT_LEFT_MARGIN + NICKNAME_BACKGROUND_RECT_RIGHT_MARGIN + nicknameTextWidth
                        - NICKNAME_RECT_HORIZONTAL_OFFSET,
                NICKNAME_BACKGROUND_RECT_Y + NICKNAME_BACKGROUND_RECT_HEIGHT);
        mPath.lineTo(NICKNAME_BACKGROUND_RECT_LEFT_MARGIN + NICKNAME_BACKGROUND_RECT_RIGHT_MARGIN + nicknameTextWidth,
                NICKNAME_BACKGROUND_RECT_Y);
        mPath.close();

        // 绘制黑色背景
        mBackGroundPaint.setColor(Color.BLACK);
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setStrokeWidth(0);
        canvas.drawPath(mPath, mBackGroundPaint);


        //绘制米色背景
        mPath.reset();
        mPath.moveTo(NICKNAME_RECT_X + NICKNAME_RECT_HORIZONTAL_OFFSET + STROKE_WIDTH / 2, STROKE_WIDTH / 2);
        mPath.lineTo(NICKNAME_RECT_X + STROKE_WIDTH / 2, NICKNAME_RECT_HEIGHT);
        mPath.lineTo(
                NICKNAME_RECT_X + (NICKNAME_RECT_LEFT_RIGHT_MARGIN * 2) + nicknameTextWidth
                        - NICKNAME_RECT_HORIZONTAL_OFFSET + STROKE_WIDTH / 2, NICKNAME_RECT_HEIGHT);
        mPath.lineTo(NICKNAME_RECT_X + (NICKNAME_RECT_LEFT_RIGHT_MARGIN * 2) + nicknameTextWidth + STROKE_WIDTH / 2,
                STROKE_WIDTH / 2);
        mPath.close();

        // 绘制米色背景
        mBackGroundPaint.setColor(Color.parseColor(BACKGROUND_COLOR_STRING));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setStrokeWidth(0);
        canvas.drawPath(mPath, mBackGroundPaint);

        // 绘制小圆点
        canvas.drawBitmap(mNicknameDotSourceBitmap,
                NICKNAME_RECT_X + (NICKNAME_RECT_LEFT_RIGHT_MARGIN * 2) + nicknameTextWidth
                        - mNicknameDotSourceBitmap.getWidth() - STROKE_WIDTH,
                STROKE_WIDTH, mBackGroundPaint);

        // The outline is stroked after the dot so it covers the dot's edge.
        mBackGroundPaint.setColor(Color.BLACK);
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        mBackGroundPaint.setStrokeWidth(STROKE_WIDTH);
        canvas.drawPath(mPath, mBackGroundPaint);

        // First pass: FILL_AND_STROKE in black thickens each glyph by NICKNAME_STROKE_WIDTH; the
        // second pass fills the same glyphs in NICKNAME_TEXT_COLOR_STRING at the same spot,
        // leaving a black rim around the text.
        mBackGroundPaint.setStrokeWidth(NICKNAME_STROKE_WIDTH);
        mBackGroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackGroundPaint.setColor(Color.BLACK);

        float baseY = STROKE_WIDTH / 2 + NICKNAME_RECT_HEIGHT;
        float textHeight =
                mBackGroundPaint.getFontMetrics().descent - mBackGroundPaint.getFontMetrics().ascent;
        // Centers the text box between 0 and baseY: with baseY of 41dp and descent - ascent of
        // 26dp, the box top is 7.5dp, and since ascent is negative the baseline becomes 7.5dp plus
        // its magnitude.
        float y = (baseY - textHeight) / 2;
        canvas.drawText(nickName, NICKNAME_RECT_X + NICKNAME_RECT_LEFT_RIGHT_MARGIN,
                y - mBackGroundPaint.getFontMetrics().ascent, mBackGroundPaint);

        // The stroke width is reset so the colored pass fills the glyph shapes without thickening
        // them.
        mBackGroundPaint.setStrokeWidth(0);
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setColor(Color.parseColor(NICKNAME_TEXT_COLOR_STRING));
        canvas.drawText(nickName, NICKNAME_RECT_X + NICKNAME_RECT_LEFT_RIGHT_MARGIN,
                y - mBackGroundPaint.getFontMetrics().ascent, mBackGroundPaint);

        // Balances the save at the start of this method.
        canvas.restore();
    }

    /**
     * Draws the title dot bitmap so that its right edge follows the text plate's slanted right
     * side. The clip is a parallelogram strip 63dp wide whose right edge runs from the plate's top
     * right corner to its bottom right corner. The bitmap is placed with its right edge 10.5dp
     * past that top corner and its top at TEXT_RECT_Y, so anything outside the strip, including
     * the part beyond the slant, is cut off.
     */
    private void drawTextDot(Canvas canvas) {
        canvas.save();
        mBitmapPath.reset();
        float xRight =
                TEXT_RECT_X + TEXT_RECT_LEFT_MARGIN + TEXT_RECT_RIGHT_MARGIN + getTextAreaWidth()
                        - STROKE_WIDTH / 2;
        float xLeft =
                TEXT_RECT_X + TEXT_RECT_LEFT_MARGIN + TEXT_RECT_RIGHT_MARGIN + getTextAreaWidth()
                        - STROKE_WIDTH / 2 - TEXT_RECT_HORIZONTAL_OFFSET;
        float yTop = TEXT_RECT_Y;
        float yBottom = TEXT_RECT_Y + TEXT_RECT_TOP_BOTTOM_MARGIN * 2 + getTextAreaHeight() - STROKE_WIDTH / 2;
        mBitmapPath.moveTo(xRight, yTop);
        mBitmapPath.lineTo(xLeft, yBottom);
        mBitmapPath.lineTo(xLeft - TEXT_BITMAP_WIDTH, yBottom);
        mBitmapPath.lineTo(xRight - TEXT_BITMAP_WIDTH, yTop);
        mBitmapPath.close();

        // The clip is narrowed here, so the save and restore around it keep the later outline and
        // nickname drawing from being clipped.
        canvas.clipPath(mBitmapPath);
        // draw bitmap
        canvas.drawBitmap(mTitleDotSourceBitmap,
                TEXT_RECT_X + TEXT_RECT_LEFT_MARGIN + TEXT_RECT_RIGHT_MARGIN + getTextAreaWidth()
                        - STROKE_WIDTH / 2
                        - mTitleDotSourceBitmap.getWidth() + TEXT_BITMAP_X_OFFSET, TEXT_RECT_Y,
                mBackGroundPaint);

        canvas.restore();
    }

    /**
     * The width is the larger of the nickname plate's right edge and the text plate's right edge,
     * plus one stroke width. It must cover both shapes that drawBackground draws. The nickname is
     * measured at NICKNAME_TEXT_SIZE, the same size drawBackground draws it with.
     */
    @Override
    public int getContainerWidth() {
        mBackGroundPaint.setTextSize(NICKNAME_TEXT_SIZE);
        String nickName = TextDrawerUtil.getUserName(mBackGroundPaint, mTextPaint, QCurrentUser.me().getName());
        float nicknameTextWidth = mBackGroundPaint.measureText(nickName);
        // Example at density 2 with a 100px nickname: the nickname plate needs 5 + 72 + 100 + 4 =
        // 181px and the text plate 14 + 104 + W + 4 = 122 + W px, so with a 50px text area the
        // nickname's 181 wins. The cast truncates any fraction.
        return (int) Math.max(
                NICKNAME_RECT_X + (NICKNAME_RECT_LEFT_RIGHT_MARGIN * 2) + nicknameTextWidth + STROKE_WIDTH,
                TEXT_RECT_X + TEXT_RECT_LEFT_MARGIN + TEXT_RECT_RIGHT_MARGIN + getTextAreaWidth() + STROKE_WIDTH);
    }

    @Override
    public void updateTextFont(String fontAssets) {
        super.updateTextFont(fontAssets);
        // After the base class sets the font, the nickname paint takes an italic form of the same
        // typeface, so a font change also restyles the nickname plate.
        mBackGroundPaint.setTypeface(Typeface.create(mTextPaint.getTypeface(), Typeface.ITALIC));
    }

    /**
     * Creates painters and configs for the TEXT_NICKNAME_GREEN_TEXT_ID style through a single
     * shared instance.
     */
    public static class TextNicknameGreenTextFactory extends EditTextFactory {
        public static final TextNicknameGreenTextFactory TEXT_NICKNAME_GREEN_TEXT_FACTORY =
                new TextNicknameGreenTextFactory();

        /**
         * Must run before this style can be looked up: it puts the shared factory into the
         * manager's id-to-factory map and maps the same id to its internal feature id.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap()
                    .put(TEXT_NICKNAME_GREEN_TEXT_ID, TEXT_NICKNAME_GREEN_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_NICKNAME_GREEN_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_NICKNAME_GREEN).build());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String text) {
            return EditTextPainterUtils.createFourRowTextConfigParam(
                    320.0f, 0, Color.BLACK, R.drawable.edit_nickname_green_title, TEXT_NICKNAME_GREEN_TEXT_ID,
                    new Rect(EditUtils.d2p(32.5f),
                            EditUtils.d2p(44.5f),
                            EditUtils.d2p(25f),
                            EditUtils.d2p(16f)),
                    HINT_TEXT_COLOR);
        }

        @NonNull
        @Override
        public TextNicknameGreenPainter generateTextPainter(@NonNull String text, @NonNull Map<String, ?> configMap) {
            // Each painter is built from a newly generated config param, using its draw config.
            return new TextNicknameGreenPainter(generateTextConfigParam(text).getTextDrawConfigParam());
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
