/*
 * Renders a candy-style decorated text. A single offset bottom layer, given to the decoration
 * base, is drawn first; each line then gets a black outline and a white fill with a clamped
 * vertical gradient. The edit view is built with the same gradient colours, stroke and offset
 * layer, so editing and rendering look alike. The nested factory registers one text id and always
 * builds the same config and painter.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import com.google.common.collect.Lists;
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
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;
import com.velbeno.gifshow.v3.editor.text.widget.LayerParam;
import com.velbeno.gifshow.v3.editor.text.widget.LinearGradientLayerEditText;
import com.velbeno.gifshow.v3.editor.text.widget.StrokeParams;

import java.util.List;
import java.util.Map;

/**
 * 渐变糖果
 */

public class GradualCandyTextPainter extends DecorationTextBasePainter {
    public static final String GRADUAL_CANDY_TEXT_ID = "gradual_candy";
    public final int mStartColor;
    public final int mEndColor;
    public static final int STROKE_WIDTH = CommonUtil.dip2px(2);
    public static final int STROKE_MITER = 0;

    public static final int LAYER_Y_OFFSET = CommonUtil.dip2px(3);
    public static final int LAYER_X_OFFSET = CommonUtil.dip2px(2);
    public static final int LAYER_COLOR = Color.parseColor("#FFA8FFE2");
    public Paint mStrokePaint;

    /**
     * Private, so instances come only from the factory; only the bottom-layer slot of the
     * decoration base is filled, the others are null.
     */
    private GradualCandyTextPainter(TextDrawConfigParam textDrawConfigParam, List<LayerParam> bottomLayers) {
        super(textDrawConfigParam, null, bottomLayers, null, null);
        // Colours are fixed here and do not depend on the text id.
        mStartColor = Color.parseColor("#FFFEAEDB");
        mEndColor = Color.parseColor("#FFFFF5C6");
    }

    @Override
    public boolean drawText(Canvas canvas, boolean isLoadedText) {
        // Base drawing runs first so the outline and gradient fill land on top of it.
        super.drawText(canvas, isLoadedText);

        canvas.save();
        Paint textPaint = getMockPaint();
        canvas.translate((mTextDrawConfigParam.getTextPadding().left + getContainerWidth() - mTextDrawConfigParam.getTextPadding().right) / 2, 0);
        // Ascent is read once and reused for the baseline and each line's gradient start.
        float ascent = textPaint.getFontMetrics().ascent;
        // Ascent is negative, so subtracting it places the first glyph top at the top padding.
        float y = mTextDrawConfigParam.getTextPadding().top - ascent;
        for (String line : mTextChangeParam.getLines()) {
            textPaint.setTextAlign(Paint.Align.CENTER);

            //画描边
            textPaint.setColor(Color.BLACK);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            // Miter limit 0 with ROUND joins; the joins are round, so the limit has no visible
            // effect.
            textPaint.setStrokeMiter(STROKE_MITER);
            textPaint.setStrokeWidth(STROKE_WIDTH);
            textPaint.setShader(null);
            textPaint.setStyle(Paint.Style.STROKE);
            canvas.drawText(line, 0, y, textPaint);

            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(0);
            textPaint.setFakeBoldText(false);
            // CLAMP keeps the end colour for any glyph part below the one-line band instead of
            // restarting it; the band spans from y + ascent to y + ascent + line height.
            textPaint.setShader(new LinearGradient(0, y + ascent, 0, y + ascent + getTextLineHeight(), mStartColor, mEndColor, Shader.TileMode.CLAMP));

            //再次绘制，这样就能达到文字在最前面的效果
            canvas.drawText(line, 0, y, textPaint);
            y += getTextLineHeight();
        }
        canvas.restore();
        return true;
    }

    @Override
    public CommonDrawerEditText getDrawerEditText(Context context) {
        LinearGradientLayerEditText linearGradientText = new LinearGradientLayerEditText
                (context, this, false, mStartColor, mEndColor, new StrokeParams(Color.BLACK, STROKE_WIDTH, Paint.Style.STROKE));

        // Uses the same colour, stroke and x/y offsets as the bottom layer the factory passes to
        // the constructor.
        linearGradientText.addLayerParams(new LayerParam(LAYER_COLOR, new StrokeParams(Color.BLACK, STROKE_WIDTH, Paint.Style.STROKE), null, null, LAYER_X_OFFSET, LAYER_Y_OFFSET));
        // Kept so updateTextFont can update it; that call fails if this method has not run first.
        mStrokePaint = linearGradientText.getStrokePaint();
        return linearGradientText;
    }

    @Override
    public void initEditTextParams(CommonDrawerEditText drawerEditText) {
        super.initEditTextParams(drawerEditText);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(0);
        mTextPaint.setFakeBoldText(false);
    }

    @Override
    public void updateTextFont(String name) {
        super.updateTextFont(name);
        mStrokePaint.setTypeface(mTextPaint.getTypeface());
    }

    public static class GradualCandyTextFactory extends EditTextFactory {
        public static final GradualCandyTextFactory GRADUAL_CANDY_TEXT_FACTORY = new GradualCandyTextFactory();

        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(GRADUAL_CANDY_TEXT_ID, GRADUAL_CANDY_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(GRADUAL_CANDY_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_GRADUAL_CANDY).build());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // The textId argument is ignored; this factory always builds the single gradual-candy
            // config.
            return EditTextPainterUtils.createCoverDecorationTextConfig(GRADUAL_CANDY_TEXT_ID, R.drawable.edit_cover_gradual_candy, Color.BLACK);
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> extraParam) {
            TextConfigParam configParam = generateTextConfigParam(textId);
            TextDrawConfigParam params = configParam.getTextDrawConfigParam();
            // Each painter gets its own new layer list.
            List<LayerParam> bottomLayers = Lists.newArrayList();
            bottomLayers.add(new LayerParam(LAYER_COLOR, new StrokeParams(Color.BLACK, STROKE_WIDTH, Paint.Style.STROKE), null, null, LAYER_X_OFFSET, LAYER_Y_OFFSET));
            // Passes a clone of the draw params rather than the config's own instance.
            return new GradualCandyTextPainter(params.clone(), bottomLayers);
        }

        @Override
        public int painterType() {
            return 1;
        }

        @Override
        public int showWhere() {
            return 1;
        }
    }
}
