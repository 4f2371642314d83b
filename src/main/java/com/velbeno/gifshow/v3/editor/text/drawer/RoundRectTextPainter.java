/*
 * Draws a caption background of rounded boxes centred behind the text lines, and registers two
 * styles of it with the editor's maps. drawBackground picks the lines, or the default text when
 * there are none, and passes them to drawCircleRectangle. That method groups runs of lines with
 * similar widths into blocks and draws one shape per block through drawRectangle. drawRectangle
 * picks one of four path builders from whether the block above or the line below is wider, so a
 * narrow box flares into a wider neighbour. The nested factory's init puts both style ids into the
 * factory map and the feature-id map.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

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
import com.velbeno.utility.ArrayUtil;

import java.util.ArrayList;
import java.util.Map;

/**
 * 圆角字幕条
 */
public class RoundRectTextPainter extends HeightAdjustablePainter {
    public static final String ROUND_BLUE_TEXT_ID = "round_text0";
    public static final String ROUND_RED_TEXT_ID = "round_text1";

    /**
     * Corner radius of every box; four times this value is also the largest width difference at
     * which adjacent lines are merged into one block.
     */
    public static final int RECTANGLE_RADIUS = CommonUtil.dip2px(6.0f);
    /**
     * Extra height added to a box on each side where it meets a wider neighbour, so it reaches
     * into that neighbour's area.
     */
    public static final int HEIGHT_ADJUST = CommonUtil.dimen(R.dimen.text_style_circle_rect_height_adjust);
    /**
     * Padding added on each side of a block's widest text line to get the box width.
     */
    public static final int PADDING_LEFT_RIGHT = CommonUtil.dimen(R.dimen.text_style_circle_rect_line_padding_left_right);
    public final static int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");


    public RoundRectTextPainter(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
    }

    @Override
    public float lineSpaceFactor() {
        // No extra line spacing; each block's height below is a whole number of
        // getTextLineHeight() steps.
        return 0f;
    }

    @Override
    public void drawBackground(Canvas canvas, boolean modifiable) {
        // The first block starts at this y; the canvas is never shifted vertically.
        int topPadding = mTextDrawConfigParam.getTextPadding().top;
        mBackGroundPaint.setColor(mTextDrawConfigParam.getBackgroundColor());

        String[] lines = mTextChangeParam.getLines();
        // With no lines but a default text, that text is used as a single line so the placeholder
        // still gets a background; with neither, drawCircleRectangle returns early and nothing is
        // drawn.
        if (ArrayUtil.isEmpty(lines) && hasDefaultText()) {
            drawCircleRectangle(canvas, topPadding, new String[] {mTextDrawConfigParam.getDefaultText()});
        } else {
            drawCircleRectangle(canvas, topPadding, lines);
        }
    }

