/*
 * Renders a tilted text banner: a large black rounded box with a light border, plus a smaller
 * black box holding a fixed slogan, drawn under a vertical skew. drawBackground and drawText both
 * apply the same canvas skew, so the boxes and the typed text tilt together. getDrawerEditText
 * hands the editor the matching negative Y_OFFSET. The nested factory builds the config and
 * painter for SLOGAN_TILT_TEXT_ID. Its init registers that id with the editor factory map and the
 * feature-id map.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;
import com.velbeno.gifshow.v3.editor.text.widget.TiltEditText;

import java.util.Map;

public class TextSloganTiltPainter extends FourRowTextDrawer {

    public static final String HINT_TEXT_COLOR = "#4DFFFFFF";
    public static final String SLOGAN_TILT_TEXT_ID = "slogan_tilt";
    public static final String TEXT_COLOR = "#FFF000";
    public static final int Y_OFFSET = CommonUtil.dip2px(23);
    public static final float STROKE_WIDTH = CommonUtil.dip2px(8);
    public static final String STROKE_COLOR = "#FCFADD";
    public static final int TEXT_BOTTOM_MARGIN = CommonUtil.dip2px(38);
    public static final int TEXT_LEFT_RIGHT_MARGIN = CommonUtil.dip2px(16);
    public static final int RECT_RADIUS = CommonUtil.dip2px(6);
    public static final int SLOGAN_RECT_HEIGHT = CommonUtil.dip2px(54);
    public static final int SLOGAN_RECT_LEFT_PADDING = CommonUtil.dip2px(20);
    public static final int SLOGAN_TEXT_LEFT_RIGHT_PADDING = CommonUtil.dip2px(12);
    public static final int SLOGAN_TEXT_SIZE = CommonUtil.dip2px(20);
    public static final int SLOGAN_TEXT_BOTTOM_PADDING = CommonUtil.dip2px(13.5f);

    /**
     * Shared scratch rectangle: drawBackground refills it first for the slogan box and then for
     * the main box, so both draws must use it right after each set call.
     */
    public RectF mRect = new RectF();

    private TextSloganTiltPainter(TextDrawConfigParam param) {
        super(param);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isTextEditMode) {
        canvas.save();
        // Skew with sx 0 and sy = -Y_OFFSET/width shifts each point up by Y_OFFSET*x/width. With a
        // width of 300 and a Y_OFFSET of 69, x=0 stays put and x=300 rises 69, giving a box whose
        // right end is higher.
        canvas.skew(0, -Y_OFFSET / (float) getContainerWidth());

        final String sloganText = "记录世界  记录你";

        mBackGroundPaint.setStrokeWidth(STROKE_WIDTH);
        //计算slogan框长度
        int sloganRectWidth =
                (int) mBackGroundPaint.measureText(sloganText) + SLOGAN_TEXT_LEFT_RIGHT_PADDING * 2;
        // The left edge is inset by half the stroke, and the bottom sits half a stroke above the
        // container bottom, so the centred outline is not clipped there.
        mRect.set(SLOGAN_RECT_LEFT_PADDING + STROKE_WIDTH / 2, getContainerHeight() - SLOGAN_RECT_HEIGHT, SLOGAN_RECT_LEFT_PADDING + sloganRectWidth,
                getContainerHeight() - STROKE_WIDTH / 2);

        //画slogan框描边
        mBackGroundPaint.setColor(Color.parseColor(STROKE_COLOR));
        mBackGroundPaint.setStrokeWidth(STROKE_WIDTH);
        mBackGroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // A FILL_AND_STROKE pass in the light colour followed by a black FILL over the same rect
        // leaves only the outer half of the stroke visible as a border, so these two draws must
        // stay in this order.
        canvas.drawRoundRect(mRect, RECT_RADIUS, RECT_RADIUS, mBackGroundPaint);
        //画slogan框填充
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setColor(Color.BLACK);
        mBackGroundPaint.setStrokeWidth(0);
        canvas.drawRoundRect(mRect, RECT_RADIUS, RECT_RADIUS, mBackGroundPaint);

        mBackGroundPaint.setColor(Color.parseColor(STROKE_COLOR));
        // Style is already FILL with stroke width 0 here, so the slogan is drawn as plain light
        // text inside the black box.
        canvas.drawText(sloganText,
                SLOGAN_RECT_LEFT_PADDING + SLOGAN_TEXT_LEFT_RIGHT_PADDING,
                getContainerHeight() - SLOGAN_TEXT_BOTTOM_PADDING,
                mBackGroundPaint);

        // The main box starts Y_OFFSET down because the skew lifts its right end by up to that
        // much. Its bottom, at height minus 4dp minus 38dp, lies 12dp below the slogan box top at
        // height minus 54dp, and drawing it later paints it over that strip.
        mRect.set(STROKE_WIDTH / 2, Y_OFFSET + STROKE_WIDTH / 2,
                2 * TEXT_LEFT_RIGHT_MARGIN + getTextAreaWidth() - STROKE_WIDTH,
                getContainerHeight() - STROKE_WIDTH / 2 - TEXT_BOTTOM_MARGIN);
        //描边
        mBackGroundPaint.setColor(Color.parseColor(STROKE_COLOR));
        mBackGroundPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBackGroundPaint.setStrokeCap(Paint.Cap.ROUND);
        mBackGroundPaint.setStrokeWidth(STROKE_WIDTH);
        canvas.drawRoundRect(mRect, RECT_RADIUS, RECT_RADIUS, mBackGroundPaint);
        //填充
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mBackGroundPaint.setColor(Color.BLACK);
        mBackGroundPaint.setStrokeWidth(0);
        canvas.drawRoundRect(mRect, RECT_RADIUS, RECT_RADIUS, mBackGroundPaint);
        canvas.restore();
    }

    @Override
    public boolean drawText(Canvas canvas, boolean isTextEditMode) {
        canvas.save();
        // Same skew as drawBackground, so the text rendered by the superclass lines up with the
        // tilted boxes.
        canvas.skew(0, -Y_OFFSET / (float) getContainerWidth());
        boolean ret = super.drawText(canvas, isTextEditMode);
        canvas.restore();
        return ret;
    }

    @Override
    public int getContainerWidth() {
        final String sloganText = "记录世界  记录你";
        // measureText uses the paint's current text size, so this width relies on
        // initBackgroundPaint having set SLOGAN_TEXT_SIZE.
        int sloganRectWidth =
                (int) mBackGroundPaint.measureText(sloganText) + SLOGAN_TEXT_LEFT_RIGHT_PADDING * 2;
        // Widens the container when the slogan box plus its left padding and stroke is wider than
        // the base width, so the slogan never overflows.
        return Math.max(SLOGAN_RECT_LEFT_PADDING + sloganRectWidth + (int) STROKE_WIDTH,
                super.getContainerWidth());
    }

    @Override
    public void initBackgroundPaint() {
        super.initBackgroundPaint();
        mBackGroundPaint.setTextSize(SLOGAN_TEXT_SIZE);
    }

    @Override
    public void initEditTextParams(CommonDrawerEditText editText) {
        super.initEditTextParams(editText);
        editText.setHintTextColor(Color.parseColor(HINT_TEXT_COLOR));
    }

    @Override
    public CommonDrawerEditText getDrawerEditText(Context context) {
        // Gives the edit widget the same 0 and -Y_OFFSET tilt the canvas skew uses, so editing
        // matches the rendered tilt.
        return new TiltEditText(context, this, true, 0, -Y_OFFSET);
    }

    public static class SloganTiltTextFactory extends EditTextFactory {
        public static final SloganTiltTextFactory SLOGAN_TILT_TEXT_FACTORY = new SloganTiltTextFactory();

        @Override
        public int showWhere() {
            return 1;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            int rectHeightMargin = 0;
            int bottomPadding = EditUtils.d2p(55);
            // The padding Rect holds left, top, right and bottom insets of 14, 40, 18 and 55 dp
            // around the text area.
            return EditTextPainterUtils.createFourRowTextConfigParam(
                    290,
                    rectHeightMargin,
                    Color.parseColor(TEXT_COLOR),
                    R.drawable.edit_slogan_tilt_title,
                    SLOGAN_TILT_TEXT_ID,
                    new Rect(EditUtils.d2p(14), EditUtils.d2p(40), EditUtils.d2p(18), bottomPadding),
                    Color.parseColor(HINT_TEXT_COLOR)
            );
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> textParams) {
            // textParams is ignored; each call builds a fresh config from the id and wraps its
            // draw parameters in a new painter.
            return new TextSloganTiltPainter(generateTextConfigParam(textId).getTextDrawConfigParam());
        }

        @Override
        public int painterType() {
            return 1;
        }

        public static void init() {
            // Both maps are keyed by SLOGAN_TILT_TEXT_ID, so after this runs a lookup by that id
            // resolves to this factory and to the slogan-tilt feature id.
            EditTextManager.getTextIdEditTextFactoryMap().put(SLOGAN_TILT_TEXT_ID, SLOGAN_TILT_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TextSloganTiltPainter.SLOGAN_TILT_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_SLOGAN_TILT).build());
        }
    }
}
