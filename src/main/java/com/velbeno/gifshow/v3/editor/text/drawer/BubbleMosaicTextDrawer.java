/*
 * Draws the bubble mosaic text sticker as a white bubble with a black outline: square notches cut
 * into all four corners and a stepped tail below the bottom right edge, with the text itself drawn
 * by the four-row drawer. drawBackground rebuilds the outline on every call from the current
 * padding and text area size, so the bubble follows the text as it grows. The nested factory
 * registers this sticker's id in the editor's factory map and feature id map, builds its padded
 * config, and creates drawers from it.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;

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

import androidx.annotation.NonNull;

import java.util.Map;

public class BubbleMosaicTextDrawer extends FourRowTextDrawer {

    public static final String BUBBLE_MOSAIC_TEXT_ID = "bubble_mosaic";

    /**
     * A mostly transparent black used as the hint text color.
     */
    public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");
    public static final int CONTAINER_MAX_WIDTH = 292;

    public static final int BORDER_STROKE_WIDTH = CommonUtil.dip2px(10.0F);

    public static final int BORDER_PADDING = CommonUtil.dip2px(5.0F);
    /**
     * In dp terms the right edge ends 2 × 14.25 = 28.5 above the padded height, and the 5 of the
     * corner notch brings the bottom edge to 23.5 above it, the same offset as
     * BOTTOM_STAGE_VERTICAL_TWO.
     */
    public static final float TEXT_VERTICAL_PADDING = CommonUtil.dip2px(14.25F);


    public static final int BOTTOM_STAGE_HORIZONTAL_ONE = CommonUtil.dip2px(27.0F);
    public static final float BOTTOM_STAGE_VERTICAL_ONE = CommonUtil.dip2px(18.5F);
    public static final float BOTTOM_STAGE_VERTICAL_TWO = CommonUtil.dip2px(23.5F);

    public static final int BOTTOM_STAGE_HORIZONTAL_STEP = CommonUtil.dip2px(4.5F);
    public static final int BOTTOM_STAGE_VERTICAL_STEP = CommonUtil.dip2px(4.625F);


    public static final int TEXT_PADDING_TOP = 19;
    public static final int TEXT_PADDING_BOTTOM = 36;
    public static final int TEXT_PADDING_LEFT = 20;
    public static final int TEXT_PADDING_RIGHT = 20;

    public Path mPath = new Path();
    public PointF mPointF = new PointF();

    public Paint mBorderPaint = new Paint();

    private BubbleMosaicTextDrawer(TextDrawConfigParam textDrawConfigParam) {
        super(textDrawConfigParam);
        // The border paint is set up here and not in initParam, because mBorderPaint is only
        // assigned after the super constructor returns.
        this.initBorderPaint();
    }

    private void initBorderPaint() {
        mBorderPaint.setColor(CommonUtil.color(R.color.p_color_black));
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setFlags(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setDither(true);
        mBorderPaint.setSubpixelText(true);
        mBorderPaint.setStrokeWidth(BORDER_STROKE_WIDTH);
    }

    @Override
    public void drawBackground(Canvas canvas, boolean drawShadow) {
        canvas.save();
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        // Outline starts on the left edge at the bottom of the top-left notch, then goes
        // clockwise: each corner is cut by a square step of BORDER_PADDING.
        mPointF.set(BORDER_PADDING, BORDER_PADDING * 2);
        mPath.moveTo(mPointF.x, mPointF.y);
        mPointF.x += BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.y  -= BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);
        // Right edge x is the full padded width minus two notch sizes, so the outline stays within
        // the container.
        mPointF.x = mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right + this.getTextAreaWidth() - BORDER_PADDING * 2;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.y += BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x  += BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);
        // Lower end of the right edge; the next two steps cut the bottom-right notch and reach the
        // bottom edge.
        mPointF.y = mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom + this.getTextAreaHeight() - TEXT_VERTICAL_PADDING * 2;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x  -= BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.y  += BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);

        //draw bottom
        mPointF.x -= BOTTOM_STAGE_HORIZONTAL_ONE;
        mPath.lineTo(mPointF.x, mPointF.y);
        // The tail drops 18.5dp below the bottom edge, then climbs back in three steps up and
        // left, ending 18.5 - 3 × 4.625 = 4.625dp below the bottom edge.
        mPointF.y += BOTTOM_STAGE_VERTICAL_ONE;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x -= BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.y -= BOTTOM_STAGE_VERTICAL_STEP;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x -= BOTTOM_STAGE_HORIZONTAL_STEP;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.y -= BOTTOM_STAGE_VERTICAL_STEP;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x -= BOTTOM_STAGE_HORIZONTAL_STEP;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.y -= BOTTOM_STAGE_VERTICAL_STEP;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x -= BOTTOM_STAGE_HORIZONTAL_STEP;
        mPath.lineTo(mPointF.x, mPointF.y);

        // Returns to the bottom edge height, closing the tail, then the bottom edge runs left to
        // the bottom-left notch.
        mPointF.y = mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom + this.getTextAreaHeight() - BOTTOM_STAGE_VERTICAL_TWO;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x = BORDER_PADDING * 2;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.y -= BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);
        mPointF.x -= BORDER_PADDING;
        mPath.lineTo(mPointF.x, mPointF.y);

        // Closing joins the last point at x = 5dp back to the start point, which completes the
        // left edge.
        mPath.close();

        this.mBackGroundPaint.setColor(Color.parseColor("#FFFFFFFF"));
        this.mBackGroundPaint.setStyle(Paint.Style.FILL);

        // The stroke is centred on the path and the fill is drawn after it, so the white fill
        // covers the inner half of the 10dp stroke and only the outer half stays visible.
        canvas.drawPath(mPath, mBorderPaint);
        canvas.drawPath(mPath, mBackGroundPaint);
        canvas.restore();
    }

    @Override
    public void initParam(TextDrawConfigParam param) {
        super.initParam(param);
        // The typeface is set here so the constructor's paint setup copies it into both paints.
        this.mTextTypeface = AdvEditUtil.getHanSansBold();
    }

    public static class BubbleMosaicTextFactory extends EditTextFactory {

        public static final BubbleMosaicTextFactory BUBBLE_MOSAIC_TEXT_FACTORY = new BubbleMosaicTextFactory();

        /**
         * Must run before the editor looks up this sticker id, because both the factory and the
         * feature id are only found through these maps.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap().put(BUBBLE_MOSAIC_TEXT_ID, BUBBLE_MOSAIC_TEXT_FACTORY);

            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(
                    BUBBLE_MOSAIC_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BUBBLE_MOSAIC).build()
            );
        }

        @Override
        public TextConfigParam generateTextConfigParam(String text) {
            // Padding values are converted with EditUtils.d2p before they become the text padding
            // that every drawer size calculation adds in.
            return EditTextPainterUtils.createFourRowTextConfigParam(CONTAINER_MAX_WIDTH, 0, Color.BLACK, R.drawable.edit_cover_bubble_mosaic, BUBBLE_MOSAIC_TEXT_ID, new Rect(EditUtils.d2p(TEXT_PADDING_LEFT), EditUtils.d2p(TEXT_PADDING_TOP), EditUtils.d2p(TEXT_PADDING_RIGHT), EditUtils.d2p(TEXT_PADDING_BOTTOM)), HINT_TEXT_COLOR);
        }

        @Override
        public int painterType() {
            return 1;
        }

        @Override
        public int showWhere() {
            return 1;
        }

        @NonNull
        @Override
        public BubbleMosaicTextDrawer generateTextPainter(@NonNull String id, @NonNull Map<String, ?> referenceValues) {
            // Each call builds a new config, so drawers made by this factory do not share a config
            // object.
            return new BubbleMosaicTextDrawer(this.generateTextConfigParam(id).getTextDrawConfigParam());
        }
    }
}
