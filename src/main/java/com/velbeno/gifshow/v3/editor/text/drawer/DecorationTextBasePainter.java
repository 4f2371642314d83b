/*
 * Draws editor text with optional decoration: a shadow, several stacked strokes, or offset layers,
 * each with an optional gradient. The constructor copies the effect lists, sets up two paints and
 * widens padding when a shadow is present. drawText and getDrawerEditText both pick one effect in
 * the same priority (shadow, then strokes, then layers, else plain), so the on-canvas result and
 * the editing widget stay consistent. getDrawerEditText can replace mTextStylePaint with the
 * widget's own paint, which later stroke and layer draws then copy. getContainerHeight adds enough
 * room below the text for the largest shadow, stroke or layer offset.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import com.google.common.collect.Lists;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParamKt;
import com.velbeno.gifshow.v3.editor.text.widget.CommonDrawerEditText;
import com.velbeno.gifshow.v3.editor.text.widget.GradientParam;
import com.velbeno.gifshow.v3.editor.text.widget.LayerEditText;
import com.velbeno.gifshow.v3.editor.text.widget.LayerParam;
import com.velbeno.gifshow.v3.editor.text.widget.ShadowParams;
import com.velbeno.gifshow.v3.editor.text.widget.StrokeEditText;
import com.velbeno.gifshow.v3.editor.text.widget.StrokeParams;
import com.velbeno.utility.CollectionUtils;

import java.util.List;

/**
 * 带装饰效果的TextDrawer, 装饰器前后有变化
 */
public abstract class DecorationTextBasePainter extends FourRowTextDrawer {

    /**
     * Base padding in pixels, converted once from 5dp when the class loads.
     */
    public static final int DECORATION_TEXT_DEFAULT_PADDING = CommonUtil.dip2px(5f);

    /**
     * Copied from the constructor argument, so later changes to the caller's list do not reach
     * this painter; empty when null or empty was passed.
     */
    public final List<StrokeParams> mStrokeParams = Lists.newArrayList();
    public final List<LayerParam> mLayerParams = Lists.newArrayList();
    public final ShadowParams mShadowParam;
    public final GradientParam mGradientParam;
    
