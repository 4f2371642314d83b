/*
 * Draws a nickname sticker: a white card with a gradient banner across its top-left that shows the
 * current user's name, and the four-row parent lays out the typed text. The constructor fetches
 * the name, sets up the slogan paint and measures it. updateSloganParam turns that measurement
 * into sloganW, sloganH and the two banner gradients, and it runs again when the font changes.
 * drawBackground paints the card first and then the banner over it, and getContainerWidth widens
 * the container so the banner fits. The nested factory builds the drawer's config and registers it
 * under its text id.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.EditUtils;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.TextDrawerUtil;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import java.util.Map;

public class NickNameFreshTextDrawer extends FourRowTextDrawer {
  public static final String NICK_NAME_FRESH_TEXT_ID = "nickname_fresh";

  /**
   * Dp values that the factory converts with EditUtils.d2p into the padding Rect handed to the
   * parent.
   */
  public static final int TEXT_PADDING_BOTTOM = 16;
  public static final int TEXT_PADDING_LEFT = 24;
  public static final int TEXT_PADDING_RIGHT = 16;
  public static final int TEXT_PADDING_TOP = 48;

  public static final int CONTAINER_MAX_WIDTH = 292;

  public static final int BANNER_TEXT_SIZE = CommonUtil.dip2px(20.0f);
  public static final int BACKGROUND_LEFT_PADDING = CommonUtil.dip2px(8.0f);
  public static final int BACKGROUND_TOP_PADDING = CommonUtil.dip2px(32.0f);
  public static final int HINT_TEXT_COLOR = Color.parseColor("#1A000000");
  public static final int SLOGAN_TEXT_SIZE = CommonUtil.dip2px(20);
  public static final int SLOGAN_LEFT_PADDING = CommonUtil.dip2px(12.0f);
  public static final int SLOGAN_TOP_PADDING = CommonUtil.dip2px(8.0f);

  public static final int SLOGAN_LINE_HORIZONTAL_PADDING = CommonUtil.dip2px(16.0f);
  public static final float SLOGAN_LINE_CORNER_WIDTH = CommonUtil.dip2px(8.5f);
  public static final float SLOGAN_LINE_CORNER_HEIGHT = CommonUtil.dip2px(7.5f);
  public static final float SLOGAN_LINE_WIDTH = CommonUtil.dip2px(3.5f);

  /**
   * Horizontal gradients for the banner's top face and for the strip under it. Both span x = 0 to
   * the banner width, so initLinearGradient rebuilds them whenever that width changes.
   */
  public LinearGradient subtitleGradientTop;
  public LinearGradient subtitleGradientDown;
  /**
   * Reused by every background draw; each path is reset before use, so no shape carries over
   * between draws.
   */
  public Path mPath = new Path();
  public PointF mPointF = new PointF();
  /**
   * Metrics of mSloganPaint, null until updateSloganParam runs; drawDecoration reads its ascent to
   * place the baseline.
   */
  public Paint.FontMetrics sloganMetric;

  public Paint mSloganPaint = new Paint();
  public String slogan = "";
  /**
   * Slogan box in pixels: sloganH is descent minus ascent and sloganW is the measured width of
   * slogan. Both stay 0 until updateSloganParam runs.
   */
  public float sloganH = 0f;
  public float sloganW = 0f;

  @Override
  public int getContainerWidth() {
    // The banner is the slogan width plus SLOGAN_LEFT_PADDING on each side, rounded up. For
    // example, 24 px padding and a 100.4 px slogan give at least 149, even when the parent's text
    // area is narrower.
    return Math.max(super.getContainerWidth(), (int) Math.ceil(SLOGAN_LEFT_PADDING * 2 + sloganW));
  }

  @Override
  public void drawBackground(Canvas canvas, boolean showBackground) {
    // The two helpers share mBackGroundPaint. The card sets only colour and style, so it relies on
    // drawDecoration having cleared the shader at the end of the previous call.
    canvas.save();
    drawMainBackground(canvas);
    drawDecoration(canvas);
    canvas.restore();
  }

  private void drawMainBackground(Canvas canvas) {
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    // The card's top-left corner is offset by BACKGROUND_LEFT_PADDING and BACKGROUND_TOP_PADDING,
    // so the banner, which is drawn from the origin, overhangs it at the top and left.
    mPointF.set(BACKGROUND_LEFT_PADDING, BACKGROUND_TOP_PADDING);
    mPath.moveTo(mPointF.x, mPointF.y);

    // The right and bottom edges are padding plus text area measured from 0, not from the offset
    // corner.
    mPointF.x =
        mTextDrawConfigParam.getTextPadding().left
            + mTextDrawConfigParam.getTextPadding().right
            + getTextAreaWidth();
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y =
        mTextDrawConfigParam.getTextPadding().top
            + mTextDrawConfigParam.getTextPadding().bottom
            + getTextAreaHeight();
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = BACKGROUND_LEFT_PADDING;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();
    mBackGroundPaint.setColor(Color.parseColor("#FFFFFFFF"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);

    canvas.drawPath(mPath, mBackGroundPaint);
  }

  private void drawDecoration(Canvas canvas) {
    // First path, the under-strip: a band SLOGAN_LINE_WIDTH tall just below the banner face, with
    // a small tail dropping below it. It is drawn before the face so the face covers the band's
    // upper edge.
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    mPointF.set(0, SLOGAN_TOP_PADDING * 2 + sloganH);
    mPath.moveTo(mPointF.x, mPointF.y);

    mPointF.x = SLOGAN_LEFT_PADDING * 2 + sloganW;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y = SLOGAN_TOP_PADDING * 2 + SLOGAN_LINE_WIDTH + sloganH;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = SLOGAN_LINE_HORIZONTAL_PADDING;
    mPath.lineTo(mPointF.x, mPointF.y);

    // These moves form the tail. The path goes down by the corner height, then back up and left by
    // the corner width, making a triangle whose vertical side is at
    // SLOGAN_LINE_HORIZONTAL_PADDING.
    mPointF.y += SLOGAN_LINE_CORNER_HEIGHT;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y -= SLOGAN_LINE_CORNER_HEIGHT;
    mPointF.x -= SLOGAN_LINE_CORNER_WIDTH;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = 0;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();

    mBackGroundPaint.setShader(subtitleGradientDown);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    canvas.drawPath(mPath, mBackGroundPaint);

    // Second path, the banner face: from the origin to (banner width, 2 * SLOGAN_TOP_PADDING +
    // sloganH), with the same tail placed SLOGAN_LINE_WIDTH higher, so the strip's band and tail
    // stay visible beneath it.
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);

    mPointF.set(0, 0);
    mPath.moveTo(mPointF.x, mPointF.y);

    mPointF.x = SLOGAN_LEFT_PADDING * 2 + sloganW;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y = SLOGAN_TOP_PADDING * 2 + sloganH;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = SLOGAN_LINE_HORIZONTAL_PADDING;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y += SLOGAN_LINE_CORNER_HEIGHT;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.y -= SLOGAN_LINE_CORNER_HEIGHT;
    mPointF.x -= SLOGAN_LINE_CORNER_WIDTH;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPointF.x = 0;
    mPath.lineTo(mPointF.x, mPointF.y);

    mPath.close();

    mBackGroundPaint.setShader(subtitleGradientTop);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    canvas.drawPath(mPath, mBackGroundPaint);
    // Clears the shader so the next card is drawn solid white with the shared paint.
    mBackGroundPaint.setShader(null);

    // Ascent is negative, so the baseline at SLOGAN_TOP_PADDING - ascent puts the text top at
    // SLOGAN_TOP_PADDING. That leaves equal padding above and below within the banner height.
    canvas.drawText(slogan, SLOGAN_LEFT_PADDING, SLOGAN_TOP_PADDING - sloganMetric.ascent, mSloganPaint);
  }

  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    mTextTypeface = AdvEditUtil.getHanSansBold();

    // initSlogan passes this paint, along with mTextPaint, to TextDrawerUtil.getUserName.
    mBackGroundPaint.setTextSize(BANNER_TEXT_SIZE);
    mBackGroundPaint.setTypeface(Typeface.DEFAULT);
  }

  @Override
  public void updateTextFont(String fontPath) {
    super.updateTextFont(fontPath);

    // Copies the main text typeface into the slogan paint and re-measures, so the banner size and
    // gradients follow the selected font.
    mSloganPaint.setTypeface(mTextPaint.getTypeface());
    updateSloganParam();
  }

  private void initSlogan() {
    // The paint must be set up before updateSloganParam, because the measurement reads the paint's
    // size and typeface.
    slogan = TextDrawerUtil.getUserName(mBackGroundPaint, mTextPaint, QCurrentUser.me().getName());
    initSloganPaint();
    updateSloganParam();
  }

  /**
   * CLAMP extends the end colours past the banner width. Each gradient fixes the width at creation
   * time.
   */
  private void initLinearGradient() {
    subtitleGradientTop = new LinearGradient(0, 0,
        SLOGAN_LEFT_PADDING * 2 + sloganW, 0,
        new int[]{
            Color.parseColor("#FFFABFE4"),
            Color.parseColor("#FFFFE19B")
        },
        null,
        Shader.TileMode.CLAMP);

    subtitleGradientDown = new LinearGradient(0, 0,
        SLOGAN_LEFT_PADDING * 2 + sloganW, 0,
        new int[]{
            Color.parseColor("#FFFF8AC3"),
            Color.parseColor("#FFB6C4FF")
        },
        null,
        Shader.TileMode.CLAMP);
  }

  private void initSloganPaint() {
    mSloganPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    mSloganPaint.setAntiAlias(true);
    mSloganPaint.setDither(true);
    mSloganPaint.setStrokeJoin(Paint.Join.ROUND);
    mSloganPaint.setSubpixelText(true);
    // Left alignment matters because drawText treats SLOGAN_LEFT_PADDING as the text's left edge.
    mSloganPaint.setTextAlign(Paint.Align.LEFT);
    mSloganPaint.setTextSize(SLOGAN_TEXT_SIZE);
    mSloganPaint.setColor(Color.BLACK);
    mSloganPaint.setTypeface(Typeface.DEFAULT);
  }

  private void updateSloganParam() {
    // Recomputes height and width from the current paint and slogan, then rebuilds the gradients
    // that depend on that width.
    sloganMetric = mSloganPaint.getFontMetrics();

    sloganH = sloganMetric.descent - sloganMetric.ascent;
    sloganW = mSloganPaint.measureText(slogan);
    initLinearGradient();
  }

  private NickNameFreshTextDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
    initSlogan();
  }

  public static class NickNameFreshTextFactory extends EditTextFactory {
    public static final NickNameFreshTextFactory NICK_NAME_FRESH_TEXT_FACTORY =
        new NickNameFreshTextFactory();

    @NonNull
    @Override
    public NickNameFreshTextDrawer generateTextPainter(
        @NonNull String textId, @NonNull Map<String, ?> templateMap) {
      // Each call builds a new drawer from the config for textId.
      return new NickNameFreshTextDrawer(generateTextConfigParam(textId).getTextDrawConfigParam());
    }

    @Override
    public TextConfigParam generateTextConfigParam(final String textId) {
      // Rect takes left, top, right and bottom, so the padding constants go in that order after
      // d2p conversion.
      Rect textPadding =
          new Rect(
              EditUtils.d2p(TEXT_PADDING_LEFT),
              EditUtils.d2p(TEXT_PADDING_TOP),
              EditUtils.d2p(TEXT_PADDING_RIGHT),
              EditUtils.d2p(TEXT_PADDING_BOTTOM));
      // CONTAINER_MAX_WIDTH is passed without the d2p conversion applied to the padding.
      return EditTextPainterUtils.createFourRowTextConfigParam(
          CONTAINER_MAX_WIDTH,
          Color.TRANSPARENT,
          Color.BLACK,
          R.drawable.edit_cover_nickname_fresh,
          NICK_NAME_FRESH_TEXT_ID,
          textPadding,
          HINT_TEXT_COLOR);
    }

    public static void init() {
      // Maps the text id both to this factory and to the TEXT_NICKNAME_FRESH feature id; both
      // lookups resolve only after init has run.
      EditTextManager.getTextIdEditTextFactoryMap()
          .put(NICK_NAME_FRESH_TEXT_ID, NICK_NAME_FRESH_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(NICK_NAME_FRESH_TEXT_ID,
          FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_NICKNAME_FRESH).build());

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
