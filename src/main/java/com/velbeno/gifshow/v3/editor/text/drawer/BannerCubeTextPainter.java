/*
 * Draws a text sticker, registered as "cube_text1", that puts the user's text inside a pseudo-3D
 * white box and draws a smaller orange box above it carrying a fixed white slogan. The nested
 * factory registers the id in init() and builds one fixed TextConfigParam, from which it creates
 * painters. A second paint, mSloganPaint, draws the box fills, black outlines and slogan. Its
 * typeface follows the main text paint through updateTextFont. Its style, colour and stroke width
 * are switched during drawBackground and end each call as white FILL with STROKE_WIDTH.
 * getContainerWidth widens the container so the slogan box always fits.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.decoration.widget.BaseDrawer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import java.util.Map;

public class BannerCubeTextPainter extends FourRowTextDrawer {
    public static final String BANNER_CUBE_TEXT_ID = "cube_text1";
    public static final int SLOGAN_TEXT_SiZE = CommonUtil.dip2px(20);
    public static final int STROKE_WIDTH = CommonUtil.dip2px(1.5f);

    public static final int SLOGAN_LEFT_RIGHT_PADDING = CommonUtil.dip2px(15);
    public static final int LEFT_CUBE_MARGIN = CommonUtil.dip2px(13);
    public Paint mSloganPaint = new Paint();

    public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");
    /**
     * Added to the inherited container height in getContainerHeight.
     */
    public static final int EMOJI_HEIGHT_EXTRA = CommonUtil.dip2px(5);

    public static class BannerCubeTextFactory extends EditTextFactory {

        public static BannerCubeTextFactory BANNER_CUBE_TEXT_FACTORY = new BannerCubeTextFactory();

        /**
         * Puts the shared factory and its feature id under the same text id; calling it again
         * replaces both entries with equal values.
         */
        public static void init() {
            EditTextManager.getTextIdEditTextFactoryMap()
                .put(BANNER_CUBE_TEXT_ID, BANNER_CUBE_TEXT_FACTORY);
            TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(BANNER_CUBE_TEXT_ID,
                FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_CUBE).build());
        }

        @Override
        public int showWhere() {
            return 17;
        }

        @Override
        public TextConfigParam generateTextConfigParam(String textId) {
            // textId is not used, so every call returns a new param object with the same fixed
            // values; the text alignment passed is RIGHT, matching the slogan paint.
            return new TextConfigParam(
                    (int) -BaseDrawer.DRAWER_LIMIT_AREA_WIDTH,
                    (int) -BaseDrawer.DRAWER_LIMIT_AREA_WIDTH,
                    1,
                    true,
                    showWhere(),
                    BANNER_CUBE_TEXT_ID,
                    R.drawable.cube_text1_thumb,
                    0,
                    new TextDrawConfigParam(Color.BLACK,
                            CommonUtil.dip2px(30),
                            0,
                            CommonUtil.dimen(R.dimen.bubble_edit_cube_text_banner_max_width),
                            CommonUtil.dip2px(140),

                            Paint.Align.RIGHT.ordinal(),
                            new Rect(CommonUtil.dip2px(29.25f),
                                    CommonUtil.dip2px(63.5f),
                                    CommonUtil.dip2px(16.25f),
                                    CommonUtil.dip2px(14.25f)),
                            4,
                            40,
                            CommonUtil.string(R.string.edit_bubble_enter_text_tips),
                            0,
                            0,
                            0,
                            "",
                            "",
                            "",
                            "",
                            true,
                            0,
                            HINT_TEXT_COLOR));
        }

        @Override
        public int painterType() {
            return 3;
        }

        @Override
        public BaseTextDrawer generateTextPainter(String textId, Map<String, ?> map) {
            // The map argument is ignored; the painter is built only from the fixed config.
            return new BannerCubeTextPainter(generateTextConfigParam(textId).getTextDrawConfigParam());
        }
    }

    /**
     * Private, so instances are created only through the nested factory.
     */
    private BannerCubeTextPainter(TextDrawConfigParam param) {
        super(param);
        mSloganPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
        mSloganPaint.setAntiAlias(true);
        mSloganPaint.setDither(true);
        mSloganPaint.setStrokeJoin(Paint.Join.ROUND);
        mSloganPaint.setSubpixelText(true);

        mSloganPaint.setTextAlign(Paint.Align.RIGHT);
        mSloganPaint.setTextSize(SLOGAN_TEXT_SiZE);
        mSloganPaint.setColor(Color.WHITE);
        mSloganPaint.setStrokeWidth(STROKE_WIDTH);
    }

    @Override
    public void updateTextFont(String fontName) {
        // The slogan width measured in getContainerWidth depends on this typeface, so a font
        // change can also change the container width.
        super.updateTextFont(fontName);
        //这个控件属于两个画笔，都需要同步字体变化
        mSloganPaint.setTypeface(mTextPaint.getTypeface());
    }

    @Override
    public void drawBackground(Canvas canvas, boolean targetExpandClicked) {
        canvas.save();
        // Vertical depth of the cube faces; the left and top faces are drawn shifted up by this
        // amount and left by leftCubeMargin.
        int topBottomPadding = CommonUtil.dip2px(12);
        int leftCubeMargin = LEFT_CUBE_MARGIN;
        int leftRightPadding = SLOGAN_LEFT_RIGHT_PADDING;
        // Top edge of the front face; the orange box fills the band between metaTopLineY and this
        // line.
        int top = CommonUtil.dip2px(48.25f);

        String sloganText = "记录世界  记录你";
        // Despite the name, this is the full width of the orange box: the slogan's measured width
        // plus padding on both sides.
        int slogan_leftRightPadding = SLOGAN_LEFT_RIGHT_PADDING * 2 + (int)mSloganPaint.measureText(sloganText);
        float textAreaWidth = getTextAreaWidth();
        float textAreaHeight = getTextAreaHeight();
        mSloganPaint.setStyle(Paint.Style.FILL);


        Path path = new Path();
        //画主体部分
        float leftLineX  = getContainerWidth() - textAreaWidth - SLOGAN_LEFT_RIGHT_PADDING * 2 - STROKE_WIDTH / 2f;
        float topLineY = top + STROKE_WIDTH / 2f;
        path.moveTo(leftLineX, topLineY);//起点
        path.lineTo(leftLineX, topLineY + textAreaHeight + leftCubeMargin * 2);
        path.lineTo(getContainerWidth() - STROKE_WIDTH / 2f, topLineY + textAreaHeight + leftCubeMargin * 2);
        path.lineTo(getContainerWidth() - STROKE_WIDTH / 2f, topLineY);

        // Second contour: the left side face, a parallelogram from the front face's left edge
        // shifted left and up by the depth offsets.
        path.moveTo(leftLineX, topLineY);
        path.lineTo(leftLineX - leftCubeMargin,
            topLineY - topBottomPadding);
        path.lineTo(leftLineX - leftCubeMargin, topLineY + textAreaHeight + leftCubeMargin * 2 - topBottomPadding);
        path.lineTo(leftLineX,
            topLineY + textAreaHeight + leftCubeMargin * 2);

        // Third contour: the top face, joining the front top edge to its shifted copy; close()
        // closes only this last contour.
        path.moveTo(leftLineX, topLineY);
        path.lineTo(leftLineX - leftCubeMargin, topLineY - topBottomPadding);
        path.lineTo(getContainerWidth() - leftCubeMargin - STROKE_WIDTH / 2f, topLineY - topBottomPadding);
        path.lineTo(getContainerWidth() - STROKE_WIDTH / 2f, topLineY);
        path.close();

        // Fill uses the paint's current colour, which is white both after construction and at the
        // end of every call, so the front face is white.
        canvas.drawPath(path, mSloganPaint);
        mSloganPaint.setStyle(Paint.Style.STROKE);
        mSloganPaint.setColor(Color.BLACK);
        // The same path is stroked in black over the fill, giving the outlines.
        canvas.drawPath(path, mSloganPaint);

        // The Path object is reused for the orange box.
        path.reset();
        //画右上方的一块本体
        float metaLeftLineX = getContainerWidth() - slogan_leftRightPadding - STROKE_WIDTH / 2f;
        // The box's top face runs from here up to y = stroke/2, so its depth equals
        // topBottomPadding, matching the lower cube.
        float metaTopLineY = topBottomPadding + STROKE_WIDTH / 2f;
        path.moveTo(metaLeftLineX, metaTopLineY);//左上角点
        path.lineTo(metaLeftLineX, topLineY);
        path.lineTo(getContainerWidth() - STROKE_WIDTH / 2f, topLineY);
        path.lineTo(getContainerWidth() - STROKE_WIDTH / 2f, metaTopLineY);

        path.moveTo(metaLeftLineX, metaTopLineY);
        path.lineTo(metaLeftLineX - leftCubeMargin, STROKE_WIDTH / 2f);
        path.lineTo(metaLeftLineX - leftCubeMargin, topLineY - topBottomPadding);
        path.lineTo(metaLeftLineX, topLineY);

        path.moveTo(metaLeftLineX, metaTopLineY);
        path.lineTo(getContainerWidth() - STROKE_WIDTH / 2f, metaTopLineY);
        path.lineTo(getContainerWidth() - STROKE_WIDTH / 2f - leftCubeMargin, STROKE_WIDTH / 2f);
        path.lineTo(metaLeftLineX - leftCubeMargin, STROKE_WIDTH / 2f);
        path.close();

        mSloganPaint.setColor(Color.parseColor("#ff8000"));
        mSloganPaint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, mSloganPaint);
        mSloganPaint.setColor(Color.BLACK);
        mSloganPaint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, mSloganPaint);

        //画文字
        mSloganPaint.setColor(Color.WHITE);
        mSloganPaint.setStyle(Paint.Style.FILL);
        // Stroke width is zeroed for the filled text and restored below, so the next call's
        // outlines again use STROKE_WIDTH.
        mSloganPaint.setStrokeWidth(0);

        float descent = mSloganPaint.getFontMetrics().descent;
        float ascent = mSloganPaint.getFontMetrics().ascent;
        // With RIGHT alignment, x is the slogan's right edge; the baseline centres the text
        // between metaTopLineY and topLineY, e.g. 13 and 50 with descent-ascent 20 and ascent -16
        // give (63-20)/2+16 = 37.5, so the glyphs span 21.5 to 41.5, centred on 31.5.
        canvas.drawText("记录世界  记录你", getContainerWidth() - STROKE_WIDTH / 2f - SLOGAN_LEFT_RIGHT_PADDING,
                (topLineY + metaTopLineY - (descent - ascent)) / 2f - ascent,
                mSloganPaint);

        mSloganPaint.setStrokeWidth(STROKE_WIDTH);

        canvas.restore();
    }

    @Override
    public int getContainerHeight() {
        return super.getContainerHeight() + EMOJI_HEIGHT_EXTRA;
    }

    @Override
    public void limitAllowedLineSize(float size) {}

    @Override
    public int getContainerWidth() {
        // The minimum covers the orange box, its left depth offset and one stroke, e.g. a 150 px
        // slogan with 15 px padding, a 13 px margin and a 2 px stroke needs 150+30+13+2 = 195 px.
        return Math.max(super.getContainerWidth(), (int)mSloganPaint.measureText("记录世界  记录你") + SLOGAN_LEFT_RIGHT_PADDING * 2 + LEFT_CUBE_MARGIN + STROKE_WIDTH);
    }
}
