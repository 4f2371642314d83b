/*
 * Paints a gradient text style in two passes per line: a black rounded outline, then a white fill
 * whose vertical linear gradient runs from a start colour to an end colour over one line height.
 * No background is drawn. The nested factory maps four text ids to itself and to draft feature
 * ids. For each id it builds the config and a painter with that id's colour pair, and any unknown
 * id gets the pink setup.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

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
import com.velbeno.gifshow.v3.editor.text.widget.LinearGradientEditText;

import java.util.Map;

/**
 * 这个是 文字渐变
 */
public class GradientTextPainter extends HeightAdjustablePainter {
    /**
     * Each id is a key both in the edit-text factory map and in the feature-id map filled by
     * GradientTextFactory.init.
     */
    public static final String RED_GRADIENT_TEXT_ID = "gradient_text1";
    public static final String BLUE_GRADIENT_TEXT_ID = "gradient_text2";
    public static final String YELLOW_GRADIENT_TEXT_ID = "gradient_text0";
    public static final String PINK_GRADIENT_TEXT_ID = "gradient_text3";
    public static final int GRADIENT_DEFAULT_TEXT_SIZE = CommonUtil.dip2px(35);
    public static int GRADIENT_MAX_LENGTH = 120;
    public static int GRADIENT_MAX_WIDTH = CommonUtil.dip2px(300);
    /**
     * ARGB values parsed from the constructor's hex strings; Color.parseColor throws
     * IllegalArgumentException on an unparsable string.
     */
    public final int mStartColor;
    public final int mEndColor;
    /**
     * Set only in getDrawerEditText; updateTextFont dereferences it, so the edit text must be
     * created before the font is changed.
     */
    public Paint mStrokePaint;


    public GradientTextPainter(TextDrawConfigParam textDrawConfigParam, String startColor, String endColor) {
        super(textDrawConfigParam);
        mStartColor = Color.parseColor(startColor);
        mEndColor = Color.parseColor(endColor);
    }

    /**
     * Intentionally draws nothing, so this style shows only glyphs.
     */
    @Override
    public void drawBackground(Canvas canvas, boolean isLoadedText) {
    }


    @Override
    public boolean drawText(Canvas canvas, boolean isLoadedText) {
        // save/restore keeps the centring translation from leaking to later drawing on the same
        // canvas.
        canvas.save();
        Paint textPaint = getMockPaint();
        // Moves x = 0 to the middle of the padded area; with left 20, width 300 and right 20, x
        // shifts to (20 + 300 - 20) / 2 = 150, where CENTER alignment centres each line.
        canvas.translate((mTextDrawConfigParam.getTextPadding().left + getContainerWidth() - mTextDrawConfigParam.getTextPadding().right) / 2, 0);
        // Ascent is negative, so the first baseline sits that far below the top padding; top 10
        // with ascent -30 gives baseline 40.
        float y = mTextDrawConfigParam.getTextPadding().top - textPaint.getFontMetrics().ascent;
        for (String line : mTextChangeParam.getLines()) {
            // Alignment and paint state are set on every pass because the fill pass leaves a
            // shader and FILL style behind.
            textPaint.setTextAlign(Paint.Align.CENTER);

            //画描边
            textPaint.setColor(Color.BLACK);
            textPaint.setStrokeJoin(Paint.Join.ROUND);
            textPaint.setStrokeMiter(10);
            textPaint.setStrokeWidth(CommonUtil.dip2px(3));
            // Clears the previous line's gradient so the outline is solid black.
            textPaint.setShader(null);
            textPaint.setStyle(Paint.Style.STROKE);
            canvas.drawText(line, 0, y, textPaint);

            textPaint.setColor(Color.WHITE);
            textPaint.setStyle(Paint.Style.FILL);
            textPaint.setStrokeWidth(0);
            textPaint.setFakeBoldText(false);
            // The gradient runs from the glyph top (baseline plus the negative ascent) down one
            // line height, so each line's glyphs get a single band.
            float gradientTop = y + textPaint.getFontMetrics().ascent;
            // A new shader is built per line because its coordinates are absolute canvas y values
            // tied to that line's baseline; REPEAT restarts the band for any glyph part below it.
            textPaint.setShader(new LinearGradient(0, gradientTop, 0, gradientTop + getTextLineHeight(), mStartColor, mEndColor, Shader.TileMode.REPEAT));

            //再次绘制，这样就能达到文字在最前面的效果
            canvas.drawText(line, 0, y, textPaint);
            // Next baseline is one full line height lower.
            y += getTextLineHeight();
        }
        canvas.restore();
        return true;
    }

