/*
 * Draws white text over a translucent yellow block, with every line first drawn twice in black
 * stroked style, once in place and once 1dp lower, to form an outline and a drop shadow. drawText
 * paints these black passes itself, resets the text paint, then lets the superclass draw the white
 * fill on top. The edit widget gets two matching black layers so typing looks like the rendered
 * result. The nested factory builds the config and painter for YELLOW_BACKGROUND_TEXT_ID and
 * registers that id with the editor and feature-id maps.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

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
import com.velbeno.gifshow.v3.editor.text.widget.LayerEditText;
import com.velbeno.gifshow.v3.editor.text.widget.LayerParam;
import com.velbeno.gifshow.v3.editor.text.widget.StrokeParams;

import java.util.Map;

public class TextYellowBackgroundPainter extends FourRowTextDrawer {

    public static final String BACKGROUND_COLOR_STRING = "#E6FFDE4C";
    public static final int BACKGROUND_TOP_MARGIN = CommonUtil.dip2px(7.5f);
    public static final int STROKE_TEXT_Y_OFFSET = CommonUtil.dip2px(1);
    public static final int TEXT_STROKE_WIDTH = CommonUtil.dip2px(2);
    public static final String HINT_TEXT_COLOR = "#80FFFFFF";
    public static final String YELLOW_BACKGROUND_TEXT_ID = "yellow_02";

    private TextYellowBackgroundPainter(TextDrawConfigParam param) {
        super(param);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean isTextEditMode) {
        canvas.save();
        mBackGroundPaint.setColor(Color.parseColor(BACKGROUND_COLOR_STRING));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        // The fill spans the full container width and starts BACKGROUND_TOP_MARGIN below the top,
        // so the band above it stays clear.
        canvas.drawRect(0, BACKGROUND_TOP_MARGIN, getContainerWidth(), getContainerHeight(), mBackGroundPaint);
        canvas.restore();
    }

    @Override
    public boolean drawText(Canvas canvas, boolean isTextEditMode) {
        canvas.save();
        //初始化画笔，放缩比例
        initCanvas(canvas);
        Paint mockPaint = getMockPaint();

        // ascent is negative, so subtracting it puts the first baseline one ascent below the top
        // padding. With a top padding of 0, as the factory sets, and an ascent of -40, the
        // baseline lands at 40.
        float textY = mTextDrawConfigParam.getTextPadding().top - mockPaint.getFontMetrics().ascent;
        //画描边文字
        mockPaint.setStrokeWidth(TEXT_STROKE_WIDTH);
        mockPaint.setColor(Color.BLACK);
        mockPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        float dx = 0;
        float dy = STROKE_TEXT_Y_OFFSET;
        // Skips the black passes when there are no lines. Otherwise loadTextDrawParam runs first
        // so getLines and getTextLineHeight reflect the current text.
        if (!isLinesEmpty()) {
            loadTextDrawParam();
            for (String line : mTextChangeParam.getLines()) {
                canvas.drawText(line, dx, textY, mockPaint);
                // The second copy, shifted down by STROKE_TEXT_Y_OFFSET, forms the shadow under
                // the outline drawn by the first.
                canvas.drawText(line, dx, textY + dy, mockPaint);
                textY += getTextLineHeight();
            }
        }

        // Resets the text paint to FILL with no stroke, through the override below, and the canvas
        // restore undoes initCanvas, so super.drawText starts from a clean state and draws the
        // white fill over the black passes.
        initTextPaint();
        canvas.restore();
        return super.drawText(canvas, isTextEditMode);
    }

    @Override
    public CommonDrawerEditText getDrawerEditText(Context context) {
        LayerEditText layerEditText = new LayerEditText(context, this, true, false) {
            @Override
            public int getCursorColor() {
                return Color.BLACK;
            }
        };
        // The two layers repeat drawText's black FILL_AND_STROKE passes at TEXT_STROKE_WIDTH, one
        // with STROKE_TEXT_Y_OFFSET and one with 0 as the final argument. Keep them in step with
        // the canvas drawing.
        layerEditText.addLayerParams(new LayerParam(Color.BLACK, new StrokeParams(Color.BLACK,
                TEXT_STROKE_WIDTH, Paint.Style.FILL_AND_STROKE), null, null, 0, STROKE_TEXT_Y_OFFSET));
        layerEditText.addLayerParams(new LayerParam(Color.BLACK, new StrokeParams(Color.BLACK,
                TEXT_STROKE_WIDTH, Paint.Style.FILL_AND_STROKE), null, null, 0, 0));
        return layerEditText;
    }

    @Override
    public void initTextPaint() {
        super.initTextPaint();
        // Clears any stroke state on the text paint so the white top layer is a plain fill and
        // does not thicken past the black outline.
        mTextPaint.setStrokeWidth(0);
        mTextPaint.setStyle(Paint.Style.FILL);
    }

    public static class YellowBackgroundTextFactory extends EditTextFactory {
        public static final YellowBackgroundTextFactory YELLOW_BACKGROUND_TEXT_FACTORY = new YellowBackgroundTextFactory();

        @Override
        public int showWhere() {
            return 1;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            int sideMargin = 0;
            // The padding Rect puts 16dp on the left and right, 11.5dp at the bottom and 0 at the
            // top, so the text starts at the very top of the container.
            return EditTextPainterUtils.createFourRowTextConfigParam(
                    284,
                    0,
                    Color.WHITE,
                    R.drawable.edit_yellow_02_title,
                    YELLOW_BACKGROUND_TEXT_ID,
                    new Rect(EditUtils.d2p(16), sideMargin, EditUtils.d2p(16), EditUtils.d2p(11.5f)),
                    Color.parseColor(HINT_TEXT_COLOR)
            );
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> textParams) {
            // textParams is ignored; each call builds a fresh config from the id and a new painter
            // from its draw parameters.
            return new TextYellowBackgroundPainter(generateTextConfigParam(textId).getTextDrawConfigParam());
        }

        @Override
        public int painterType() {
            return 1;
        }

        public static void init() {
            // Both maps are keyed by YELLOW_BACKGROUND_TEXT_ID, so after this runs a lookup by
            // that id finds this factory and the matching feature id.
            EditTextManager.getTextIdEditTextFactoryMap().put(YELLOW_BACKGROUND_TEXT_ID, YELLOW_BACKGROUND_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(YELLOW_BACKGROUND_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_YELLOW_02).build());
        }
    }
}
