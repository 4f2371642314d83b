/*
 * Draws a white note card behind the four-row parent's text: a panel with notched corners, black
 * outlines, an inner frame, edge rules and small squares on the container corners. drawBackground
 * draws the panel and its lines first, then the corner squares. Both steps share mBackGroundPaint
 * for white fills and mPaint for black strokes. Each coordinate comes from a dp offset and the
 * container size reported by the parent. The nested factory supplies 31 dp padding on each side, a
 * 326 maximum width and the hint colour, and registers itself under the note_white id.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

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

public class NoteWhiteTextDrawer extends FourRowTextDrawer {
  public static final String NOTE_WHITE_TEXT_TEXT_ID = "note_white";
  public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");

  /**
   * Reused by each draw: the path is reset before use, and mRectF is overwritten for each shape.
   */
  public Path mPath = new Path();
  public RectF mRectF = new RectF();
  public PointF mPointF = new PointF();
  /**
   * Black stroke paint for all outlines and lines. Its width changes mid-draw and is then
   * restored.
   */
  public Paint mPaint = new Paint();

  @Override
  public void drawBackground(Canvas canvas, boolean showBackground) {
    // Order matters: drawDecoration fills its squares with mBackGroundPaint as drawMainBackground
    // left it, white and set to fill.
    canvas.save();
    drawMainBackground(canvas);
    drawDecoration(canvas);
    canvas.restore();
  }

  private void drawDecoration(Canvas canvas) {
    // Each 8 dp square sits on a container corner over the panel's notch, filled white and then
    // outlined in black.
    mRectF.set(0, 0, CommonUtil.dip2px(8), CommonUtil.dip2px(8));
    canvas.drawRect(mRectF, mBackGroundPaint);
    canvas.drawRect(mRectF, mPaint);

    mRectF.set(
        getContainerWidth() - CommonUtil.dip2px(8),
        0,
        getContainerWidth(),
        CommonUtil.dip2px(8));
    canvas.drawRect(mRectF, mBackGroundPaint);
    canvas.drawRect(mRectF, mPaint);

    mRectF.set(
        0,
        getContainerHeight() - CommonUtil.dip2px(8),
        CommonUtil.dip2px(8),
        getContainerHeight());
    canvas.drawRect(mRectF, mBackGroundPaint);
    canvas.drawRect(mRectF, mPaint);

    mRectF.set(
        getContainerWidth() - CommonUtil.dip2px(8),
        getContainerHeight() - CommonUtil.dip2px(8),
        getContainerWidth(),
        getContainerHeight());
    canvas.drawRect(mRectF, mBackGroundPaint);
    canvas.drawRect(mRectF, mPaint);
  }

  private void drawMainBackground(Canvas canvas) {
    // Outline of a panel inset 5 dp with a 6 dp square notch at each corner. For example, the
    // top-left notch runs from (5, 11) right to (11, 11) and up to (11, 5), and the outline then
    // continues along the top edge.
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    mPointF.set(CommonUtil.dip2px(5), CommonUtil.dip2px(11));
    mPath.moveTo(mPointF.x, mPointF.y);

    mPointF.x += CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y -= CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = getContainerWidth() - CommonUtil.dip2px(11);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y += CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x += CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    // Runs down the right side to 11 dp above the bottom; the bottom notches mirror the top ones.
    mPointF.y = getContainerHeight() - CommonUtil.dip2px(11);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x -= CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y += CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = CommonUtil.dip2px(11);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y -= CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x -= CommonUtil.dip2px(6);
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();
    mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_white));
    mBackGroundPaint.setStyle(Paint.Style.FILL);

    // Fill first, then outline, so the black stroke stays on top of the white.
    canvas.drawPath(mPath, mBackGroundPaint);
    canvas.drawPath(mPath, mPaint);

    // Inner frame inset 15 dp on every side, stroked only.
    mRectF.set(
        CommonUtil.dip2px(15),
        CommonUtil.dip2px(15),
        getContainerWidth() - CommonUtil.dip2px(15),
        getContainerHeight() - CommonUtil.dip2px(15));
    canvas.drawRect(mRectF, mPaint);

    // Rules are drawn 1 dp wide and 10 dp in from each edge, between the 5 dp outline and the 15
    // dp frame. They stop 21 dp from the ends, clear of the 5 to 11 dp notches.
    mPaint.setStrokeWidth(EditUtils.d2p(1.0f));
    canvas.drawLine(
        CommonUtil.dip2px(21),
        CommonUtil.dip2px(10),
        getContainerWidth() - CommonUtil.dip2px(21),
        CommonUtil.dip2px(10),
        mPaint);
    canvas.drawLine(
        CommonUtil.dip2px(21),
        getContainerHeight() - CommonUtil.dip2px(10),
        getContainerWidth() - CommonUtil.dip2px(21),
        getContainerHeight() - CommonUtil.dip2px(10),
        mPaint);
    canvas.drawLine(
        CommonUtil.dip2px(10),
        CommonUtil.dip2px(21),
        CommonUtil.dip2px(10),
        getContainerHeight() - CommonUtil.dip2px(21),
        mPaint);
    canvas.drawLine(
        getContainerWidth() - CommonUtil.dip2px(10),
        CommonUtil.dip2px(21),
        getContainerWidth() - CommonUtil.dip2px(10),
        getContainerHeight() - CommonUtil.dip2px(21),
        mPaint);
    // Returns to 2 dp for the corner squares and the next draw.
    mPaint.setStrokeWidth(EditUtils.d2p(2.0f));
  }

  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    // Uses the typeface from AdvEditUtil.getHanSansBold() for the main text in place of the
    // parent's.
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  private NoteWhiteTextDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
    mPaint.setColor(CommonUtil.color(R.color.p_color_black));
    // Stroke style makes every mPaint draw an outline; the starting width is 2 dp.
    mPaint.setStyle(Paint.Style.STROKE);
    mPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    mPaint.setAntiAlias(true);
    mPaint.setDither(true);
    mPaint.setSubpixelText(true);
    mPaint.setStrokeWidth(CommonUtil.dip2px(2));
  }

  public static class NoteWhiteTextFactory extends EditTextFactory {
    public static final NoteWhiteTextFactory NOTE_WHITE_TEXT_FACTORY =
        new NoteWhiteTextFactory();

    @NonNull
    @Override
    public NoteWhiteTextDrawer generateTextPainter(
            @NonNull String textId, @NonNull Map<String, ?> extraParams) {
      return new NoteWhiteTextDrawer(
              generateTextConfigParam(textId).getTextDrawConfigParam());
    }

    @Override
    public TextConfigParam generateTextConfigParam(@NonNull final String textId) {
      // Equal 31 dp padding keeps the text inside the 15 dp inner frame; Rect takes left, top,
      // right and bottom.
      Rect textPadding =
          new Rect(
              EditUtils.d2p(31),
              EditUtils.d2p(31),
              EditUtils.d2p(31),
              EditUtils.d2p(31));
      return EditTextPainterUtils.createFourRowTextConfigParam(
          326,
          Color.TRANSPARENT,
          Color.BLACK,
          R.drawable.edit_note_white_title,
          NOTE_WHITE_TEXT_TEXT_ID,
          textPadding,
          HINT_TEXT_COLOR);
    }

    public static void init() {
      // Maps the id to this factory and to the TEXT_NOTE_WHITE feature id, so both lookups resolve
      // once init has run.
      EditTextManager.getTextIdEditTextFactoryMap()
          .put(NOTE_WHITE_TEXT_TEXT_ID, NOTE_WHITE_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(NOTE_WHITE_TEXT_TEXT_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_NOTE_WHITE).build());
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
