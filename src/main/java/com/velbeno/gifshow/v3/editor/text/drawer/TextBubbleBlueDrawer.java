/*
 * Draws the "bubble blue" text style as a vector speech bubble: a pink bevelled shadow along the
 * left and top, a blue body with a tail at its bottom left, and a white outline. The file also
 * holds the factory that registers the style and builds its drawer. drawBackground paints the
 * three layers in that order with one shared Path and Paint, and each later layer covers part of
 * the one before. All geometry comes from the container's width and height and four dp constants.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;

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

public class TextBubbleBlueDrawer extends FourRowTextDrawer {

  public static final String TEXT_BUBBLE_BLUE_ID = "bubble_blue";
  /**
   * Offset of the body from the container's top and left edges; the shadow fills this band.
   */
  public static final int BUBBLE_SHADOW_LENGTH = CommonUtil.dip2px(12);
  /**
   * The flat bottom of the body sits this far above the container bottom, while the tail tip
   * reaches the bottom itself.
   */
  public static final int BUBBLE_TRIANGLE_HEIGHT = CommonUtil.dip2px(20);
  public static final int BUBBLE_TRIANGLE_WIDTH = CommonUtil.dip2px(28);
  public static final int STROKE_LENGTH = CommonUtil.dip2px(3);
  /**
   * The text colour #003A4E at alpha 0x33, about 20% opacity.
   */
  public static final int HINT_TEXT_COLOR = Color.parseColor("#33003A4E");
  public Path mPath = new Path();
  public Rect mClipRect = new Rect();

  public static class TextBubbleBlueFactory extends EditTextFactory {
    public static final TextBubbleBlueFactory TEXT_BUBBLE_BLUE_TEXT_FACTORY = new TextBubbleBlueFactory();

    @Override
    public int showWhere() {
      return 1;
    }

    @Override
    public int painterType() {
      return 1;
    }

    public static void init() {
      // Puts the id into both maps; until this runs, the style can't be found by its id.
      EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_BUBBLE_BLUE_ID, TEXT_BUBBLE_BLUE_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_BUBBLE_BLUE_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BUBBLE_BLUE).build());
    }

    @NonNull
    @Override
    public TextBubbleBlueDrawer generateTextPainter(
        @NonNull String textId, @NonNull Map<String, ?> jsonParams) {
      TextConfigParam param = generateTextConfigParam(textId);
      return new TextBubbleBlueDrawer(param.getTextDrawConfigParam());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String textId) {
      // textId is not read, so every call returns the same config.
      return EditTextPainterUtils.createFourRowTextConfigParam(296, 0,
          Color.parseColor("#FF003A4E"),
          R.drawable.edit_bubble_blue_title, TEXT_BUBBLE_BLUE_ID,
          new Rect(EditUtils.d2p(28), EditUtils.d2p(28), EditUtils.d2p(16), EditUtils.d2p(36)),
          HINT_TEXT_COLOR);
    }
  }

  @Override
  public void drawBackground(Canvas canvas, boolean isSelected) {
    canvas.save();
    // pink shadow along the left and top edges
    mPath.reset();
    // FILL is set here because the previous call left the shared paint in STROKE style.
    mBackGroundPaint.setColor(Color.parseColor("#FBBDD8"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    // Let S be BUBBLE_SHADOW_LENGTH and W and H the container size. The path runs (0,0), (0,H-S),
    // bevel to (S,H), up to (S,S), across to (W,S), bevel to (W-S,0). This makes an L-shaped band
    // whose inner corner meets the body's top left.
    mPath.moveTo(0, 0);
    mPath.lineTo(0, getContainerHeight() - BUBBLE_SHADOW_LENGTH);
    mPath.lineTo(BUBBLE_SHADOW_LENGTH, getContainerHeight());
    mPath.lineTo(BUBBLE_SHADOW_LENGTH, BUBBLE_SHADOW_LENGTH);
    mPath.lineTo(getContainerWidth(), BUBBLE_SHADOW_LENGTH);
    mPath.lineTo(getContainerWidth() - BUBBLE_SHADOW_LENGTH, 0);
    mPath.close();
    canvas.drawPath(mPath, mBackGroundPaint);
    mPath.reset();

    // blue bubble body with the tail at the bottom left
    mBackGroundPaint.setColor(Color.parseColor("#B9EDFF"));
    // Body path: from (S,S) down to the tail tip at (S,H), then to (S+28dp, H-20dp), across to W
    // and up to S. For example, with a 200 px tall container at 3x density, the flat bottom lies
    // at 140 px and the tip at 200 px.
    mPath.moveTo(BUBBLE_SHADOW_LENGTH, BUBBLE_SHADOW_LENGTH);
    mPath.lineTo(BUBBLE_SHADOW_LENGTH, getContainerHeight());
    mPath.lineTo(BUBBLE_SHADOW_LENGTH + BUBBLE_TRIANGLE_WIDTH,
        getContainerHeight() - BUBBLE_TRIANGLE_HEIGHT);
    mPath.lineTo(getContainerWidth(), getContainerHeight() - BUBBLE_TRIANGLE_HEIGHT);
    mPath.lineTo(getContainerWidth(), BUBBLE_SHADOW_LENGTH);
    mPath.close();
    canvas.drawPath(mPath, mBackGroundPaint);
    mPath.reset();

    // white outline of the bubble body
    mClipRect.set(0, 0, getContainerWidth(), getContainerHeight());
    // Clips to the container so the half of each stroke that falls past its edges is cut off
    // rather than drawn outside.
    canvas.clipRect(mClipRect);
    mBackGroundPaint.setColor(Color.WHITE);
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
    mBackGroundPaint.setStrokeWidth(STROKE_LENGTH);
    // Diagonal from the container corner to the body's top-left corner, the line where the two
    // bevels meet.
    canvas.drawLine(0, 0, BUBBLE_SHADOW_LENGTH + STROKE_LENGTH / 2,
        BUBBLE_SHADOW_LENGTH + STROKE_LENGTH / 2, mBackGroundPaint);
    // Points are moved in by half the stroke so the outline lies inside the body. STROKE_LENGTH /
    // 2 is integer division, so a 9 px stroke gives 4.
    mPath.moveTo(BUBBLE_SHADOW_LENGTH + STROKE_LENGTH / 2,
        BUBBLE_SHADOW_LENGTH + STROKE_LENGTH / 2);
    mPath.lineTo(BUBBLE_SHADOW_LENGTH + STROKE_LENGTH / 2,
        getContainerHeight() - STROKE_LENGTH);
    mPath.lineTo(BUBBLE_SHADOW_LENGTH + BUBBLE_TRIANGLE_WIDTH + STROKE_LENGTH / 2,
        getContainerHeight() - BUBBLE_TRIANGLE_HEIGHT - STROKE_LENGTH / 2);
    mPath.lineTo(getContainerWidth() - STROKE_LENGTH / 2,
        getContainerHeight() - BUBBLE_TRIANGLE_HEIGHT - STROKE_LENGTH / 2);
    mPath.lineTo(getContainerWidth() - STROKE_LENGTH / 2,
        BUBBLE_SHADOW_LENGTH + STROKE_LENGTH / 2);
    mPath.close();
    canvas.drawPath(mPath, mBackGroundPaint);
    // Restore removes the clip, but the paint keeps its STROKE style and width.
    canvas.restore();
  }

  @Override
  public int getDefaultTextAlpha() {
    return 25;
  }

  @Override
  public void initParam(TextDrawConfigParam param) {
    super.initParam(param);
    // Set after super.initParam, so this bold face is the one that stays.
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  private TextBubbleBlueDrawer(TextDrawConfigParam param) {
    super(param);
  }
}