    /**
     * Kept separate from mTextPaint so stroke color, width and style changes never alter the plain
     * text paint.
     */
    public TextPaint mTextStylePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG); // 仅用于绘制文字特效图层

    public DecorationTextBasePainter(TextDrawConfigParam textDrawConfigParam,
            List<StrokeParams> strokeParams,
            List<LayerParam> layerParams,
            ShadowParams shadowParams,
            GradientParam gradientParam) {
        super(textDrawConfigParam);
        mEnableAdjustLinesWidthEditorRect = false;

        // Null or empty lists leave the fields empty rather than null, which the isEmpty checks
        // and for-each loops below rely on.
        if (!CollectionUtils.isEmpty(strokeParams)) {
            mStrokeParams.addAll(strokeParams);
        }
        if (!CollectionUtils.isEmpty(layerParams)) {
            mLayerParams.addAll(layerParams);
        }
        mShadowParam = shadowParams;
        mGradientParam = gradientParam;
        // Both paints read mTextDrawConfigParam and mTextTypeface, so they are set up before the
        // padding copy replaces the config.
        initTextPaint();
        initTextStylePaint();

        // 调整paint后，要更改mTextDrawConfigParam 的padding, 否则绘制超出边界
        if (mShadowParam != null) {
            // For example, if dip2px(5f) gives 15 and the shadow radius is 4, every side gets 19
            // pixels. The cast truncates, so a radius of 4.6 also gives 19.
            int padding =
                    (int) (DECORATION_TEXT_DEFAULT_PADDING + mShadowParam
                            .getShadowRadius());
            mTextDrawConfigParam = mTextDrawConfigParam.copy(padding, padding, padding, padding);
        }
    }

    private void initTextStylePaint() {
        mTextStylePaint.setAntiAlias(true);
        mTextStylePaint.setTextAlign(TextDrawConfigParamKt.getAlignEnum(mTextDrawConfigParam.getTextAlign())); //对齐align属性
        mTextStylePaint.setTextSize(mTextDrawConfigParam.getDefaultTextSize());//文字大小
        mTextStylePaint.setTypeface(mTextTypeface);//字体类型
        mTextStylePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 根据阴影参数初始化paint
     */
    private void initTextPaintWithShadowParam(Paint paint, ShadowParams shadowParams) {
        if (shadowParams == null) {
            paint.clearShadowLayer();
        } else {
            paint.setShadowLayer(shadowParams.getShadowRadius(), shadowParams.getShadowDx(),
                    shadowParams.getShadowDy(), shadowParams.getShadowColor());
        }
    }

    /**
     * 根据描边参数初始化paint
     */
    private void initStylePaintWithStrokeParam(Paint paint, StrokeParams strokeParams) {
        paint.setColor(strokeParams.getStrokeColor());
        paint.setStrokeWidth(strokeParams.getStrokeWidth());
        paint.setStyle(strokeParams.getStrokeStyle());
    }

    /**
     * 根据渐变参数初始化paint
     */
    private void initTextPaintWithGradientParam(Paint paint,
            GradientParam gradientParam) {
        if (gradientParam == null) {
            paint.setShader(null);
            return;
        }
        Shader shader = new LinearGradient(gradientParam.getStartX(), gradientParam.getStartY(),
                gradientParam.getEndX(), gradientParam.getEndY(),
                gradientParam.getColorIntGroup(), null, gradientParam.getTileMode());
        paint.setShader(shader);
    }

    @Override
    public boolean drawText(Canvas canvas, boolean drawHint) {
        // Only one effect is applied. If a shadow is set, strokes and layers are ignored even when
        // present, and the shadow is drawn through the inherited text path on mTextPaint.
        if (mShadowParam != null) {
            initTextPaintWithShadowParam(mTextPaint, mShadowParam);
            return super.drawText(canvas, drawHint);
        } else if (!CollectionUtils.isEmpty(mStrokeParams)) {
            return drawTextWithStroke(canvas);
        } else if (!CollectionUtils.isEmpty(mLayerParams)) {
            return drawTextWithLayer(canvas);
        } else {
            return super.drawText(canvas, drawHint);
        }
    }

    /**
     * 绘制背景，drawHint表示需要绘制文字编辑页的蒙版
     */
    @Override
    public void drawBackground(Canvas canvas, boolean drawHint) {
        // no need
    }

    /**
     * 获取文字默认透明度
     */
    @Override
    public int getDefaultTextAlpha() {
        return 255;
    }

    /**
     * 获取文字container高(initParam完成后方法才有值)
     */
    @Override
    public int getContainerHeight() {
        // The font descent is added so glyph tails below the baseline fit. The extra space is the
        // largest of the shadow's dy plus radius, each stroke width, and each layer's shadow or
        // stroke extent plus its dy. Example: a shadow with dy 2 and radius 4 gives 6, and a
        // stroke of width 8 gives 8. A layer with shadow radius 3, shadow dy 1 and layer dy 5
        // gives 9, so 9 pixels are added.
        int height = (int) (super.getContainerHeight() +
                mTextPaint.getFontMetrics().descent);
        float tempFloat = 0;
        if (mShadowParam != null) {
            tempFloat = Math.max(tempFloat, mShadowParam.getShadowDy() + mShadowParam.getShadowRadius());
        }
        for (StrokeParams strokeParams : mStrokeParams) {
            tempFloat = Math.max(tempFloat, strokeParams.getStrokeWidth());
        }
        for (LayerParam layerParams : mLayerParams) {
            if (layerParams.getShadowParams() != null) {
                tempFloat = Math.max(tempFloat,
                        (layerParams.getShadowParams().getShadowRadius() +
                                layerParams.getShadowParams().getShadowDy() + layerParams.getDy()));
            }
            if (layerParams.getStrokeParams() != null) {
                tempFloat = Math.max(tempFloat,
                        layerParams.getStrokeParams().getStrokeWidth() + layerParams.getDy());
            }
        }
        return height + (int) tempFloat;
    }

    /**
     * 获取edittext
     */
    @Override
    public CommonDrawerEditText getDrawerEditText(Context context) {
        // The widget type mirrors drawText's branch order so editing shows the same effect that is
        // later rendered.
        if (mShadowParam != null) {
            CommonDrawerEditText commonDrawerEditText = new CommonDrawerEditText(context,
                    DecorationTextBasePainter.this, false);
            initTextPaintWithShadowParam(mTextPaint, mShadowParam);
            return commonDrawerEditText;
        } else if (!CollectionUtils.isEmpty(mStrokeParams)) {
            StrokeEditText strokeEditText = new StrokeEditText(context,
                    DecorationTextBasePainter.this);
            // From here on, stroke drawing copies the widget's stroke paint instead of the one
            // built in initTextStylePaint.
            mTextStylePaint = strokeEditText.getStrokePaint();
            for (StrokeParams strokeParams : mStrokeParams) {
                strokeEditText.addStrokeParams(strokeParams);
            }
            strokeEditText.setGradientParam(mGradientParam);
            return strokeEditText;
        } else if (!CollectionUtils.isEmpty(mLayerParams)) {
            LayerEditText layerEditText = new LayerEditText(context,
                    DecorationTextBasePainter.this) {
                @Override
                public int getCursorColor() {

                    // With fully transparent text the inherited cursor would be invisible, so
                    // white is used instead.
                    if (DecorationTextBasePainter.this.mTextDrawConfigParam.getTextColor() == Color.TRANSPARENT) {
                        return Color.WHITE;
                    }
                    return super.getCursorColor();
                }

            };
            mTextStylePaint = layerEditText.getPaint();
            for (LayerParam layerParam : mLayerParams) {
                layerEditText.addLayerParams(layerParam);
            }
            return layerEditText;
        } else {
            return super.getDrawerEditText(context);
        }
    }

    /**
     * 绘制描边text
     */
    private boolean drawTextWithStroke(Canvas canvas) {
        // y starts at the top padding minus the font ascent. The ascent is negative, so this lands
        // on the baseline of the first line.
        canvas.save();
        initCanvas(canvas);
        Paint paint = getMockPaint();
        Paint textStylePaint = getMockTextStylePaint();
        float y = mTextDrawConfigParam.getTextPadding().top - mTextPaint.getFontMetrics().ascent;

        if (!isLinesEmpty()) {
            loadTextDrawParam();
            for (String text : mTextChangeParam.getLines()) {
                // Strokes are drawn in list order, so the first stroke lies underneath. The filled
                // text is drawn last, on top of all of them.
                for (StrokeParams strokeParams : mStrokeParams) {
                    initStylePaintWithStrokeParam(textStylePaint, strokeParams);
                    canvas.drawText(text, 0, y, textStylePaint);
                }
                initTextPaintWithGradientParam(paint, mGradientParam);
                canvas.drawText(text, 0, y, paint);
                y += getTextLineHeight();
                // The gradient is removed after each line so the mock paint does not keep the
                // shader.
                initTextPaintWithGradientParam(paint, null);
            }
        } else if (hasDefaultText()) {
            for (StrokeParams strokeParams : mStrokeParams) {
                initStylePaintWithStrokeParam(textStylePaint, strokeParams);
                canvas.drawText(mTextDrawConfigParam.getDefaultText(), 0, y,
                        textStylePaint);
            }
            initTextPaintWithGradientParam(paint, mGradientParam);
            canvas.drawText(mTextDrawConfigParam.getDefaultText(), 0, y, paint);
            initTextPaintWithGradientParam(paint, null);
        }
        canvas.restore();
        return true;
    }

    /**
     * 绘制图层text
     */
    private boolean drawTextWithLayer(Canvas canvas) {
        canvas.save();
        initCanvas(canvas);
        Paint paint = getMockPaint();
        Paint textStylePaint = getMockTextStylePaint();
        // Glyphs are placed one by one from x = 0, so left alignment is forced on this copy
        // regardless of the configured alignment.
        textStylePaint.setTextAlign(Paint.Align.LEFT);
        textStylePaint.setStrokeJoin(Paint.Join.ROUND);

        float y = mTextDrawConfigParam.getTextPadding().top - paint.getFontMetrics().ascent;
        if (!isLinesEmpty()) {
            loadTextDrawParam();
            for (String text : mTextChangeParam.getLines()) {
                for (LayerParam layerParam : mLayerParams) {
                    canvas.save();
                    // 按左对齐逐字绘制，先左移半行宽以保持居中
                    canvas.translate(-textStylePaint.measureText(text) / 2f, 0);
                    canvas.translate(layerParam.getDx(), layerParam.getDy());
                    // With a shadow, the shadowed fill is drawn first and the stroke goes on top.
                    // Without one, the stroke is drawn first and the fill covers it.
                    if (layerParam.getShadowParams() != null) {
                        drawLayerText(textStylePaint, layerParam, text, canvas, y);
                    }
                    if (layerParam.getStrokeParams() != null) {
                        drawLayerStrokeText(textStylePaint, layerParam, text, canvas, y);
                    }
                    if (layerParam.getShadowParams() == null) {
                        drawLayerText(textStylePaint, layerParam, text, canvas, y);
                    }
                    canvas.restore();
                }
                y += getTextLineHeight();
            }
        } else if (hasDefaultText()) {
            for (LayerParam layerParam : mLayerParams) {
                canvas.save();
                canvas.translate(layerParam.getDx(), layerParam.getDy());
                if (layerParam.getStrokeParams() != null) {
                    initStylePaintWithStrokeParam(textStylePaint, layerParam.getStrokeParams());
                    canvas.drawText(mTextDrawConfigParam.getDefaultText(), 0, y,
                            textStylePaint);
                }
                if (layerParam.getShadowParams() != null) {
                    // The shadow is set before the fill and cleared right after it, so it never
                    // carries into the next layer's stroke.
                    initTextPaintWithShadowParam(textStylePaint, layerParam.getShadowParams());
                }
                textStylePaint.setColor(layerParam.getTextColor());
                textStylePaint.setStyle(Paint.Style.FILL);
                canvas.drawText(mTextDrawConfigParam.getDefaultText(), 0, y, textStylePaint);
                initTextPaintWithShadowParam(textStylePaint, null);
                canvas.restore();
            }
        }
        canvas.restore();
        return true;
    }

    /**
     * Returns a fresh copy so per-stroke or per-layer changes never persist on mTextStylePaint.
     * The alignment is re-applied from the config each time.
     */
    private Paint getMockTextStylePaint() {
        Paint paint = new TextPaint(mTextStylePaint);
        paint.setTextAlign(TextDrawConfigParamKt.getAlignEnum(mTextDrawConfigParam.getTextAlign()));
        return paint;
    }

    /**
     * 绘制图层描边text
     */
    private void drawLayerStrokeText(Paint paint, LayerParam layerParam, String text, Canvas canvas,
            float y) {
        initStylePaintWithStrokeParam(paint, layerParam.getStrokeParams());
        int x = 0;
        boolean isTextReplaceByEmoji;
        // The step is 2 when the code point at j is supplementary (a surrogate pair), otherwise 1.
        // Example: for "a" followed by an emoji, j=0 draws "a", then j=1 takes substring(1,3), and
        // the loop ends at j=3.
        for (int j = 0; j < text.length(); j += isTextReplaceByEmoji ? 2 : 1) {
            isTextReplaceByEmoji = Character.isSupplementaryCodePoint(text.codePointAt(j));
            // Supplementary characters are drawn transparent in the stroke pass, so they only
            // advance x and get no outline.
            paint.setColor(isTextReplaceByEmoji ? Color.TRANSPARENT
                    : layerParam.getStrokeParams().getStrokeColor());
            String subText = text.substring(j, isTextReplaceByEmoji ? j + 2 : j + 1);
            canvas.drawText(subText,
                    x, y, paint);
            // Each piece's width is truncated to int before being added, so x can drift slightly
            // left of a single measureText of the whole line.
            x += (int) paint.measureText(subText);
        }
    }

    /**
     * 绘制图层文字，emoji不带阴影，有偏移时透明，否则为黑色
     */
    private void drawLayerText(Paint paint, LayerParam layerParam, String text, Canvas canvas,
            float y) {
        initTextPaintWithGradientParam(paint, layerParam.getGradientParam());
        paint.setStyle(Paint.Style.FILL);
        int x = 0;
        int j = 0;
        // Works per code point like drawLayerStrokeText, so surrogate pairs are never split. Paint
        // color and shadow are reset for every piece.
        while (j < text.length()) {
            boolean isTextReplaceByEmoji = Character.isSupplementaryCodePoint(text.codePointAt(j));
            String subText = text.substring(j, isTextReplaceByEmoji ? j + 2 : j + 1);
            if (isTextReplaceByEmoji) {
                initTextPaintWithShadowParam(paint, null);
                if (layerParam.getDx() != 0 || layerParam.getDy() != 0) {
                    paint.setColor(Color.TRANSPARENT);
                } else {
                    paint.setColor(Color.BLACK);
                }
            } else {
                paint.setColor(layerParam.getTextColor());
                initTextPaintWithShadowParam(paint, layerParam.getShadowParams());
            }
            canvas.drawText(subText,
                    x, y, paint);
            x += (int) paint.measureText(subText);
            j += isTextReplaceByEmoji ? 2 : 1;
            // Clearing both effects after each piece keeps one character's settings from leaking
            // to the next piece or to later draws with the same paint.
            initTextPaintWithShadowParam(paint, null);
            initTextPaintWithGradientParam(paint, null);
        }
    }

    /**
     * 初始化文字画笔
     */
    @Override
    public void initTextPaint() {
        // Uses the same alignment, size, typeface and round joins as initTextStylePaint, so both
        // paints measure text the same way.
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(mTextDrawConfigParam.getTextColor());
        mTextPaint.setTextAlign(TextDrawConfigParamKt.getAlignEnum(mTextDrawConfigParam.getTextAlign())); //对齐align属性
        mTextPaint.setTextSize(mTextDrawConfigParam.getDefaultTextSize());//文字大小
        mTextPaint.setTypeface(mTextTypeface);//字体类型
        mTextPaint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * 更新字体
     */
    @Override
    public void updateTextFont(String typeFacePath) {
        // The style paint copies the typeface from mTextPaint after the inherited update, so
        // stroke and layer glyphs match the plain text's font.
        super.updateTextFont(typeFacePath);
        mTextStylePaint.setTypeface(mTextPaint.getTypeface());
    }

    /**
     * 特殊字体加载
     */
    @Override
    public void initParam(TextDrawConfigParam textDrawConfigParam) {
        // Only the typeface is set here, to the bold face from AdvEditUtil. initTextPaint and
        // initTextStylePaint read it through mTextTypeface.
        mTextTypeface = AdvEditUtil.getHanSansBold();
    }

}
