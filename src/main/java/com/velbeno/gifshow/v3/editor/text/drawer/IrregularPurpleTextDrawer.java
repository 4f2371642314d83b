/*
 * Draws a text sticker whose background is a slanted filled quadrilateral behind the text, with a
 * trapezoid strip carrying a fixed slogan overlapping its top-left corner. It builds on
 * FourRowTextDrawer. drawBackground paints the main shape first and then the strip and slogan, so
 * the strip lands on top. Both shapes reuse one Path, one PointF and the inherited background
 * paint, and each draw step resets or recolours them before use. The cached slogan width sloganW
 * is set in the constructor and again in updateTextFont, and getContainerWidth reads it to keep
 * the container wide enough for the slogan. The nested factory registers the text ID and builds
 * new drawers.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;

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

public class IrregularPurpleTextDrawer extends FourRowTextDrawer {
  public static final String IRREGULAR_PURPLE_TEXT_ID = "slogan_violet";
  public static final String TOP_TITLE = "记录世界 记录你";

  public static final int CONTAINER_MAX_WIDTH = 300;

  public static final int SLOGAN_TEXT_SIZE = CommonUtil.dip2px(20);
  public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");

  public static final int TEXT_PADDING_TOP = 46;
  public static final int TEXT_PADDING_RIGHT = 24;
  public static final int TEXT_PADDING_BOTTOM = 16;
  public static final int TEXT_PADDING_LEFT = 24;

  public static final int BACKGROUND_LEFT_PADDING = CommonUtil.dip2px(7);
  public static final int BACKGROUND_TOP_PADDING = CommonUtil.dip2px(30);

  public static final int SLOGAN_MARGIN_LEFT = CommonUtil.dip2px(20);
  public static final int SLOGAN_PADDING_LEFT = CommonUtil.dip2px(10);
  public static final int SLOGAN_PADDING_TOP = CommonUtil.dip2px(7);
  public static final int SLOGAN_SLASH_WIDTH = CommonUtil.dip2px(4);
  public static final int SLOGAN_TEXT_MARGIN_LEFT = CommonUtil.dip2px(28);

  public Path mPath = new Path();
  public PointF mPointF = new PointF();

  public Paint mSloganPaint = new Paint();

  /**
   * Width of TOP_TITLE measured with mSloganPaint; it must be re-measured whenever that paint's
   * typeface changes, or getContainerWidth will use a stale value.
   */
  public float sloganW;

  @Override
  public void drawBackground(Canvas canvas, boolean highlight) {
    // save/restore keeps any canvas state changed while drawing the two shapes from reaching later
    // drawing.
    canvas.save();

    drawMainBackground(canvas);
    drawDecoration(canvas);

    canvas.restore();
  }

  @Override
  public int getContainerWidth() {
    // Widens the container to fit the slogan plus a left margin on each side, for example with a
    // 40 px margin and sloganW of 200.5 the bound is ceil(80 + 200.5) = 281, used only if the
    // parent's width is smaller.
    return Math.max(super.getContainerWidth(), (int) Math.ceil(SLOGAN_MARGIN_LEFT * 2
            + sloganW));
  }

  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    this.mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  @Override
  public void updateTextFont(String hintFontRes) {
    super.updateTextFont(hintFontRes);
    // The slogan follows the text font, so its width is measured again right after the typeface
    // changes.
    mSloganPaint.setTypeface(mTextPaint.getTypeface());
    sloganW = mSloganPaint.measureText(TOP_TITLE);
  }

  private void initSloganPaint() {
    // setFlags replaces every existing flag, so it runs before the single-property setters that
    // follow.
    mSloganPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG
            | Paint.DITHER_FLAG);
    mSloganPaint.setAntiAlias(true);
    mSloganPaint.setDither(true);
    mSloganPaint.setStrokeJoin(Paint.Join.ROUND);
    mSloganPaint.setSubpixelText(true);
    mSloganPaint.setTextAlign(Paint.Align.LEFT);
    mSloganPaint.setTextSize(SLOGAN_TEXT_SIZE);
    mSloganPaint.setColor(Color.BLACK);
    mSloganPaint.setTypeface(Typeface.DEFAULT);
    // Letter spacing is only set on API 21 and above, so older devices measure and draw the slogan
    // narrower.
    if (Build.VERSION.SDK_INT >= 21) {
      mSloganPaint.setLetterSpacing(0.1f);
    }
  }

  private void drawMainBackground(Canvas canvas) {
    // The shared path may still hold the previous shape, so it is cleared first.
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    mPointF.set(BACKGROUND_LEFT_PADDING, BACKGROUND_TOP_PADDING);
    mPath.moveTo(mPointF.x, mPointF.y);

    // The top edge runs to the full padded text width, so the shape's right side lines up with the
    // right padding.
    mPointF.x = mTextDrawConfigParam.getTextPadding().left
            + mTextDrawConfigParam.getTextPadding().right + getTextAreaWidth();
    mPath.lineTo(mPointF.x, mPointF.y);

    // Shifting the bottom-right corner left by the same amount that the top-left corner is
    // indented keeps the left and right sides parallel, which gives the slant.
    mPointF.x -= BACKGROUND_LEFT_PADDING;
    mPointF.y = mTextDrawConfigParam.getTextPadding().top
            + mTextDrawConfigParam.getTextPadding().bottom + getTextAreaHeight();
    mPath.lineTo(mPointF.x, mPointF.y);

    // The bottom edge starts at x 0 while the top starts at BACKGROUND_LEFT_PADDING, and the top
    // starts BACKGROUND_TOP_PADDING down, which leaves room above for the slogan strip.
    mPointF.x = 0;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();

    // The shared background paint is recoloured on every call, because drawDecoration changes it
    // afterwards.
    mBackGroundPaint.setColor(Color.parseColor("#FF7274E5"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);

    canvas.drawPath(mPath, mBackGroundPaint);
  }

  private void drawDecoration(Canvas canvas) {
    Paint.FontMetrics fontMetrics = mSloganPaint.getFontMetrics();
    float height = fontMetrics.descent - fontMetrics.ascent;
    // Measured here from the live paint instead of using sloganW, so the strip matches the paint's
    // current state at draw time.
    float w = mSloganPaint.measureText(TOP_TITLE);

    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    mPointF.set(SLOGAN_MARGIN_LEFT, 0);
    mPath.moveTo(mPointF.x, mPointF.y);

    // The top edge covers the text width plus padding on both sides.
    mPointF.x = SLOGAN_MARGIN_LEFT
            + SLOGAN_PADDING_LEFT * 2
            + w;
    mPath.lineTo(mPointF.x, mPointF.y);

    // Both lower corners move left by SLOGAN_SLASH_WIDTH, which slants the strip's ends the same
    // way as the main shape.
    mPointF.x -= SLOGAN_SLASH_WIDTH;
    // The strip is one line of slogan text tall plus top padding above and below.
    mPointF.y = SLOGAN_PADDING_TOP * 2 + height;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = SLOGAN_MARGIN_LEFT
            - SLOGAN_SLASH_WIDTH;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();

    mBackGroundPaint.setColor(Color.parseColor("#FFFFE000"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);

    canvas.drawPath(mPath, mBackGroundPaint);

    // ascent is negative, so subtracting it places the text's top at SLOGAN_PADDING_TOP inside the
    // strip.
    canvas.drawText(TOP_TITLE, SLOGAN_TEXT_MARGIN_LEFT, SLOGAN_PADDING_TOP - fontMetrics.ascent, mSloganPaint);
  }

  /**
   * Private, so instances come only from the factory; the slogan paint is configured before
   * sloganW is first measured.
   */
  private IrregularPurpleTextDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
    initSloganPaint();

    sloganW = mSloganPaint.measureText(TOP_TITLE);
  }

  public static class IrregularPurpleTextFactory extends EditTextFactory {

    public static final IrregularPurpleTextFactory IRREGULAR_PURPLE_TEXT_FACTORY = new IrregularPurpleTextFactory();

    /**
     * Adds this factory and the matching feature ID to the two maps, keyed by
     * IRREGULAR_PURPLE_TEXT_ID; lookups by that ID depend on this having run.
     */
    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(IRREGULAR_PURPLE_TEXT_ID, IRREGULAR_PURPLE_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(IRREGULAR_PURPLE_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_SLOGAN_VIOLET).build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(@NonNull String hintText) {
      // The padding Rect takes its values in left, top, right, bottom order, each converted by
      // EditUtils.d2p; the large top padding leaves space for the slogan strip above the text.
      return EditTextPainterUtils.createFourRowTextConfigParam(CONTAINER_MAX_WIDTH,
              0,
              Color.WHITE,
              R.drawable.edit_cover_slogan_violet,
              IRREGULAR_PURPLE_TEXT_ID,
              new Rect(EditUtils.d2p(TEXT_PADDING_LEFT),
                      EditUtils.d2p(TEXT_PADDING_TOP),
                      EditUtils.d2p(TEXT_PADDING_RIGHT),
                      EditUtils.d2p(TEXT_PADDING_BOTTOM)),
              HINT_TEXT_COLOR);
    }

    @NonNull
    @Override
    public IrregularPurpleTextDrawer generateTextPainter(@NonNull String hintText,
                                                         @NonNull Map<String, ?> extraParams) {
      // Each call builds a fresh config and a new drawer, so drawers share no path or paint state.
      return new IrregularPurpleTextDrawer(generateTextConfigParam(hintText)
              .getTextDrawConfigParam());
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