    private void drawCircleRectangle(Canvas canvas, float top, String[] lines) {
        // Returning before canvas.save() keeps save and restore paired.
        if (ArrayUtil.isEmpty(lines)) {
            return;
        }
        canvas.save();
        // Moves the origin to the container's horizontal centre; each draw helper then shifts back
        // by half its own width, which centres every box.
        canvas.translate(getContainerWidth() / 2, 0);
        //计算每行宽度
        ArrayList<Float> textLineWidths = new ArrayList<>();
        for (String oneLineString: lines) {
            // Widths are the unpadded text widths in pixels, measured with the text paint.
            float textLineWidth = mTextPaint.measureText(oneLineString, 0, oneLineString.length());
            textLineWidths.add(textLineWidth);
        }
        int linesCount = textLineWidths.size();
        // 绘制矩形区域
        final float single = 1 - RECTANGLE_RADIUS * 4;
        // widest line of the block of similar-width lines being merged
        float maxLineW = single;
        // maxLineW starts at single, which is below 1 for any positive radius and so means no
        // block yet. lineHdis is the open block's height. upOrDown is 1 while the block can take
        // lines and 0 when it must close. preDis is the width of the last closed block.
        float lineHdis = getTextLineHeight();
        int upOrDown = 1;
        float preDis = 0;

        for (int i = 0; i < linesCount; i++) {
            float currentLineW = textLineWidths.get(i);
            String oneLineString = lines[i];
            // char = '\n' 长度是1时跳出单排优化
            boolean enterTag = (oneLineString.length() == 1 && oneLineString.charAt(0) == '\n') || oneLineString.length() == 0;
            // An empty line or a lone newline counts as width 1 and forces the open block to
            // close. Since 1 is not above 1, that line's own block is never drawn, but it still
            // moves top down by one line height, leaving a gap.
            if (enterTag) {
                currentLineW = 1;
                upOrDown = 0;
            }
            // A line joins the open block when its width is within 4 * RECTANGLE_RADIUS of the
            // block's widest line; the block grows by one line height and keeps the larger width.
            // If that tolerance were 72, widths 300, 340 and 500 would give one block two lines
            // high and 340 wide, then 500 - 340 = 160 would start a new block.
            if (upOrDown == 1 && maxLineW > 1 && Math.abs(currentLineW - maxLineW) <= (RECTANGLE_RADIUS * 4)) {
                lineHdis = lineHdis + getTextLineHeight();
                // A block whose width is 1 or less (started by an empty line) takes no further
                // lines, so the next line starts its own block.
                maxLineW = maxLineW > 1 ? Math.max(maxLineW, currentLineW) : maxLineW;
            }
            // Closes the block when the line is too far off, or when the block is the starting
            // sentinel or an empty-line block.
            if (upOrDown == 1 && (maxLineW <= 1 || Math.abs(currentLineW - maxLineW) > (RECTANGLE_RADIUS * 4))) {
                upOrDown = 0;
            }
            if (upOrDown == 0) {
                // Skipped only for the first line, when no block exists yet. currentLineW is
                // passed as the width of the line below, so the closed block can flare toward it.
                if (maxLineW != single) {
                    if (maxLineW > 1) {
                        drawRectangle(canvas, preDis, maxLineW, currentLineW, lineHdis, top);
                    }
                    // The closed block's width becomes the width above for the next block, and top
                    // moves down by the closed block's full height.
                    preDis = maxLineW;
                    top += lineHdis;
                }
                // The current line starts a new one-line block that is open for merging.
                lineHdis = getTextLineHeight();
                maxLineW = currentLineW;
                upOrDown = 1;
            }
        }
        // The last block has no line below it, so 0 is passed and its bottom never flares; top is
        // floored to whole pixels only here.
        if (maxLineW > 1) {
            top = (float) Math.floor(top);
            drawRectangle(canvas, preDis, maxLineW, 0, lineHdis, top);
        }
        canvas.restore();
    }

    /**
     * upOrDown is the block's widest text width, and the box is that plus PADDING_LEFT_RIGHT on
     * both sides. A wider block above flares the top, a wider line below flares the bottom, both
     * flare both ends, and neither gives a plain rounded box.
     */
    private void drawRectangle(Canvas canvas, float preDis, float upOrDown, float currentLineW, float lineHdis,
            float top) {
        RectF rect;
        //如果不能覆盖减小背景 修改整体外框 确定外边距
        if (preDis > upOrDown + PADDING_LEFT_RIGHT * 2) {
            //如果不能覆盖就 当下一排大于上一排小于当前排 绘制中间排
            if (upOrDown + PADDING_LEFT_RIGHT * 2 < currentLineW) {
                // Both neighbours are wider, so the box is extended by HEIGHT_ADJUST up and down
                // and flared at both ends.
                rect = new RectF(0, top - HEIGHT_ADJUST, upOrDown + PADDING_LEFT_RIGHT * 2, top + lineHdis + HEIGHT_ADJUST);
                drawMiddleLinkRectangle(canvas, RECTANGLE_RADIUS, rect, mBackGroundPaint, upOrDown + PADDING_LEFT_RIGHT * 2);
            } else {
                //如果不能覆盖就 当下一排小于上一排 绘制上排衔接
                rect = new RectF(0, top - HEIGHT_ADJUST, upOrDown + PADDING_LEFT_RIGHT * 2, top + lineHdis);
                // Only the block above is wider, so the box is extended upward only.
                drawTopLinkRectangle(canvas, RECTANGLE_RADIUS, rect, mBackGroundPaint, upOrDown + PADDING_LEFT_RIGHT * 2);
            }
        } else {
            //如果不能覆盖就 当下一排大于上一排 绘制底部连接上排默认上排
            if (upOrDown + PADDING_LEFT_RIGHT * 2 < currentLineW) {
                rect = new RectF(0, top, upOrDown + PADDING_LEFT_RIGHT * 2, top + lineHdis + HEIGHT_ADJUST);
                // Only the line below is wider, so the box is extended downward only.
                drawBottomLinkRectangle(canvas, RECTANGLE_RADIUS, rect, mBackGroundPaint, upOrDown + PADDING_LEFT_RIGHT * 2);
            } else {
                rect = new RectF(0, top, upOrDown + PADDING_LEFT_RIGHT * 2, top + lineHdis);
                // No wider neighbour, so the box keeps its height and gets four ordinary corners.
                drawRoundRectangle(canvas, RECTANGLE_RADIUS, rect, mBackGroundPaint, upOrDown + PADDING_LEFT_RIGHT * 2);
            }
        }
    }

