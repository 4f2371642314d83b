/*
 * Draws a date-style text decoration on top of FourRowTextDrawer's text. Two zig-zag columns of
 * dots run down the left side. Next to them is a white panel with a cut top-right corner, bordered
 * and corner-filled in the text colour. A date string and a short horizontal rule sit at the top.
 * drawBackground runs in a fixed order: dots, panel, border, triangle, then date text. The shared
 * mPath and the two paints are reset and restyled at each step because every step reuses them.
 * TextDateFactory registers the two ids. It passes a caller-supplied time string in through the
 * argument map built by generateTextDateDrawerParam.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;

import com.google.common.collect.Lists;
import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.resource.Category;
import com.velbeno.gifshow.util.resource.ResourceManager;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.EditorTextUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.FontUtils;

import androidx.annotation.NonNull;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextDateDrawer extends FourRowTextDrawer {

    public static final String TEXT_DATE_BLUE_ID = "date_blue";
    public static final String TEXT_DATE_ORANGE_ID = "date_orange";
    public static final float DECORATION_CIRCLE_RADIUS = CommonUtil.dip2px(1.5f);
    public static final float DECORATION_CIRCLE_PADDING = CommonUtil.dip2px(3f);
    public static final int DECORATION_CIRCLE_COVER_LENGTH = CommonUtil.dip2px(0.5f);
    public static final int DECORATION_TRIANGLE_LENGTH = CommonUtil.dip2px(26f);

    public static final int DATE_TEXT_SIZE = CommonUtil.dip2px(12f);
    public static final int DATE_TEXT_TOP_MARGIN = CommonUtil.dip2px(12f);
    public static final int DATE_TEXT_LEFT_MARGIN = CommonUtil.dip2px(16f);

    public static final int DECORATION_LINE_LENGTH = CommonUtil.dip2px(111.5f);
    public static final int DECORATION_LINE_LEFT_MARGIN = CommonUtil.dip2px(133f);
    public static final int DECORATION_LINE_TOP_MARGIN = CommonUtil.dip2px(16f);

    public static final int STROKE_LENGTH = CommonUtil.dip2px(3f);

    public static final String TEXT_DATE_DRAWER_PARAM_TIMETEXT_KEY = "timeText";

    /**
     * Used for the dots, the date text and the rule line, separately from the base class's text
     * and background paints.
     */
    public Paint mDecorationPaint = new Paint();
    /**
     * Reused for both the panel outline and the corner triangle, so it must be reset before each
     * shape.
     */
    public Path mPath = new Path();

    /**
     * Both paints take the text colour from the draw config, so the dots, date and rule match the
     * main text.
     */
    private TextDateDrawer(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
        mDecorationPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mDecorationPaint.setAntiAlias(true);
        mDecorationPaint.setDither(true);
        mDecorationPaint.setStrokeJoin(Paint.Join.ROUND);
        mDecorationPaint.setSubpixelText(true);
        mDecorationPaint.setTextAlign(Paint.Align.LEFT);
        mDecorationPaint.setTextSize(DATE_TEXT_SIZE);
        mDecorationPaint.setColor(mTextDrawConfigParam.getTextColor());
        mDecorationPaint.setTypeface(Typeface.DEFAULT_BOLD);

        mTextPaint.setColor(mTextDrawConfigParam.getTextColor());
    }

    /**
     * Builds the argument map that TextDateFactory.generateTextPainter reads under the same key.
     */
    public static Map<String, Object> generateTextDateDrawerParam(String timeText) {
        Map<String, Object> params = new HashMap<>();
        params.put(TEXT_DATE_DRAWER_PARAM_TIMETEXT_KEY, timeText);
        return params;
    }

    /**
     * Loads sticker.ttf from the STICKER resource folder through FontUtils.
     */
    public static Typeface getFont() {
        File txtFont = new File(getResourceFolder(), "sticker.ttf");
        return FontUtils.getFromFile(txtFont);
    }

    public static File getResourceFolder() {
        return ResourceManager.getResourceFile(Category.STICKER, "");
    }

    @Override
    public void drawBackground(Canvas canvas, boolean updateCache) {
        drawLeftDecoration(canvas);

//        draw background mask
        canvas.save();
        mBackGroundPaint.setColor(Color.WHITE);
        mBackGroundPaint.setStrokeWidth(STROKE_LENGTH);
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // With a radius of 3 px, padding of 6 px and a cover length of 1 px: 12 + 12 - 1 = 23. The
        // right edge of the even rows' second dot is at 2P + 4R = 24, so the panel starts one
        // cover length before it and overlaps those dots. Each float is cast to int before it is
        // multiplied.
        int maskLeft = (int) DECORATION_CIRCLE_PADDING * 2
                + (int) DECORATION_CIRCLE_RADIUS * 4
                - DECORATION_CIRCLE_COVER_LENGTH;
        mPath.reset();
        mPath.moveTo(maskLeft + STROKE_LENGTH / 2, STROKE_LENGTH / 2);
        mPath.lineTo(maskLeft + STROKE_LENGTH / 2, getContainerHeight() - STROKE_LENGTH / 2);
        mPath.lineTo(getContainerWidth() - STROKE_LENGTH / 2, getContainerHeight() - STROKE_LENGTH / 2);
        // The right edge stops DECORATION_TRIANGLE_LENGTH below the top, and the next segment runs
        // diagonally to DECORATION_TRIANGLE_LENGTH left of the right edge. Closing the path cuts
        // off the top-right corner.
        mPath.lineTo(getContainerWidth() - STROKE_LENGTH / 2, DECORATION_TRIANGLE_LENGTH);
        mPath.lineTo(getContainerWidth() - DECORATION_TRIANGLE_LENGTH, STROKE_LENGTH / 2);
        mPath.close();
        canvas.drawPath(mPath, mBackGroundPaint);

//        draw background mask border
        mBackGroundPaint.setColor(mTextDrawConfigParam.getTextColor());
        mBackGroundPaint.setStrokeWidth(STROKE_LENGTH);
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        // The same path is stroked again with the text colour, giving the panel its border.
        canvas.drawPath(mPath, mBackGroundPaint);

//        draw background decoration triangle
        mPath.reset();
        mBackGroundPaint.setColor(mTextDrawConfigParam.getTextColor());
        mBackGroundPaint.setStrokeWidth(0);
        mBackGroundPaint.setStyle(Paint.Style.FILL);

        // The triangle's hypotenuse is the panel's diagonal edge, and its right angle points
        // inward at (width - T, T), so it fills the corner inside the cut.
        mPath.moveTo(getContainerWidth() - DECORATION_TRIANGLE_LENGTH, STROKE_LENGTH / 2);
        mPath.lineTo(getContainerWidth() - DECORATION_TRIANGLE_LENGTH, DECORATION_TRIANGLE_LENGTH);
        mPath.lineTo(getContainerWidth() - STROKE_LENGTH / 2, DECORATION_TRIANGLE_LENGTH);
        mPath.close();
        canvas.drawPath(mPath, mBackGroundPaint);
        canvas.restore();

        drawDateText(canvas, maskLeft);
    }

    private void drawLeftDecoration(Canvas canvas) {
        canvas.save();
        mDecorationPaint.setStyle(Paint.Style.FILL);
        mDecorationPaint.setTypeface(getFont());
        mDecorationPaint.setStrokeWidth(0);

        // Holds the x positions of the two dots in a row: even rows use P + R and 2P + 3R, odd
        // rows use R and P + 3R. With R = 3 and P = 6 that is 9 and 21, then 3 and 15, so odd rows
        // shift left by P and form a zig-zag.
        List<Float[]> circleDrawIndexList = Lists.newArrayList(
                new Float[]{DECORATION_CIRCLE_PADDING + DECORATION_CIRCLE_RADIUS, DECORATION_CIRCLE_PADDING * 2 + DECORATION_CIRCLE_RADIUS * 3},
                new Float[]{DECORATION_CIRCLE_RADIUS, DECORATION_CIRCLE_PADDING + DECORATION_CIRCLE_RADIUS * 3}
        );

        int index = 0;
        // The first row is centred R below the top stroke, and rows are 2R + P apart. The loop
        // ends before the centre reaches STROKE_LENGTH above the bottom, so a short container may
        // draw no rows.
        for (float cy = STROKE_LENGTH + DECORATION_CIRCLE_RADIUS; cy < getContainerHeight() - STROKE_LENGTH; cy += DECORATION_CIRCLE_RADIUS * 2 + DECORATION_CIRCLE_PADDING) {
            canvas.drawCircle(circleDrawIndexList.get(index % 2)[0], cy, DECORATION_CIRCLE_RADIUS, mDecorationPaint);
            canvas.drawCircle(circleDrawIndexList.get(index % 2)[1], cy, DECORATION_CIRCLE_RADIUS, mDecorationPaint);
            index++;
        }

        canvas.restore();
    }

    private void drawDateText(Canvas canvas, int maskLeft) {
        canvas.save();
        mDecorationPaint.setStyle(Paint.Style.FILL);
        mDecorationPaint.setStrokeWidth(0);
        // Letter spacing is in ems and only exists from API 21. On older devices the date is drawn
        // without extra spacing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mDecorationPaint.setLetterSpacing(0.4f);
        }

        String timeText = mTextDrawConfigParam.getTimeText();
        // An empty time text falls back to today's date in day/month/year order.
        if (timeText.isEmpty()) {
            timeText = new StringBuilder().append(EditorTextUtils.getDay()).append("/").append(EditorTextUtils.getMonth()).append("/").append(EditorTextUtils.getYear()).toString();
        }
        // The font ascent is negative, so subtracting it moves the baseline down until the text
        // top sits DATE_TEXT_TOP_MARGIN below the container top. The x position is measured from
        // the panel's left edge.
        canvas.drawText(timeText, maskLeft + DATE_TEXT_LEFT_MARGIN, DATE_TEXT_TOP_MARGIN - mDecorationPaint.getFontMetrics().ascent, mDecorationPaint);

        // The rule has fixed dp coordinates that do not follow maskLeft or the container width.
        // Because the stroke width is 0, it is drawn as a hairline.
        canvas.drawLine(DECORATION_LINE_LEFT_MARGIN, DECORATION_LINE_TOP_MARGIN, DECORATION_LINE_LEFT_MARGIN + DECORATION_LINE_LENGTH, DECORATION_LINE_TOP_MARGIN, mDecorationPaint);
        canvas.restore();
    }

    @Override
    public float getTextAreaWidth() {
        // Both horizontal paddings are removed from the real max width. For example, a width of
        // 600 with paddings of 54 and 32 gives 514.
        return mTextChangeParam.getRealMaxWidth() - mTextDrawConfigParam.getTextPadding().left - mTextDrawConfigParam.getTextPadding().right;
    }

    @Override
    public void initParam(TextDrawConfigParam paramClip) {
        // Super runs first so that the bold typeface set next replaces whatever the base
        // initialisation chose.
        super.initParam(paramClip);
        mTextTypeface = AdvEditUtil.getHanSansBold();
    }

    @Override
    public void updateTextFont(String textFont) {
        super.updateTextFont(textFont);
        // Copies the typeface from the text paint after super has applied the new font to it.
        mDecorationPaint.setTypeface(mTextPaint.getTypeface());
    }

    public static class TextDateFactory extends EditTextFactory {

        public static final TextDateFactory TEXT_DATE_FACTORY = new TextDateFactory();

        /**
         * Registers both ids with the factory map and the feature-id map. generateTextPainter
         * depends on these entries being present.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_DATE_ORANGE_ID, TEXT_DATE_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_DATE_ORANGE_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_DATE_ORANGE).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_DATE_BLUE_ID, TEXT_DATE_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_DATE_BLUE_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_DATE_BLUE).build());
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
        public TextConfigParam generateTextConfigParam(String id) {
            TextConfigParam textParams;
            // Only the orange id is checked. Every other id, including unknown ones, gets the blue
            // config instead of an exception.
            if (id.equals(TEXT_DATE_ORANGE_ID)) {
                textParams = EditTextPainterUtils.createFourRowTextConfigParam(
                        296f, 1,
                        Color.parseColor("#FF5000"),
                        R.drawable.edit_date_orange_title, TEXT_DATE_ORANGE_ID,
                        new Rect(
                                EditUtils.d2p(27f),
                                EditUtils.d2p(32f),
                                EditUtils.d2p(16f),
                                EditUtils.d2p(16f)
                        ), Color.parseColor("#33FF5000")
                );
            } else {
                textParams = EditTextPainterUtils.createFourRowTextConfigParam(
                        296f, 1,
                        Color.parseColor("#123ED1"),
                        R.drawable.edit_date_blue_title, TEXT_DATE_BLUE_ID,
                        new Rect(
                                EditUtils.d2p(27f),
                                EditUtils.d2p(32f),
                                EditUtils.d2p(16f),
                                EditUtils.d2p(16f)
                        ), Color.parseColor("#33123ED1")
                );
            }
            return textParams;
        }

        @Override
        public @NonNull TextDateDrawer generateTextPainter(@NonNull String textId, @NonNull Map<String, ?> textPainterArguments) {
            // A value under this key that is not a String throws ClassCastException here.
            String timeText = (String) textPainterArguments.get(TEXT_DATE_DRAWER_PARAM_TIMETEXT_KEY);
            // An absent or null entry becomes "" before copy(). drawDateText uses the current date
            // whenever getTimeText() is empty.
            if (timeText == null) {
                timeText = "";
            }
            TextConfigParam textConfigParam = generateTextConfigParam(textId);
            final TextDrawConfigParam textDrawConfigParam =
                    textConfigParam.getTextDrawConfigParam().copy(timeText);
            // Each call builds a fresh config and a fresh drawer, so drawers never share paint or
            // path state.
            return new TextDateDrawer(textDrawConfigParam);
        }
    }
}
