/*
 * Draws a nickname sticker with an extruded look. A bordered banner holds the current user's name
 * above a bordered white panel for the edited text, each with slanted offset faces, and columns of
 * dots fill the panel's faces. drawBackground draws the banner, the name, the panel and then calls
 * drawDecoration, all with the inherited background paint, which small helpers restyle by colour
 * and fill or stroke. drawDecoration leaves a dash effect and a thin stroke on that paint, so
 * drawBackground clears both before drawing. getContainerWidth measures the name the same way so
 * the container fits banner or panel, and a nested factory registers the "nickname_white" id and
 * builds drawers from a fixed config.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.TextDrawerUtil;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import java.util.Map;

public class TextNicknameWhiteDrawer extends FourRowTextDrawer {
  public static final String TEXT_NICKNAME_WHITE_ID = "nickname_white";

  /**
   * Reused for the banner rectangle and then for the panel rectangle.
   */
  public RectF mRectF = new RectF();

  public Path mPath = new Path();

  /**
   * Circle of CIRCLE_RADIUS at the origin, built once in the constructor; drawDecoration stamps it
   * as the dot shape.
   */
  public Path mCirclePath = new Path();

  public static final String DECORATION_COLOR_GREY = "#4B4B4B";

  public static final String BANNER_BACKGROUND_ORANGE = "#FF5000";

  public static final int BANNER_HEIGHT = CommonUtil.dip2px(40f);

  public static final int BANNER_TEXT_LEFT_RIGHT_PADDING = CommonUtil.dip2px(12f);

  public static final int BANNER_TEXT_TOP_BOTTOM_MARGIN = CommonUtil.dip2px(8f);

  public static final int BANNER_SHADOW_LENGTH = CommonUtil.dip2px(12f);

  public static final int BANNER_TEXT_SIZE = CommonUtil.dip2px(20f);

  public static final int STROKE_LENGTH = CommonUtil.dip2px(3f);

  public static final int MAIN_TRIANGLE_LENGTH = CommonUtil.dip2px(12f);

  public static final int CIRCLE_MARGIN_TO_BOTTOM = CommonUtil.dip2px(1.5f);

  public static final int CIRCLE_MARGIN_TO_RIGHT = CommonUtil.dip2px(4f);

  public static final int CIRCLE_LEFT_MARGIN = CommonUtil.dip2px(11f);

  public static final int CIRCLE_TOP_MARGIN = CommonUtil.dip2px(6f);

  public static final int CIRCLE_RADIUS = CommonUtil.dip2px(1f);

  /**
   * Half the stroke width. Shapes are inset by it because a stroke is centred on its edge, so
   * otherwise half of each border would fall outside the clip.
   */
  public static final int BORDER_OFFSET = STROKE_LENGTH / 2;

  public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");

  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  @Override
  public void initBackgroundPaint() {
    super.initBackgroundPaint();
    // The banner name's size and typeface live on the background paint, apart from the text paint
    // used for the edited text.
    mBackGroundPaint.setTextSize(BANNER_TEXT_SIZE);
    mBackGroundPaint.setTypeface(Typeface.DEFAULT);
  }

  @Override
  public void drawBackground(Canvas canvas, boolean isSelected) {
    canvas.save();
    // drawDecoration leaves a PathDashPathEffect and a CIRCLE_RADIUS stroke on this shared paint;
    // both are reset here, otherwise every border would be drawn as dots.
    mBackGroundPaint.setPathEffect(null);
    mBackGroundPaint.setStrokeWidth(STROKE_LENGTH);

    mPath.reset();

    String userName = TextDrawerUtil.getUserName(mBackGroundPaint, mTextPaint, QCurrentUser.me().getName());
    // Right edge of the banner including its offset face; e.g. at 1 px per dp, a 100 px name gives
    // 100 + 2 * 12 + 12 = 136.
    float bannerRight = mBackGroundPaint.measureText(userName) + 2 * BANNER_TEXT_LEFT_RIGHT_PADDING + BANNER_SHADOW_LENGTH;
    // Limits this first phase to the banner plus the BANNER_SHADOW_LENGTH band below and right of
    // it.
    canvas.clipRect(0, 0, bannerRight,BANNER_HEIGHT + BANNER_SHADOW_LENGTH);
    setOrangeFillPaint();
    // The same inset rectangle is filled and then stroked, so the black border lies over the fill.
    mRectF.set(BORDER_OFFSET, BORDER_OFFSET, bannerRight - BANNER_SHADOW_LENGTH - BORDER_OFFSET, BANNER_HEIGHT - BORDER_OFFSET);
    canvas.drawRect(mRectF, mBackGroundPaint);
    setBlackStrokePaint();
    canvas.drawRect(mRectF, mBackGroundPaint);

    // draw banner shadow
    mPath.moveTo(0, BANNER_HEIGHT - BORDER_OFFSET);
    // The first contour is a strip under the banner that slopes down-right by
    // BANNER_SHADOW_LENGTH; with the second contour it makes the banner look extruded.
    mPath.lineTo(BANNER_SHADOW_LENGTH + BORDER_OFFSET, BANNER_HEIGHT + BANNER_SHADOW_LENGTH - BORDER_OFFSET);
    mPath.lineTo(bannerRight - BORDER_OFFSET, BANNER_HEIGHT + BANNER_SHADOW_LENGTH -BORDER_OFFSET);
    mPath.lineTo(bannerRight - BANNER_SHADOW_LENGTH - BORDER_OFFSET, BANNER_HEIGHT - BORDER_OFFSET);
    mPath.close();
    // The second contour starts at the banner's bottom-right corner, where the first ended, so the
    // bottom and right faces share that edge.
    mPath.moveTo(bannerRight - BANNER_SHADOW_LENGTH - BORDER_OFFSET, BANNER_HEIGHT - BORDER_OFFSET);
    mPath.lineTo(bannerRight - BORDER_OFFSET, BANNER_HEIGHT + BANNER_SHADOW_LENGTH - BORDER_OFFSET);
    mPath.lineTo(bannerRight - BORDER_OFFSET, BANNER_SHADOW_LENGTH + BORDER_OFFSET);
    mPath.lineTo(bannerRight - BANNER_SHADOW_LENGTH - BORDER_OFFSET, 0);
    mPath.close();
    setOrangeFillPaint();
    canvas.drawPath(mPath, mBackGroundPaint);
    setBlackStrokePaint();
    canvas.drawPath(mPath, mBackGroundPaint);

    // draw text
    mPath.reset();
    setWhiteFillPaint();
    // Same baseline rule as the text paint's: subtracting the negative ascent keeps the glyph tops
    // at the top margin.
    canvas.drawText(userName,
        BANNER_TEXT_LEFT_RIGHT_PADDING, BANNER_TEXT_TOP_BOTTOM_MARGIN - mBackGroundPaint.getFontMetrics().ascent, mBackGroundPaint);

    float areaWidth = getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right;
    float areaHeight = getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom;

    // Ends the banner clip; the panel gets its own clip below.
    canvas.restore();

    // The new clip starts STROKE_LENGTH above BANNER_HEIGHT and at x = BANNER_SHADOW_LENGTH, so
    // the panel's whole top border fits inside it and is drawn over the banner's lower face.
    canvas.save();
    // clip shadow area
    canvas.clipRect(BANNER_SHADOW_LENGTH,   BANNER_HEIGHT - STROKE_LENGTH, getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right, getContainerHeight());

    // draw main white part
    mRectF.set(BANNER_SHADOW_LENGTH + BORDER_OFFSET, BANNER_HEIGHT - BORDER_OFFSET, areaWidth - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET, areaHeight - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    // The panel rectangle stops MAIN_TRIANGLE_LENGTH short of the area's right and bottom edges,
    // which leaves room for its offset faces.
    setWhiteFillPaint();
    canvas.drawRect(mRectF, mBackGroundPaint);
    setBlackStrokePaint();
    canvas.drawRect(mRectF, mBackGroundPaint);

    // Intersects with the clip above, so nothing goes past the padded text area.
    canvas.clipRect(0,   0, areaWidth, areaHeight);
    // draw white main triangle
    mPath.moveTo(BANNER_SHADOW_LENGTH, areaHeight - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    // The first contour is a small triangle that slopes from the panel's bottom-left corner down
    // to the area's bottom edge.
    mPath.lineTo(BANNER_SHADOW_LENGTH + MAIN_TRIANGLE_LENGTH + BORDER_OFFSET, areaHeight);
    mPath.lineTo(BANNER_SHADOW_LENGTH + MAIN_TRIANGLE_LENGTH + BORDER_OFFSET, areaHeight - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    mPath.close();
    // The second contour is an L-shaped band, MAIN_TRIANGLE_LENGTH deep, along the panel's bottom
    // and right edges.
    mPath.moveTo(BANNER_SHADOW_LENGTH + MAIN_TRIANGLE_LENGTH + BORDER_OFFSET, areaHeight - MAIN_TRIANGLE_LENGTH -BORDER_OFFSET);
    mPath.lineTo(BANNER_SHADOW_LENGTH + MAIN_TRIANGLE_LENGTH + BORDER_OFFSET, areaHeight - BORDER_OFFSET);
    mPath.lineTo(areaWidth - BORDER_OFFSET, areaHeight - BORDER_OFFSET);
    mPath.lineTo(areaWidth - BORDER_OFFSET, BANNER_HEIGHT + MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    mPath.lineTo(areaWidth - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET, BANNER_HEIGHT + MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    mPath.lineTo(areaWidth - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET, areaHeight - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    mPath.close();
    // draw decoration main shadow
    mPath.moveTo(areaWidth - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET, BANNER_HEIGHT - STROKE_LENGTH);
    // The third contour is a triangle at the top of the right band, joining it to the banner's
    // lower edge.
    mPath.lineTo(areaWidth - MAIN_TRIANGLE_LENGTH - BORDER_OFFSET, BANNER_HEIGHT + MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    mPath.lineTo(areaWidth - BORDER_OFFSET, BANNER_HEIGHT + MAIN_TRIANGLE_LENGTH - BORDER_OFFSET);
    mPath.close();
    // All three contours are filled white and then stroked black with one call each.
    setWhiteFillPaint();
    canvas.drawPath(mPath, mBackGroundPaint);
    setBlackStrokePaint();
    canvas.drawPath(mPath, mBackGroundPaint);

    canvas.restore();

    // Drawn last, after the clip is restored, so the dots lie over the faces just filled.
    drawDecoration(canvas);
  }

  @Override
  public int getContainerWidth() {
    String userName = TextDrawerUtil.getUserName(mBackGroundPaint, mTextPaint, QCurrentUser.me().getName());

    float bannerWidth = mBackGroundPaint.measureText(userName) + 2 * BANNER_TEXT_LEFT_RIGHT_PADDING + BANNER_SHADOW_LENGTH;
    float textAreaWidth = getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right;

    return (int) Math.max(bannerWidth, textAreaWidth);
  }

  /**
   * Draws vertical lines whose dash effect turns them into columns of dots over the panel's bottom
   * and right faces. It restores the canvas but not the paint, which keeps the dash effect, grey
   * colour and thin stroke.
   */
  private void drawDecoration(Canvas canvas) {
    canvas.save();

    float areaWidth = getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right;
    float areaHeight = getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom;

    // topY and leftToBottomY are the tops of the right and bottom faces; bottomY and rightToLeftX
    // keep the dots inside the border and margins.
    float topY = BANNER_HEIGHT + MAIN_TRIANGLE_LENGTH;
    float leftToBottomY = areaHeight - MAIN_TRIANGLE_LENGTH;
    float bottomY = areaHeight - STROKE_LENGTH - CIRCLE_MARGIN_TO_BOTTOM;
    float rightX = areaWidth - MAIN_TRIANGLE_LENGTH;
    float rightToLeftX = areaWidth - STROKE_LENGTH - CIRCLE_MARGIN_TO_RIGHT;
    float leftX = BANNER_SHADOW_LENGTH + MAIN_TRIANGLE_LENGTH + STROKE_LENGTH;
    mBackGroundPaint.setColor(Color.parseColor(DECORATION_COLOR_GREY));
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
    mBackGroundPaint.setStrokeWidth(CIRCLE_RADIUS);
    // Stamps mCirclePath every CIRCLE_TOP_MARGIN along each line; with TRANSLATE the circle is
    // moved along the line without being rotated.
    PathDashPathEffect pathDashPathEffect = new PathDashPathEffect(mCirclePath,
        CIRCLE_TOP_MARGIN, 0, PathDashPathEffect.Style.TRANSLATE);
    mBackGroundPaint.setPathEffect(pathDashPathEffect);
    // Columns step left by CIRCLE_LEFT_MARGIN plus one circle diameter and stop at leftX. Columns
    // at or right of rightX lie in the right face and run up to topY; the others reach only
    // leftToBottomY. E.g. at 1 px per dp with areaWidth 300: rightX = 288, the column at 293 runs
    // full height and the one at 280 covers only the bottom band.
    for (float i = rightToLeftX; i > leftX; i -= (CIRCLE_LEFT_MARGIN + CIRCLE_RADIUS * 2)) {
      canvas.drawLine(i, bottomY, i, (i >= rightX ? topY : leftToBottomY), mBackGroundPaint);
    }

    canvas.restore();
  }

  private TextNicknameWhiteDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
    // The path effect stamps this shape centred on each dash point.
    mCirclePath.addCircle(0, 0, CIRCLE_RADIUS, Path.Direction.CCW);
  }

  /**
   * Changes colour and style only; the stroke width stays as drawBackground set it.
   */
  private void setBlackStrokePaint() {
    mBackGroundPaint.setColor(Color.BLACK);
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
  }

  private void setOrangeFillPaint() {
    mBackGroundPaint.setColor(Color.parseColor(BANNER_BACKGROUND_ORANGE));
    mBackGroundPaint.setStyle(Paint.Style.FILL);
  }

  private void setWhiteFillPaint() {
    mBackGroundPaint.setColor(Color.WHITE);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
  }

  public static class TextNicknameWhiteFactory extends EditTextFactory {
    public static final TextNicknameWhiteFactory TEXT_NICKNAME_WHITE_FACTORY =
        new TextNicknameWhiteFactory();

    /**
     * Maps the text id both to this factory and to its draft FeatureId; this must run before
     * either map is queried for this id.
     */
    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap()
          .put(
              TEXT_NICKNAME_WHITE_ID,
              TextNicknameWhiteFactory.TEXT_NICKNAME_WHITE_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(
          TEXT_NICKNAME_WHITE_ID,
         FeatureId.newBuilder()
             .setInternal(InternalFeatureId.TEXT_NICKNAME_WHITE)
             .build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      // Every argument is fixed, so each call gives an equal config whatever textId is passed.
      TextConfigParam textConfigParam =
          EditTextPainterUtils.createFourRowTextConfigParam(
              308f,
              0,
              Color.BLACK,
              R.drawable.edit_nickname_white_title,
              TEXT_NICKNAME_WHITE_ID,
              new Rect(
                  CommonUtil.dip2px(28f),
                  CommonUtil.dip2px(53f),
                  CommonUtil.dip2px(28f),
                  CommonUtil.dip2px(28f)),
              HINT_TEXT_COLOR);
      return textConfigParam;
    }

    @Override
    @NonNull
    public TextNicknameWhiteDrawer generateTextPainter(
        @NonNull String textId, @NonNull Map<String, ?> extraParams) {
      TextConfigParam textConfigParam = generateTextConfigParam(textId);
      // A new drawer on each call, each with its own paths and rectangle.
      return new TextNicknameWhiteDrawer(textConfigParam.getTextDrawConfigParam());
    }

    @Override
    public int showWhere() {
      return 1;
    }

    @Override
    public int painterType() {
      return 1;
    }
  }
}