    /**
     * 下一排大于上一排 绘制底部连接上排默认上排
     */
    private void drawBottomLinkRectangle(Canvas canvas, int radius,
            RectF rectF, Paint paint, float width) {
        canvas.save();
        // Shifting by half the width centres the box on the origin set in drawCircleRectangle.
        canvas.translate(-(width / 2), 0);
        Path tPath = new Path();
        float top = rectF.top;
        float left = rectF.left;
        float right = rectF.right;
        float bottom = rectF.bottom;

        // Convex corners at top right and top left. At the bottom, two concave arcs swing out by
        // radius past each side, so the bottom edge spans width plus 2 * radius and meets the
        // wider box below.
        tPath.moveTo(left + radius, top);
        tPath.lineTo(right - radius, top);
        RectF circle1 = new RectF(right - radius * 2, top, right, top + radius * 2);
        tPath.arcTo(circle1, 270, 90);
        tPath.lineTo(right, bottom - radius);
        RectF circle2 = new RectF(right, bottom - radius * 2, right + radius * 2, bottom);
        tPath.arcTo(circle2, -180, -90);
        tPath.lineTo(left - radius, bottom);
        RectF circle3 = new RectF(left - radius * 2, bottom - radius * 2, left, bottom);
        tPath.arcTo(circle3, -270, -90);
        tPath.lineTo(left, radius + top);
        RectF circle4 = new RectF(left, top, left + radius * 2, top + radius * 2);
        tPath.arcTo(circle4, 180, 90);
        tPath.close();
        canvas.drawPath(tPath, paint);
        canvas.restore();
    }

    /**
     * 绘制当下一排大于上一排小于当前排 绘制中间排
     */
    private void drawMiddleLinkRectangle(Canvas canvas, int radius, RectF rectF, Paint paint, float width) {
        canvas.save();
        canvas.translate(-(width / 2), 0);
        Path tPath = new Path();
        float top = rectF.top;
        float left = rectF.left;
        float right = rectF.right;
        float bottom = rectF.bottom;

        // Both edges start and end radius outside the box, and all four arcs are concave, so the
        // top and bottom edges reach past the sides into wider boxes above and below.
        tPath.moveTo(left - radius, top);
        tPath.lineTo(right + radius, top);
        RectF circle1 = new RectF(right, top, right + radius * 2, top + radius * 2);
        tPath.arcTo(circle1, -90, -90);
        tPath.lineTo(right, bottom - radius);
        RectF circle2 = new RectF(right, bottom - radius * 2, right + radius * 2, bottom);
        tPath.arcTo(circle2, -180, -90);
        tPath.lineTo(left - radius, bottom);
        RectF circle3 = new RectF(left - radius * 2, bottom - radius * 2, left, bottom);
        tPath.arcTo(circle3, -270, -90);
        tPath.lineTo(left, radius + top);
        RectF circle4 = new RectF(left - radius * 2, top, left, top + radius * 2);
        tPath.arcTo(circle4, 0, -90);
        tPath.close();
        canvas.drawPath(tPath, paint);
        canvas.restore();
    }

