/*
 * Paints text as separate horizontal banner rows, each line drawn on its own filled rectangle
 * sized to that line's width. It also holds two factories that register banner text ids and build
 * their configurations. drawBackground, drawText, initEditTextParams and getContainerHeight all
 * use the same row pitch of line height plus twice the top padding plus the row gap, so the
 * rectangles, baselines, edit-field spacing and reported height line up. FlatRowTextFactory serves
 * four coloured two-line ids, and PlainRowTextFactory serves one yellow id with the same painter.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.AdapterConfig;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;
import com.velbeno.utility.ArrayUtil;

import java.util.Map;

public class FlatRowTextPainter extends FourRowTextDrawer {

    public static final String FLAT_ROW_RED_TEXT_ID = "two_lines_red";
    public static final String FLAT_ROW_BLUE_TEXT_ID = "two_lines_blue";
    public static final String FLAT_ROW_YELLOW_TEXT_ID = "two_lines_orange";
    public static final String FLAT_ROW_BLACK_TEXT_ID = "two_lines_black";
    public static final String YELLOW_ONE_TEXT_ID = "yellow_01";
    public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");

    public FlatRowTextPainter(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    /**
     * Measures one string with the text paint. The result sets how wide that line's background
     * strip becomes.
     */
    private float computeMaxLineWidth(String drawText) {
        return mTextPaint.measureText(drawText, 0, drawText.length());
    }

    @Override
    public boolean adjustLineSpaceWhenFontUpdate() {

        // Returns false in place of the inherited behaviour when the font changes.
        return false;
    }

    @Override
    public void drawBackground(Canvas canvas, boolean selected) {

        canvas.save();
        mBackGroundPaint.setColor(mTextDrawConfigParam.getBackgroundColor());
        float paddingTop = EditUtils.TWO_ROW_PADDING_TOP;
        float paddingLeft = EditUtils.TWO_ROW_PADDING_LEFT;
        float height = getTextLineHeight();
        RectF rect = new RectF();
        rect.left = 0;
        rect.top = 0;
        rect.right = rect.left + 2 * paddingLeft;
        rect.bottom = rect.top + 2 * paddingTop + height;
        if (!ArrayUtil.isEmpty(mTextChangeParam.getLines())) {
            for (int i = 0; i < mTextChangeParam.getLines().length; i++) {
                if (i == 0) {
                    rect.top = 0;
                } else {
                    // Row i starts one gap below the previous row's bottom. With line height 40,
                    // top padding 10 and gap 6, row 0 spans 0 to 60 and row 1 spans 66 to 126.
                    rect.top = rect.bottom + EditUtils.TWO_ROW_GAP;
                }
                // Width equals the measured text plus padding on both sides: text 100 wide with
                // left padding 12 gives a strip 124 wide starting at x = 0.
                rect.right = rect.left + computeMaxLineWidth(mTextChangeParam.getLines()[i]) + 2 * paddingLeft;
                rect.bottom = rect.top + 2 * paddingTop + height;
                canvas.drawRect(rect, mBackGroundPaint);
            }
        } else {
            if (hasDefaultText()) {
                // The default-text strip keeps top 0 and the single-row height set before the
                // loop.
                rect.right = rect.left + computeMaxLineWidth(mTextDrawConfigParam.getDefaultText()) + 2 * paddingLeft;
                canvas.drawRect(rect, mBackGroundPaint);
            }
        }
        canvas.restore();
    }

    @Override
    public boolean drawText(Canvas canvas, boolean selected) {

        String[] lines = mTextChangeParam.getLines();
        if (ArrayUtil.isEmpty(lines)) {
            return true;
        }
        canvas.save();
        Paint mockPaint = getMockPaint();

        float itemHeight = getTextLineHeight();
        // First baseline sits one top padding below the row's top edge, minus the negative ascent.
        // Padding 10 and ascent -30 give 40.
        float baseLine = EditUtils.TWO_ROW_PADDING_TOP - mockPaint.getFontMetrics().ascent;
        // 绘制文本
        for (int i = 0; i < lines.length; i++) {
            String text = lines[i];
            canvas.drawText(text, mTextDrawConfigParam.getTextPadding().left, baseLine, mockPaint);
            // Steps by the full row pitch used for the background strips, so each line stays
            // inside its rectangle: with line height 40, padding 10 and gap 6 the next baseline is
            // 40 + 66 = 106.
            baseLine += (2 * EditUtils.TWO_ROW_PADDING_TOP + itemHeight + EditUtils.TWO_ROW_GAP);

        }
        canvas.restore();
        return true;
    }

    @Override
    public void initEditTextParams(CommonDrawerEditText editText) {
        // Adds twice the top padding plus the gap as extra line spacing, with multiplier 1.0, so
        // lines in the edit field are spaced like the drawn banner rows.
        editText.setLineSpacing(2 * EditUtils.TWO_ROW_PADDING_TOP + EditUtils.TWO_ROW_GAP, 1.0f);
    }

    @Override
    public int getContainerHeight() {

        int extraHeight = 0;
        if (AdapterConfig.sAddExtraLineSpaceInHeight && (AdapterConfig.sAddLineSpaceIgnoreLineCount || mTextChangeParam.getLines().length > 1)) {
            extraHeight = 2 * EditUtils.TWO_ROW_PADDING_TOP + EditUtils.TWO_ROW_GAP;
        }
        // The cast applies to the line height before multiplying, so a height of 40.7 counts as 40
        // per row. No lines still counts as one row, which matches the default-text strip.
        return (int) getTextLineHeight() * Math.max(mTextChangeParam.getLines().length, 1) +
                2 * EditUtils.TWO_ROW_PADDING_TOP * Math.max(mTextChangeParam.getLines().length, 1) +
                EditUtils.TWO_ROW_GAP * Math.max((mTextChangeParam.getLines().length - 1), 0) + extraHeight;
    }

    @Override
    public float lineSpaceFactor() {
        return 0.0f;
    }

    /**
     * Builds configs for the four coloured two-line banner ids through one shared instance.
     */
    public static class FlatRowTextFactory extends EditTextFactory {

        public static final FlatRowTextFactory FLAT_ROW_TEXT_FACTORY = new FlatRowTextFactory();


        /**
         * Each banner id is mapped to this factory and to its internal FeatureId; it must run
         * before these ids are resolved.
         */
        public static void init() {
            // 红色
            EditTextManager.getTextIdEditTextFactoryMap().put(FLAT_ROW_RED_TEXT_ID, FLAT_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(FLAT_ROW_RED_TEXT_ID, FeatureId.newBuilder().setInternal(
                    InternalFeatureId.TEXT_BANNER_TWOLINE_RED).build());
            // 蓝色
            EditTextManager.getTextIdEditTextFactoryMap().put(FLAT_ROW_BLUE_TEXT_ID, FLAT_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(FLAT_ROW_BLUE_TEXT_ID, FeatureId.newBuilder().setInternal(
                    InternalFeatureId.TEXT_BANNER_TWOLINE_BLUE).build());
            // 黄色
            EditTextManager.getTextIdEditTextFactoryMap().put(FLAT_ROW_YELLOW_TEXT_ID, FLAT_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(FLAT_ROW_YELLOW_TEXT_ID, FeatureId.newBuilder().setInternal(
                    InternalFeatureId.TEXT_BANNER_TWOLINE_YELLOW).build());
            // 黑色
            EditTextManager.getTextIdEditTextFactoryMap().put(FLAT_ROW_BLACK_TEXT_ID, FLAT_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(FLAT_ROW_BLACK_TEXT_ID, FeatureId.newBuilder().setInternal(
                    InternalFeatureId.TEXT_BANNER_TWOLINE_BLACK).build());
        }

        /**
         * Both colour strings are parsed with Color.parseColor, which throws
         * IllegalArgumentException for a string it cannot parse. The eight-digit forms used here
         * carry alpha in the first pair.
         */
        public static TextConfigParam getTextConfigParam(String textId, String bgColor,
                                                         int shadowRes, String textColor) {
            return EditTextPainterUtils.createFlatRowConfigParam(textId, shadowRes, Color.parseColor(bgColor),
                    Color.parseColor(textColor));
        }

        @Override
        public int painterType() {
            return 4;
        }

        @Override
        public int showWhere() {
            return 17;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // Every banner uses white text over a partly transparent colour, and an unrecognised
            // id gets the same settings as the black banner.
            switch (textId) {
                case FLAT_ROW_RED_TEXT_ID:
                    return getTextConfigParam(textId, "#b9C62226", R.drawable.edit_cover_scroll_red_new, "#FFFFFFFF");
                case FLAT_ROW_BLUE_TEXT_ID:
                    return getTextConfigParam(textId, "#b9102A8E", R.drawable.edit_cover_scroll_blue, "#FFFFFFFF");
                case FLAT_ROW_YELLOW_TEXT_ID:
                    return getTextConfigParam(textId, "#b9DE5000", R.drawable.edit_cover_scroll_orange, "#FFFFFFFF");
                case FLAT_ROW_BLACK_TEXT_ID:
                    return getTextConfigParam(textId, "#b9000000", R.drawable.edit_cover_scroll_black, "#FFFFFFFF");
                default:
                    return getTextConfigParam(textId, "#b9000000", R.drawable.edit_cover_scroll_black, "#FFFFFFFF");
            }
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> map) {
            return new FlatRowTextPainter(generateTextConfigParam(textId).getTextDrawConfigParam());
        }
    }

    /**
     * Registers the single yellow id and builds its config with the same flat-row builder, and it
     * also creates a FlatRowTextPainter, so these rows are drawn as separate strips too.
     */
    public static class PlainRowTextFactory extends EditTextFactory {

        public static final PlainRowTextFactory PLAIN_ROW_TEXT_FACTORY = new PlainRowTextFactory();

        /**
         * Maps the yellow id to this factory and its FeatureId; it must run before that id is
         * resolved.
         */
        public static void init() {
            // 黄色
            EditTextManager.getTextIdEditTextFactoryMap().put(YELLOW_ONE_TEXT_ID, PLAIN_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(YELLOW_ONE_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_YELLOW_01).build());
        }

        @Override
        public int painterType() {
            return 1;
        }

        @Override
        public int showWhere() {
            return 1;
        }

        public static TextConfigParam getTextConfigParam(String textId, String bgColor,
                                                         int shadowRes, String textColor) {
            return EditTextPainterUtils.createFlatRowConfigParam(textId, shadowRes, Color.parseColor(bgColor),
                    Color.parseColor(textColor));
        }


        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            return getTextConfigParam(textId, "#E6FFC600", R.drawable.edit_cover_scroll_yellow_one, "#ff000000");
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> map) {
            // Only the draw settings of the freshly built config are passed to the painter.
            return new FlatRowTextPainter(generateTextConfigParam(textId).getTextDrawConfigParam());
        }
    }
}
