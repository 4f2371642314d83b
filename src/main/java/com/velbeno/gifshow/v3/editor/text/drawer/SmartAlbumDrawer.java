/*
 * Draws a four-color "smart album" text sticker whose header row shows the time text on black,
 * then a colored flex band, then an end square holding a circle, with a white content block below.
 * A static table of four color sets is keyed by text id, and every lookup falls back to the first
 * entry for an unknown or null id. The nested factory's init puts each of the four ids into the
 * shared factory map and the feature-id map. The factory then builds drawers from a params map
 * whose title entry becomes the text. Static helpers pick an id at random or from a seed.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class SmartAlbumDrawer extends FourRowTextDrawer {
    public static final String SMART_ALBUM_V1_PARAM_TITLE_KEY = "title";
    public static final String TEXT_EDIT_ALBUM_OLD_BLUE_ID = "album_blue";
    public static final String TEXT_EDIT_ALBUM_OLD_PINK_ID = "album_pink";
    public static final String TEXT_EDIT_ALBUM_OLD_PURPLE_ID = "album_purple";
    public static final String TEXT_EDIT_ALBUM_OLD_YELLOW_ID = "album_yellow";
    /**
     * Shared generator used only by the no-argument getTextIdForRandom.
     */
    public static final Random RANDOM_SEED = new Random();
    /**
     * Passed as the width argument to createFourRowTextConfigParam without dip2px scaling, unlike
     * the dimensions below.
     */
    public static final int MAX_WIDTH = 286;
    public static final int MAX_HEIGHT = 206;
    /**
     * Width of the header's end square; getContainerWidth reserves this amount twice so the flex
     * band is never narrower than it.
     */
    public static final int TITLE_FLEX_RECT_MIN_WIDTH = CommonUtil.dip2px(28);
    public static final int TITLE_HEIGHT = CommonUtil.dip2px(28);

    //时间绘制参数
    public static final int TITLE_TEXT_SIZE = CommonUtil.dip2px(20);

    /**
     * Inset on both sides of the time text inside the black rectangle, and also the x position of
     * that text.
     */
    public static final int TITLE_LEFT_RIGHT_PADDING = CommonUtil.dip2px(6);
    /**
     * Gap from the top of the header to the top of the time text's ascent.
     */
    public static final int TITLE_TOP_BOTTOM_PADDING = CommonUtil.dip2px(2);

    //时间尾部绘制参数
    public static final int TITLE_END_RECT_CIRCLE_RADUIS = CommonUtil.dip2px(6);
    //文字绘制参数
    public static final int TEXT_TOP_BOTTOM_PADDING = CommonUtil.dip2px(5);
    /**
     * Used for both the left and right inset of the text padding Rect built in getTextConfigParam.
     */
    public static final int TEXT_LEFT_RIGHT_PADDING = CommonUtil.dip2px(6);
    //行间距
    public static final int LINE_SPACING = CommonUtil.dip2px(4);

    /**
     * Order matters: entry 0 is the fallback for unknown ids, and the seeded getTextIdForRandom
     * maps seeds onto these indices.
     */
    public static final SmartAlbumData[] COLORS_DATA_LIST = {
        new SmartAlbumData(
            TEXT_EDIT_ALBUM_OLD_BLUE_ID,
            Color.parseColor("#FFFACF09"),
            Color.parseColor("#FF115AAD"),
            Color.parseColor("#FF1687FF"),
            R.drawable.edit_album_blue_title),
        new SmartAlbumData(
            TEXT_EDIT_ALBUM_OLD_PURPLE_ID,
            Color.parseColor("#FFFF5000"),
            Color.parseColor("#FFFFA200"),
            Color.parseColor("#FFFACF09"),
            R.drawable.edit_album_orange_title),
        new SmartAlbumData(
            TEXT_EDIT_ALBUM_OLD_PINK_ID,
            Color.parseColor("#FF02478C"),
            Color.parseColor("#FFE2C8CA"),
            Color.parseColor("#FFD6999E"),
            R.drawable.edit_album_pink_title),
        new SmartAlbumData(
            TEXT_EDIT_ALBUM_OLD_YELLOW_ID,
            Color.parseColor("#FF019943"),
            Color.parseColor("#FFFCBF36"),
            Color.parseColor("#FFFF8100"),
            R.drawable.edit_album_yellow_title)
    };

    /**
     * Chosen once in the constructor; drawBackground reads its three header colors.
     */
    public SmartAlbumData mSmartAlbumData;

    /**
     * Private, so drawers are built through the factory; the id search repeats getSmartAlbumData's
     * rule, with first entry as default.
     */
    private SmartAlbumDrawer(TextDrawConfigParam textDrawConfigParam, @NonNull String text, String textId) {
        super(textDrawConfigParam.copy(text));
        mSmartAlbumData = COLORS_DATA_LIST[0];
        for (SmartAlbumData smartAlbumData : COLORS_DATA_LIST) {
            if (smartAlbumData.mTextId.equals(textId)) {
                mSmartAlbumData = smartAlbumData;
                break;
            }
        }
    }

    @Override
    public void initParam(TextDrawConfigParam textDrawConfigParam) {
        super.initParam(textDrawConfigParam);
        // Body text is bold, while the background paint that draws the time text is set to the
        // default typeface.
        mTextTypeface = Typeface.DEFAULT_BOLD;
    }

    @Override
    public void initBackgroundPaint() {
        super.initBackgroundPaint();
        // The background paint also measures and draws the time text, so this size drives both the
        // header width and the header drawing.
        mBackGroundPaint.setTextSize(TITLE_TEXT_SIZE);
        mBackGroundPaint.setTypeface(Typeface.DEFAULT);
    }

    @Override
    public int getContainerWidth() {
        // Takes the larger of the header width and the widest text line plus padding. At density
        // 1, a 100px time text gives 100+12+56=168, and a 150px line gives 150+6+6=162, so the
        // width is 168.
        return Math.max((int) (mBackGroundPaint.measureText(mTextDrawConfigParam.getTimeText()) + TITLE_LEFT_RIGHT_PADDING * 2 + TITLE_FLEX_RECT_MIN_WIDTH * 2), (int) getMaxLineWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right);
    }

    @Override
    public float getTextLineHeight() {
        return super.getTextLineHeight();
    }

    @Override
    public void drawBackground(Canvas canvas, boolean transForm) {
        // Paint changes below are not undone by restore, so later users of mBackGroundPaint see
        // the last color set here.
        canvas.save();
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // The black rectangle's width: the measured time text plus padding on both sides.
        float timeTextWidth = mBackGroundPaint.measureText(mTextDrawConfigParam.getTimeText()) + TITLE_LEFT_RIGHT_PADDING * 2;
        float containerWidth = getContainerWidth();

        //时间文本部分
        //头部黑色背景
        mBackGroundPaint.setColor(Color.BLACK);
        RectF timeTextRectf = new RectF(0, 0, timeTextWidth, TITLE_HEIGHT);
        canvas.drawRect(timeTextRectf, mBackGroundPaint);

        //时间灵活区域背景
        mBackGroundPaint.setColor(mSmartAlbumData.mFlexRectColor);
        // Runs from the black rectangle to the end square. Because getContainerWidth reserved two
        // end widths, this band is at least TITLE_FLEX_RECT_MIN_WIDTH wide.
        RectF timeTextFlexRect = new RectF(timeTextWidth, 0, containerWidth - TITLE_FLEX_RECT_MIN_WIDTH, TITLE_HEIGHT);
        canvas.drawRect(timeTextFlexRect, mBackGroundPaint);

        //时间结尾区域矩形背景
        mBackGroundPaint.setColor(mSmartAlbumData.mTimeTextEndRectColor);
        RectF timeTextEndRect = new RectF(containerWidth - TITLE_FLEX_RECT_MIN_WIDTH, 0, containerWidth, TITLE_HEIGHT);
        canvas.drawRect(timeTextEndRect, mBackGroundPaint);

        //时间结尾区域圆形
        mBackGroundPaint.setColor(mSmartAlbumData.mTimeTextEndRectCircleColor);
        // Centered in the end square using integer halves of its width and the header height.
        canvas.drawCircle(containerWidth - TITLE_FLEX_RECT_MIN_WIDTH / 2, TITLE_HEIGHT / 2, TITLE_END_RECT_CIRCLE_RADUIS, mBackGroundPaint);

        mBackGroundPaint.setColor(Color.WHITE);
        Paint.FontMetrics fontMetrics = mBackGroundPaint.getFontMetrics();
        float x = TITLE_LEFT_RIGHT_PADDING;
        // The ascent is negative, so subtracting it puts the baseline low enough for the glyph
        // tops to sit TITLE_TOP_BOTTOM_PADDING below the top.
        float y = TITLE_TOP_BOTTOM_PADDING - fontMetrics.ascent;
        canvas.drawText(mTextDrawConfigParam.getTimeText(), x, y, mBackGroundPaint);

        //文字背景
        RectF textBgContentRect = new RectF(0, TITLE_HEIGHT, getContainerWidth(), getContainerHeight());
        // Still white from the time text, this fills everything below the header to the full
        // container height.
        canvas.drawRect(textBgContentRect, mBackGroundPaint);
        canvas.restore();
    }

    /**
     * Builds the map that generateTextPainter reads; the title key must match on both sides.
     */
    public static Map<String, Object> generateSmartAlbumPainterParam(String albumTitle) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(SMART_ALBUM_V1_PARAM_TITLE_KEY, albumTitle);
        return params;
    }

    /**
     * SmartAlbum 专用的Factory
     */
    public static class SmartAlbumTextFactory extends EditTextFactory {

        /**
         * One shared instance is registered for all four ids.
         */
        public static final SmartAlbumTextFactory SMART_ALBUM_TEXT_FACTORY = new SmartAlbumTextFactory();
        @Override
        public int showWhere() {
            return 1;
        }

        /**
         * Each of the four ids goes into both the text-id to factory map and the text-id to
         * feature-id map, so lookups for these ids through either map depend on this having run.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_EDIT_ALBUM_OLD_BLUE_ID, SMART_ALBUM_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_EDIT_ALBUM_OLD_BLUE_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_ALBUM_BLUE).build());
            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_EDIT_ALBUM_OLD_PURPLE_ID, SMART_ALBUM_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_EDIT_ALBUM_OLD_PURPLE_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_ALBUM_PURPLE).build());
            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_EDIT_ALBUM_OLD_PINK_ID, SMART_ALBUM_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_EDIT_ALBUM_OLD_PINK_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_ALBUM_PINK).build());
            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_EDIT_ALBUM_OLD_YELLOW_ID, SMART_ALBUM_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_EDIT_ALBUM_OLD_YELLOW_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_ALBUM_YELLOW).build());
        }


        @Override
        public int painterType() {
            return 1;
        }

        @Override
        @NonNull
        public TextConfigParam generateTextConfigParam(@NonNull String textId) {
            return SmartAlbumDrawer.getTextConfigParam(textId);
        }

        @Override
        @NonNull
        public SmartAlbumDrawer generateTextPainter(@NonNull String textId, Map<String, ?> paramsForPainter) {
            // A missing title becomes the empty string; a non-String value under the key throws
            // ClassCastException, and a null map throws NullPointerException.
            String text = (String) paramsForPainter.get(SMART_ALBUM_V1_PARAM_TITLE_KEY);
            if (text == null) {
                text = "";
            }
            // A fresh config param is built from the id, and its draw config is copied with the
            // text inside the constructor.
            return new SmartAlbumDrawer(generateTextConfigParam(textId).getTextDrawConfigParam(), text, textId);
        }
    }

    public static TextConfigParam getTextConfigParam(String textId) {
        SmartAlbumData textData = getSmartAlbumData(textId);
        // The padding's top adds TITLE_HEIGHT so the body text starts below the header row; the
        // right inset repeats the left.
        return EditTextPainterUtils.createFourRowTextConfigParam(
            MAX_WIDTH, 1, Color.BLACK, textData.mThumbnailId, textId,
            new Rect(TEXT_LEFT_RIGHT_PADDING,TITLE_HEIGHT + TEXT_TOP_BOTTOM_PADDING, TEXT_LEFT_RIGHT_PADDING, TEXT_TOP_BOTTOM_PADDING), Color.parseColor("#1A000000"));
    }

    /**
     * Never null: an unmatched or null id returns entry 0 because equals(null) is false.
     */
    @NonNull
    public static SmartAlbumData getSmartAlbumData(String textId) {
        for (SmartAlbumData smartAlbumData : COLORS_DATA_LIST) {
            if (smartAlbumData.mTextId.equals(textId)) {
                return smartAlbumData;
            }
        }
        return COLORS_DATA_LIST[0];
    }

    //内部封装类
    private static class SmartAlbumData {
        public final String mTextId;
        //时间部分 - 灵活区域背景色
        public final int mFlexRectColor;
        //时间部分 - 结尾区域背景色
        public final int mTimeTextEndRectColor;
        //时间部分 - 结尾区域圆形背景色
        public final int mTimeTextEndRectCircleColor;

        public final int mThumbnailId;

        /**
         * color1 to color3 become the flex band, end square and end circle colors, in that order.
         */
        public SmartAlbumData(String id, int color1, int color2, int color3, int thumbnailId) {
            mTextId = id;
            mFlexRectColor = color1;
            mTimeTextEndRectColor = color2;
            mTimeTextEndRectCircleColor = color3;
            mThumbnailId = thumbnailId;
        }
    }

    public static String getTextIdForRandom() {
        // Uniform over the four entries.
        int index = RANDOM_SEED.nextInt(COLORS_DATA_LIST.length);
        return COLORS_DATA_LIST[index].mTextId;
    }

    public static String getTextIdForRandom(long seed) {
        int index;
        // The double modulo keeps the index non-negative for negative seeds: -5 % 4 = -1, then
        // (-1+4) % 4 = 3, giving the yellow id; a seed of 6 gives 2, the pink id. Since seed % 4
        // lies in -3..3, adding 4 cannot overflow.
        index = (int) (((seed % COLORS_DATA_LIST.length) + COLORS_DATA_LIST.length) % COLORS_DATA_LIST.length);
        return COLORS_DATA_LIST[index].mTextId;
    }

    /**
     * True only for the four table ids; a null id returns false rather than throwing.
     */
    public static boolean isSmartAlbumDrawer(String textId) {
        for (SmartAlbumData smartAlbumData : COLORS_DATA_LIST) {
            if (smartAlbumData.mTextId.equals(textId)) {
                return true;
            }
        }
        return false;
    }
}
