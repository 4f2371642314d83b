/*
 * Draws a text sticker with a five-sided filled background that points out to the left, plus a
 * slanted strip at the top-left holding a fixed subtitle. It builds on FourRowTextDrawer.
 * drawBackground paints the main shape first and then the strip and its text, so the strip is
 * drawn over the main shape. Both shapes reuse one Path, one PointF and the inherited background
 * paint, each reset or recoloured before use. The subtitle paint is configured in the constructor
 * and takes the text typeface in updateTextFont. The nested factory registers the text ID and
 * produces drawers with fixed padding.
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

public class IrregularYellowTextDrawer extends FourRowTextDrawer {
  public static final String IRREGULAR_YELLOW_TEXT_ID = "irregular_yellow";
  public static final String TOP_TITLE = "记录世界 记录你";

  public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");

  public static final int[] SLOGAN_CAP_INSETS = new int[]{CommonUtil.dip2px(20),
          CommonUtil.dip2px(6),
          CommonUtil.dip2px(24),
          CommonUtil.dip2px(6)};

  public static final int SLOGAN_TEXT_SIZE = CommonUtil.dip2px(20);

  public Path mPath = new Path();
  public PointF mPointF = new PointF();

  public Paint mSubTitlePaint = new Paint();

  @Override
  public void drawBackground(Canvas canvas, boolean highlight) {
    // save/restore keeps canvas state changes made while drawing the shapes from reaching later
    // drawing.
    canvas.save();

    drawMainBackground(canvas);
    drawDecoration(canvas);

    canvas.restore();
  }

  @Override
  public int getContainerWidth() {
    // The container is never narrower than 206 dp, whatever the parent computes.
    return Math.max(super.getContainerWidth(), CommonUtil.dip2px(206));
  }

  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    this.mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  @Override
  public void updateTextFont(String hintFontRes) {
    super.updateTextFont(hintFontRes);
    // Only the typeface is updated; the subtitle width is measured again on each draw, so nothing
    // cached needs refreshing.
    mSubTitlePaint.setTypeface(mTextPaint.getTypeface());
  }

  private void drawMainBackground(Canvas canvas) {
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    // The first point sits at the vertical middle of the text area, which forms the left-pointing
    // tip.
    mPointF.set(CommonUtil.dip2px(16), mTextDrawConfigParam.getTextPadding().top + getTextAreaHeight() / 2f);
    mPath.moveTo(mPointF.x, mPointF.y);

    mPointF.x += CommonUtil.dip2px(16);
    // The top edge is at 31 dp, matching the 31 in the factory's top padding of 31 + 16, so the
    // text starts 16 above the shape's top.
    mPointF.y = CommonUtil.dip2px(31);
    mPath.lineTo(mPointF.x, mPointF.y);

    // 40 and 16 + 20 match the factory's left padding of 24 + 16 and right padding of 36, so the
    // top edge spans the padded text area.
    mPointF.x = CommonUtil.dip2px(40) + getTextAreaWidth() + CommonUtil.dip2px(16 + 20);
    mPath.lineTo(mPointF.x, mPointF.y);

    // The bottom-right corner is pulled 30 dp to the left, which slants the right side.
    mPointF.x -= CommonUtil.dip2px(30);
    mPointF.y = getContainerHeight();
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = CommonUtil.dip2px(32);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();

    // The shared background paint is recoloured on every call, because drawDecoration sets another
    // colour afterwards.
    mBackGroundPaint.setColor(Color.parseColor("#F1FFF100"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);

    canvas.drawPath(mPath, mBackGroundPaint);
  }

  private void drawDecoration(Canvas canvas) {
    Paint.FontMetrics fontMetrics = mSubTitlePaint.getFontMetrics();
    float height = fontMetrics.descent - fontMetrics.ascent;
    float w = mSubTitlePaint.measureText(TOP_TITLE);

    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    // The strip's left side angles from (0, 18 dp) up to (10 dp, 0), and its lower-left corner is
    // at (10 dp, 36 dp).
    mPointF.set(CommonUtil.dip2px(0), CommonUtil.dip2px(18));
    mPath.moveTo(mPointF.x, mPointF.y);

    mPointF.x += CommonUtil.dip2px(10);
    mPointF.y = 0;
    mPath.lineTo(mPointF.x, mPointF.y);

    // The top edge ends 20 dp past the left edge plus the measured subtitle width, and the 20 dp
    // matches the x where the text is drawn.
    mPointF.x = CommonUtil.dip2px(20) + w;
    mPath.lineTo(mPointF.x, mPointF.y);

    // Moving 20 dp right while dropping 36 dp slants the right end, and the strip ends up 36 dp
    // tall.
    mPointF.x += CommonUtil.dip2px(20);
    mPointF.y += CommonUtil.dip2px(36);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = CommonUtil.dip2px(10);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();

    mBackGroundPaint.setColor(Color.parseColor("#CB000000"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);

    canvas.drawPath(mPath, mBackGroundPaint);

    // The baseline centres the text line in the 36 dp strip, for example a 72 px strip and 50 px
    // text height give a top of 11 px, and the baseline is 11 minus the negative ascent.
    canvas.drawText(TOP_TITLE, CommonUtil.dip2px(20), (CommonUtil.dip2px(36) - height) / 2f - fontMetrics.ascent, mSubTitlePaint);
  }

  /**
   * Private, so drawers come only from the factory; the subtitle paint starts with the default
   * typeface until updateTextFont runs.
   */
  private IrregularYellowTextDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);

    // setFlags replaces every existing flag, so the setters after it add to a known state.
    mSubTitlePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    mSubTitlePaint.setAntiAlias(true);
    mSubTitlePaint.setDither(true);
    mSubTitlePaint.setStrokeJoin(Paint.Join.ROUND);
    mSubTitlePaint.setSubpixelText(true);
    mSubTitlePaint.setTextAlign(Paint.Align.LEFT);
    mSubTitlePaint.setTextSize(SLOGAN_TEXT_SIZE);
    mSubTitlePaint.setColor(Color.WHITE);
    mSubTitlePaint.setTypeface(Typeface.DEFAULT);
    // Letter spacing is only set on API 21 and above, so older devices draw the subtitle narrower
    // than the strip measured for it.
    if (Build.VERSION.SDK_INT >= 21) {
      mSubTitlePaint.setLetterSpacing(0.1f);
    }
  }

  public static class IrregularYellowTextFactory extends EditTextFactory {

    public static final IrregularYellowTextFactory IRREGULAR_YELLOW_TEXT_FACTORY = new IrregularYellowTextFactory();

    /**
     * Adds this factory and the matching feature ID to the two maps, keyed by
     * IRREGULAR_YELLOW_TEXT_ID; lookups by that ID depend on this having run.
     */
    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(IRREGULAR_YELLOW_TEXT_ID, IRREGULAR_YELLOW_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(IRREGULAR_YELLOW_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_IRREGULAR_YELLOW).build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(@NonNull String hintText) {
      // The padding Rect takes its values in left, top, right, bottom order; the sums 24 + 16 and
      // 31 + 16 are the values drawMainBackground mirrors in its outline.
      return EditTextPainterUtils.createFourRowTextConfigParam(336,
              0,
              Color.BLACK,
              R.drawable.edit_irregular_yellow_title,
              IRREGULAR_YELLOW_TEXT_ID,
              new Rect(EditUtils.d2p(24 + 16),
                      EditUtils.d2p(31 + 16),
                      EditUtils.d2p(36),
                      EditUtils.d2p(18)),
              HINT_TEXT_COLOR);
    }

    @NonNull
    @Override
    public IrregularYellowTextDrawer generateTextPainter(@NonNull String hintText,
                                                         @NonNull Map<String, ?> extraParams) {
      // Each call builds a fresh config and a new drawer, so drawers share no path or paint state.
      return new IrregularYellowTextDrawer(generateTextConfigParam(hintText)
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