    @Override
    public CommonDrawerEditText getDrawerEditText(Context context) {
        // The edit view gets the same colour pair, and its stroke paint is kept so font changes
        // can reach the outline.
        LinearGradientEditText drawerEditText = new LinearGradientEditText(context, this, mStartColor, mEndColor);
        mStrokePaint = drawerEditText.getStrokePaint();
        return drawerEditText;
    }

    @Override
    public void initEditTextParams(CommonDrawerEditText drawerEditText) {
        super.initEditTextParams(drawerEditText);
        // After base setup, the shared text paint is reset to a plain white fill without stroke or
        // fake bold.
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setStrokeWidth(0);
        mTextPaint.setFakeBoldText(false);
    }

    @Override
    public void updateTextFont(String name) {
        super.updateTextFont(name);
        // Keeps the edit view's outline typeface matching the fill typeface.
        mStrokePaint.setTypeface(mTextPaint.getTypeface());
    }

    public static class GradientTextFactory extends EditTextFactory {
        /**
         * Single shared instance; every registered id points to this object.
         */
        public static final GradientTextFactory GRADIENT_TEXT_FACTORY = new GradientTextFactory();

        /**
         * Must run before ids are resolved, since it fills both lookup maps that link each
         * gradient text id to this factory and to its feature id.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(YELLOW_GRADIENT_TEXT_ID, GRADIENT_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(YELLOW_GRADIENT_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_GRADIENT_ORANGE).build());
            EditTextManager.getTextIdEditTextFactoryMap().put(RED_GRADIENT_TEXT_ID, GRADIENT_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(RED_GRADIENT_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_GRADIENT_PURPLE).build());
            EditTextManager.getTextIdEditTextFactoryMap().put(BLUE_GRADIENT_TEXT_ID, GRADIENT_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BLUE_GRADIENT_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_GRADIENT_BLUE).build());
            EditTextManager.getTextIdEditTextFactoryMap().put(PINK_GRADIENT_TEXT_ID, GRADIENT_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(PINK_GRADIENT_TEXT_ID,
                    FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_GRADIENT_PINK).build());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // default shares the pink branch, so unknown ids fall back to the pink resources
            // rather than failing.
            switch (textId) {
                case YELLOW_GRADIENT_TEXT_ID:
                    return getTextConfigParam(R.drawable.bubble_yellowfont_normal, YELLOW_GRADIENT_TEXT_ID);
                case RED_GRADIENT_TEXT_ID:
                    return getTextConfigParam(R.drawable.bubble_redfont_normal, RED_GRADIENT_TEXT_ID);
                case BLUE_GRADIENT_TEXT_ID:
                    return getTextConfigParam(R.drawable.bubble_bluefont_normal, BLUE_GRADIENT_TEXT_ID);
                case PINK_GRADIENT_TEXT_ID:
                default:
                    return getTextConfigParam(R.drawable.bubble_pinkfont_normal, PINK_GRADIENT_TEXT_ID);
            }
        }

        public static TextConfigParam getTextConfigParam(int id, String textId) {
            return EditTextPainterUtils.createGradientTextConfigParam(id, textId);
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> extraParam) {
            // The config and the colour pair are chosen by separate switches on the same id, so
            // adding an id means updating init and both switches.
            TextConfigParam configParam = generateTextConfigParam(textId);
            TextDrawConfigParam params = configParam.getTextDrawConfigParam();
            switch (textId) {
                case YELLOW_GRADIENT_TEXT_ID:
                    return new GradientTextPainter(params, "#FFF0DF", "#E4A050");
                case RED_GRADIENT_TEXT_ID:
                    return new GradientTextPainter(params, "#F5EADE", "#E9635B");
                case BLUE_GRADIENT_TEXT_ID:
                    return new GradientTextPainter(params, "#F0F8FE", "#87ADEC");
                case PINK_GRADIENT_TEXT_ID:
                default:
                    return new GradientTextPainter(params, "#FEF0FF", "#F19FD7");
            }
        }

        @Override
        public int painterType() {
            return 7;
        }

        @Override
        public int showWhere() {
            return 17;
        }
    }
}
