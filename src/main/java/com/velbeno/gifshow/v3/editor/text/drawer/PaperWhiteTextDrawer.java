/*
 * Paints the paper_white text card background: a white rounded panel inset 12dp from each side,
 * topped by a small accent tab at the top-left and a colored bar along the bottom with a white
 * block at its left end. drawBackground paints the panel first and the decoration second, so each
 * later shape covers earlier ones. Every shape reuses the mRectF scratch rectangle and the
 * inherited mBackGroundPaint, and each step resets the paint's color before drawing. The nested
 * factory registers this style under its text id, builds its config and creates a new drawer for
 * each request.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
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

/**
 * 底文 “素白”
 */
public class PaperWhiteTextDrawer extends FourRowTextDrawer {
  public static final String PAPER_WHITE_TEXT_ID = "paper_white";
  /**
   * Hint text color passed into the config that the factory builds.
   */
  public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");

  /**
   * Scratch rectangle shared by all shapes; it keeps nothing between calls because each shape sets
   * it before drawing.
   */
  public RectF mRectF = new RectF();

  /**
   * The white strip over x 6–24dp, y 0–24dp squares off the panel's rounded top-left corner (12dp
   * radius, starting at x 12dp) behind the accent tab.
   */
  private void drawDecoration(Canvas canvas) {
    //装饰白条
    mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_white));
    mRectF.set(CommonUtil.dip2px(6), 0, CommonUtil.dip2px(24), CommonUtil.dip2px(24));
    canvas.drawRect(mRectF, mBackGroundPaint);

    mBackGroundPaint.setColor(Color.parseColor("#FFFF5000"));
    mRectF.set(0, 0, CommonUtil.dip2px(12), CommonUtil.dip2px(24));
    canvas.drawRoundRect(mRectF, CommonUtil.dip2px(6), CommonUtil.dip2px(6),
        mBackGroundPaint);

    // Redrawing from y 6dp down as a plain rect fills the tab's lower corners, so only its top
    // corners stay rounded.
    mRectF.top = CommonUtil.dip2px(6);
    canvas.drawRect(mRectF, mBackGroundPaint);

    //底部弧
    mRectF.set(CommonUtil.dip2px(12), getContainerHeight() -
        CommonUtil.dip2px(16), getContainerWidth(), getContainerHeight());
    canvas.drawRoundRect(mRectF, CommonUtil.dip2px(8), CommonUtil.dip2px(8),
        mBackGroundPaint);
    // Trimming 8dp off the bottom and redrawing square fills the bar's top corners, so only the
    // bottom corners of the 16dp-high bar stay rounded.
    mRectF.bottom-=CommonUtil.dip2px(8);
    canvas.drawRect(mRectF, mBackGroundPaint);

    //左下角弧
    mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_white));
    // A white block 16dp wide and 18dp high, drawn after the bar so it covers the bar's left end;
    // rounded first, then squared on top the same way as the bar.
    mRectF.set(CommonUtil.dip2px(12), getContainerHeight() -
        CommonUtil.dip2px(18), CommonUtil.dip2px(28), getContainerHeight());
    canvas.drawRoundRect(mRectF, CommonUtil.dip2px(8), CommonUtil.dip2px(8),
        mBackGroundPaint);
    mRectF.bottom-=CommonUtil.dip2px(8);
    canvas.drawRect(mRectF, mBackGroundPaint);
  }

  /**
   * The panel spans x 12dp to width minus 12dp over the full height; at one px per dp, a 300px
   * width gives a span of 12 to 288 with 12dp corners.
   */
  private void drawMainBackground(Canvas canvas) {
    canvas.save();
    mRectF.set(CommonUtil.dip2px(12), 0, getContainerWidth() - CommonUtil.dip2px(12), getContainerHeight());
    mBackGroundPaint.setColor(CommonUtil.color(R.color.p_color_white));
    canvas.drawRoundRect(mRectF, CommonUtil.dip2px(12), CommonUtil.dip2px(12), mBackGroundPaint);
    canvas.restore();
  }

  /**
   * The panel must come before the decoration, because the decoration's white strip and block
   * paint over the panel's edges.
   */
  @Override
  public void drawBackground(Canvas canvas, boolean isRecover) {
    //文字底板
    drawMainBackground(canvas);
    //文字装饰
    drawDecoration(canvas);
  }

  @Override
  public void initParam(TextDrawConfigParam textDrawParam) {
    // super.initParam runs first, so the bold typeface assigned after it is the one kept.
    super.initParam(textDrawParam);
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  private PaperWhiteTextDrawer(TextDrawConfigParam textDrawParam) {
    super(textDrawParam);
  }

  public static class PaperWhiteTextFactory extends EditTextFactory {
    public static final PaperWhiteTextFactory PAPER_WHITE_TEXT_FACTORY
        = new PaperWhiteTextFactory();

    /**
     * Must run before this text id is looked up. It puts the shared factory into the id-to-factory
     * map and the matching feature id into the converter map; calling it again just overwrites the
     * same keys.
     */
    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(PAPER_WHITE_TEXT_ID,
          PAPER_WHITE_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(PAPER_WHITE_TEXT_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_PAPER_WHITE).build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(@NonNull String textId) {
      // textId is not read, so every id gets the same config; the Rect is d2p(28), d2p(16),
      // d2p(28), d2p(32) in left, top, right, bottom order.
      return EditTextPainterUtils.createFourRowTextConfigParam(316, 0, Color.BLACK,
          R.drawable.edit_paper_white_title, PAPER_WHITE_TEXT_ID, new Rect(EditUtils.d2p(28), EditUtils.d2p(16),
              EditUtils.d2p(28), EditUtils.d2p(32)), HINT_TEXT_COLOR);
    }

    @NonNull
    @Override
    public PaperWhiteTextDrawer generateTextPainter(@NonNull String textId,
        @NonNull Map<String, ?> map) {
      // The map argument is not read; each call builds a new config and a new drawer.
      return new PaperWhiteTextDrawer(generateTextConfigParam(textId).getTextDrawConfigParam());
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
