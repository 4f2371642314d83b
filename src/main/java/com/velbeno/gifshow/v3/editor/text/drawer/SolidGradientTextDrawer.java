/*
 * Draws a text-sticker background made of a white card over a gradient block, with a 3dp black
 * outline on both. drawBackground paints the decoration first and the card second. The card covers
 * the top-left of the block and leaves a 12dp gradient strip along the right and bottom edges.
 * White triangles and diagonal lines join the two shapes at the bottom-left and top-right corners.
 * The nested factory registers the "solid_gradient" id and builds drawers from one fixed four-row
 * config.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import java.util.Map;

public class SolidGradientTextDrawer extends FourRowTextDrawer {

    public static final String SOLID_GRADIENT_TEXT_ID = "solid_gradient";
    /**
     * Black at alpha 0x1A out of 0xFF, about 10% opacity; passed as the last argument of the
     * factory's config.
     */
    public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");
    /**
     * Scratch rectangle and path shared by both draw methods; each draw overwrites them, so their
     * contents only mean something during a call.
     */
    public RectF mRectF = new RectF();
    public Path mPath = new Path();

    private SolidGradientTextDrawer(TextDrawConfigParam configParam) {
        super(configParam);
    }

    @Override
    public void initParam(TextDrawConfigParam param) {
        super.initParam(param);
        // Assigned after super.initParam, so this bold face is the value left in place whatever
        // the base call sets.
        mTextTypeface = AdvEditUtil.getHanSansBold();
    }

    @Override
    public void drawBackground(Canvas canvas, boolean singleColumn) {
        drawDecoration(canvas);
        drawMainBackground(canvas);
    }

    private void drawDecoration(Canvas canvas) {
        // The block runs from 12dp in from the top-left to the container's far corner; if 12dp
        // came to 36 px in a 300×200 px container, it would be (36,36)-(300,200).
        mRectF.set(CommonUtil.dip2px(12f), CommonUtil.dip2px(12f), getContainerWidth(), getContainerHeight());
        // Stops are spaced evenly because positions is null, with the same color at both ends and
        // another in the middle along the diagonal.
        LinearGradient gradient = new LinearGradient(0, 0, getContainerWidth(), getContainerHeight(), new int[]{Color.parseColor("#FFE1AEF1"), Color.parseColor("#FFA0D6F5"), Color.parseColor("#FFE1AEF1")}, null, Shader.TileMode.CLAMP);
        mBackGroundPaint.setShader(gradient);
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(mRectF, mBackGroundPaint);

        // The shader must be cleared, since while one is set it replaces the paint color and the
        // triangles would be filled with the gradient.
        mBackGroundPaint.setShader(null);
        mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_white));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        // This triangle fills the gap between the card's bottom-left corner (0, H-12dp) and the
        // block's bottom-left corner (12dp, H).
        mPath.moveTo(0, getContainerHeight() - CommonUtil.dip2px(12f));
        mPath.lineTo(CommonUtil.dip2px(12f), getContainerHeight() - CommonUtil.dip2px(12f));
        mPath.lineTo(CommonUtil.dip2px(12f), getContainerHeight());
        mPath.close();
        canvas.drawPath(mPath, mBackGroundPaint);

        mPath.reset();
        // This triangle fills the top-right gap between the card corner (W-12dp, 0) and the block
        // corner (W, 12dp).
        mPath.moveTo(getContainerWidth() - CommonUtil.dip2px(12f), 0);
        mPath.lineTo(getContainerWidth() - CommonUtil.dip2px(12f), CommonUtil.dip2px(12f));
        mPath.lineTo(getContainerWidth(), CommonUtil.dip2px(12f));
        mPath.close();
        canvas.drawPath(mPath, mBackGroundPaint);

        // The card drawn afterwards covers the part of this block outline that lies under it.
        mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_black));
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        mBackGroundPaint.setStrokeWidth(CommonUtil.dip2px(3f));
        canvas.drawRect(mRectF, mBackGroundPaint);
        // Each diagonal starts and ends 2.2 px beyond its corner coordinates, so the stroke runs
        // past the corners instead of stopping on them.
        canvas.drawLine(-2.2f, getContainerHeight() - CommonUtil.dip2px(12f),
                CommonUtil.dip2px(12f), getContainerHeight() + 2.2f,
                mBackGroundPaint);
        canvas.drawLine(getContainerWidth() - CommonUtil.dip2px(12f), -2.2f,
                getContainerWidth() + 2.2f, CommonUtil.dip2px(12f),
                mBackGroundPaint);
    }

    private void drawMainBackground(Canvas canvas) {
        canvas.save();
        // The card stops 12dp short of the right and bottom edges; in the 300×200 example it is
        // (0,0)-(264,164).
        mRectF.set(0, 0, getContainerWidth() - CommonUtil.dip2px(12f), getContainerHeight() - CommonUtil.dip2px(12f));
        mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_white));
        mBackGroundPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(mRectF, mBackGroundPaint);
        mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_black));
        mBackGroundPaint.setStyle(Paint.Style.STROKE);
        mBackGroundPaint.setStrokeWidth(CommonUtil.dip2px(3f));
        canvas.drawRect(mRectF, mBackGroundPaint);
        canvas.restore();
    }

    public static class SolidGradientTextFactory extends EditTextFactory {
        public static final SolidGradientTextFactory SOLID_GRADIENT_TEXT_FACTORY = new SolidGradientTextFactory();

        /**
         * Must run before "solid_gradient" can be resolved through either map.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(SOLID_GRADIENT_TEXT_ID,
                    SOLID_GRADIENT_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(SOLID_GRADIENT_TEXT_ID,
                    FeatureId.newBuilder()
                            .setInternal(InternalFeatureId.TEXT_SOLID_GRADIENT)
                            .build());
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // textId is ignored, so every call returns the same config.
            return EditTextPainterUtils.createFourRowTextConfigParam(296f, 0, Color.BLACK, R.drawable.edit_solid_gradient_title, SOLID_GRADIENT_TEXT_ID, new Rect(EditUtils.d2p(16), EditUtils.d2p(16), EditUtils.d2p(28), EditUtils.d2p(28)), HINT_TEXT_COLOR);
        }

        @NonNull
        @Override
        public SolidGradientTextDrawer generateTextPainter(@NonNull String textId, @NonNull Map<String, ?> extraInfo) {
            return new SolidGradientTextDrawer(generateTextConfigParam(textId).getTextDrawConfigParam());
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
