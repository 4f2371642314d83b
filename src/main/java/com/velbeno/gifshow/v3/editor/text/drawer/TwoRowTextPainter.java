/*
 * Draws each text row on its own background rectangle, sized to the row's width plus horizontal
 * padding, with the rows stacked and separated by a fixed gap. drawBackground and drawText advance
 * by the same step: line height plus twice the top padding plus the gap. As a result each text
 * baseline lands inside its rectangle, and getContainerHeight reports the same total height. The
 * nested factory maps four text ids to one shared factory instance and to draft feature ids, and
 * builds each id's config from a color string and a drawable.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.kuaishou.edit.draft.FeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.ArrayUtil;

import com.kuaishou.edit.draft.InternalFeatureId;

import java.util.Map;

public class TwoRowTextPainter extends HorizontalVerticalTextPainter {

    public static final String TWO_ROW_RED_TEXT_ID = "two_lines_red";
    public static final String TWO_ROW_BLUE_TEXT_ID = "two_lines_blue";
    public static final String TWO_ROW_YELLOW_TEXT_ID = "two_lines_orange";
    public static final String TWO_ROW_BLACK_TEXT_ID = "two_lines_black";

    public TwoRowTextPainter(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isPreload) {
        // The save and restore pair brackets the drawing so the canvas state is handed back
        // unchanged.
        canvas.save();
        mBackGroundPaint.setColor(mTextDrawConfigParam.getBackgroundColor());

        float padding = EditUtils.TWO_ROW_PADDING_LEFT;
        float topPadding = EditUtils.TWO_ROW_PADDING_TOP;
        float textLineHeight = getTextLineHeight();
        RectF rectF = new RectF();
        rectF.left = 0;
        rectF.top = 0;
        // With no lines, this rectangle is drawn alone: only the padding wide and one row tall.
        rectF.right = 2 * padding;
        rectF.bottom = textLineHeight + 2 * topPadding;

        if (ArrayUtil.isEmpty(mTextChangeParam.getLines())) {
            canvas.drawRect(rectF, mBackGroundPaint);
        } else {
            String[] lines = mTextChangeParam.getLines();
            for (int i = 0; i < lines.length; i++) {
                if (i == 0) {
                    rectF.top = 0;
                } else {
                    // Each later row starts one gap below the previous bottom. For example, line
                    // height 40 and top padding 6 give row 0 from 0 to 52; with a gap of 4, row 1
                    // runs from 56 to 108.
                    rectF.top = rectF.bottom + EditUtils.TWO_ROW_GAP;
                }
                // The rectangle is as wide as this row's text plus the padding on both sides, so
                // rows of different lengths get different widths.
                rectF.right = 2 * padding + computeMaxLineWidth(mTextChangeParam.getLines()[i]);
                rectF.bottom = rectF.top + textLineHeight + 2 * topPadding;
                canvas.drawRect(rectF, mBackGroundPaint);
            }
        }

        canvas.restore();
    }

    private float computeMaxLineWidth(String line) {
        return mTextPaint.measureText(line, 0, line.length());
    }

    @Override
    public boolean drawText(Canvas canvas, boolean isPreload) {
        String[] lines = mTextChangeParam.getLines();
        // Nothing is drawn for empty lines, but true is still returned.
        if (ArrayUtil.isEmpty(lines)) {
            return true;
        }

        canvas.save();
        float textLineHeight = getTextLineHeight();
        // Vertical step of one row without the gap: its text height plus the top and bottom
        // padding.
        float textRowOffset = EditUtils.TWO_ROW_PADDING_TOP * 2 + textLineHeight;
        // The first baseline sits at the top padding minus the negative ascent, which puts the
        // glyph tops at the top padding.
        float startY = EditUtils.TWO_ROW_PADDING_TOP - mTextPaint.getFontMetrics().ascent;

        for (int i = 0; i < lines.length; i++) {
            // x comes from the config's left text padding, and y from the running baseline.
            canvas.drawText(lines[i], mTextDrawConfigParam.getTextPadding().left, startY, mTextPaint);
            // Advances by the same step the background uses: with the numbers above, 52 + 4 = 56
            // per row.
            startY = startY + (EditUtils.TWO_ROW_GAP + textRowOffset);
        }

        canvas.restore();
        return true;
    }

    @Override
    public float lineSpaceFactor() {
        return 0;
    }

    @Override
    public int getContainerHeight() {
        // The row count is clamped to at least 1, and only the line height is truncated to int
        // before multiplying. For example, 2 lines with line height 40, padding 6 and gap 4 give
        // 80 + 24 + 4 = 108, the bottom of the second background row.
        return (int) getTextLineHeight() * Math.max(mTextChangeParam.getLines().length, 1)
                + EditUtils.TWO_ROW_PADDING_TOP * 2 * Math.max(mTextChangeParam.getLines().length, 1)
                + EditUtils.TWO_ROW_GAP * Math.max(mTextChangeParam.getLines().length - 1, 0);
    }

    @Override
    public float getEmptyTextWidth() {
        // Empty text has zero text width; drawBackground still draws a padding-wide rectangle for
        // it.
        return 0;
    }

    public static class TwoRowTextFactory extends EditTextFactory {

        public static final TwoRowTextFactory TWO_ROW_TEXT_FACTORY = new TwoRowTextFactory();

        /**
         * Registers each of the four ids in both the text-id-to-factory map and the feature-id
         * map, all sharing the single factory instance.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(TWO_ROW_RED_TEXT_ID, TWO_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TWO_ROW_RED_TEXT_ID, FeatureId.newBuilder()
                    .setInternal(InternalFeatureId.TEXT_BANNER_TWOLINE_RED).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(TWO_ROW_BLUE_TEXT_ID, TWO_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TWO_ROW_BLUE_TEXT_ID, FeatureId.newBuilder()
                    .setInternal(InternalFeatureId.TEXT_BANNER_TWOLINE_BLUE).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(TWO_ROW_YELLOW_TEXT_ID, TWO_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TWO_ROW_YELLOW_TEXT_ID, FeatureId.newBuilder()
                    .setInternal(InternalFeatureId.TEXT_BANNER_TWOLINE_YELLOW).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(TWO_ROW_BLACK_TEXT_ID, TWO_ROW_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TWO_ROW_BLACK_TEXT_ID, FeatureId.newBuilder()
                    .setInternal(InternalFeatureId.TEXT_BANNER_TWOLINE_BLACK).build());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String mTextId) {
            TextConfigParam param = null;
            // Each known id picks its own color string and background drawable; an unknown id gets
            // the same settings as the black id.
            switch (mTextId) {
                case TWO_ROW_RED_TEXT_ID:
                    param = getTextConfigParam(mTextId, "#b9C62226", R.drawable.edit_cover_scroll_red_new);
                    break;
                case TWO_ROW_BLUE_TEXT_ID:
                    param = getTextConfigParam(mTextId, "#b9102A8E", R.drawable.edit_cover_scroll_blue);
                    break;
                case TWO_ROW_YELLOW_TEXT_ID:
                    param = getTextConfigParam(mTextId, "#b9DE5000", R.drawable.edit_cover_scroll_orange);
                    break;
                case TWO_ROW_BLACK_TEXT_ID:
                    param = getTextConfigParam(mTextId, "#b9000000", R.drawable.edit_cover_scroll_black);
                    break;
                default:
                    param = getTextConfigParam(mTextId, "#b9000000", R.drawable.edit_cover_scroll_black);
                    break;
            }
            return param;
        }

        public static TextConfigParam getTextConfigParam(String textName, String hexColor, int textBack) {
            // Color.parseColor turns the "#AARRGGBB" string into a color int and throws
            // IllegalArgumentException for a malformed string.
            return EditTextPainterUtils.createTwoRowConfigParam(textName, textBack, Color.parseColor(hexColor));
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> extraParams) {
            // Builds a fresh config for the id and passes only its draw config to a new painter.
            TextConfigParam tcp = generateTextConfigParam(textId);
            return new TwoRowTextPainter(tcp.getTextDrawConfigParam());
        }

        @Override
        public int painterType() {
            return 4;
        }

        @Override
        public int showWhere() {
            return 17;
        }
    }
}