    /**
     * 当下一排小于上一排 绘制上排衔接
     */
    private void drawTopLinkRectangle(Canvas canvas, float radius, RectF rectF, Paint paint, float width) {
        canvas.save();
        canvas.translate(-(width / 2), 0);
        Path tPath = new Path();
        float top = rectF.top;
        float left = rectF.left;
        float right = rectF.right;
        float bottom = rectF.bottom;

        // The top edge flares out by radius with concave arcs, and the bottom corners are ordinary
        // convex ones.
        tPath.moveTo(left - radius, top);
        tPath.lineTo(right + radius, top);
        RectF circle1 = new RectF(right, top, right + radius * 2, top + radius * 2);
        tPath.arcTo(circle1, -90, -90);
        tPath.lineTo(right, bottom - radius);
        RectF circle2 = new RectF(right - radius * 2, bottom - radius * 2, right, bottom);
        tPath.arcTo(circle2, 0, 90);
        tPath.lineTo(left + radius, bottom);
        RectF circle3 = new RectF(left, bottom - radius * 2, left + radius * 2, bottom);
        tPath.arcTo(circle3, 90, 90);
        tPath.lineTo(left, radius + top);
        RectF circle4 = new RectF(left - radius * 2, top, left, top + radius * 2);
        tPath.arcTo(circle4, 0, -90);
        tPath.close();
        canvas.drawPath(tPath, paint);
        canvas.restore();
    }

    private void drawRoundRectangle(Canvas canvas, int radius, RectF rectF, Paint paint, float width) {
        canvas.save();
        canvas.translate(-(width / 2), 0);
        // All four corners are rounded by radius, with no flare.
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();
    }

    public static class RoundRectTextFactory extends EditTextFactory {

        /**
         * Two separate instances, one per style id, both registered in init.
         */
        public static final RoundRectTextFactory ROUND_BLUE_TEXT_FACTORY = new RoundRectTextFactory();
        public static final RoundRectTextFactory ROUND_RED_TEXT_FACTORY = new RoundRectTextFactory();

        public static TextConfigParam getTextConfigParam(int drawableRes, String textId, String color) {
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
            return EditTextPainterUtils.createRoundRectTextConfigParam(drawableRes, textId, Color.parseColor(color));
        }

        public static void init() {
            // Each id is mapped to its factory and to its feature id, one pair per style.
            EditTextManager.getTextIdEditTextFactoryMap().put(ROUND_BLUE_TEXT_ID, ROUND_BLUE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(ROUND_BLUE_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_ROUND_BLUE).build());

            EditTextManager.getTextIdEditTextFactoryMap().put(ROUND_RED_TEXT_ID, ROUND_RED_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(ROUND_RED_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_ROUND_RED).build());
        }

        @Override
        public int painterType() {
            return 8;
        }

        @Override
        public int showWhere() {
            return 17;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // Only the blue id picks the first drawable and colour. The red id and any other
            // string fall through to the red config, and a null id throws NullPointerException in
            // this string switch.
            switch (textId) {
                case ROUND_BLUE_TEXT_ID:
                    return getTextConfigParam(R.drawable.bubble_rectangle_9, ROUND_BLUE_TEXT_ID, "#3997EF");
                case ROUND_RED_TEXT_ID:
                default:
                    return getTextConfigParam(R.drawable.bubble_rectangle_10, ROUND_RED_TEXT_ID, "#EE4957");
            }
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> others) {
            // Each call builds a fresh config for the id and a new painter from its draw config.
            TextConfigParam textConfigParam = generateTextConfigParam(textId);
            return new RoundRectTextPainter(textConfigParam.getTextDrawConfigParam());
        }
    }
}
