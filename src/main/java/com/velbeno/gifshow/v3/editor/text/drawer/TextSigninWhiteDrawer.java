/*
 * Draws a text sticker in three parts: a small banner with a centred fixed slogan, a white slanted
 * strip, and a larger outlined box behind the editable text. The nested factory creates the drawer
 * and registers it in two shared maps; its init must run before either map is looked up by the id.
 * drawBackground paints the strip, then the banner and the text box, each filled with
 * half-transparent black and outlined in white, and then the slogan. getMaxLineWidth and
 * getTextAreaWidth both apply a minimum width, so the text box is never narrower than the strip.
 * The slogan paint follows the main text's typeface through updateTextFont.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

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

public class TextSigninWhiteDrawer extends FourRowTextDrawer {

  public static final String TEXT_SIGN_IN_WHITE_ID = "signin_white";
  /**
   * Banner geometry in dp: the banner is 112 wide and 44 high. The strip below it drops 12 and
   * reaches out to 112 + 56 = 168.
   */
  public static final int BANNER_HEIGHT = CommonUtil.dip2px(44F);
  public static final int BANNER_WIDTH = CommonUtil.dip2px(112F);
  public static final int BANNER_TRIANGLE_SMALL_LENGTH = CommonUtil.dip2px(12F);
  public static final int BANNER_TRIANGLE_BIG_LENGTH = CommonUtil.dip2px(56F);

  //带线框的50%黑底
  public Rect mSloganBackgroundRect = new Rect();
  public Rect mTextBackgroundRect = new Rect();
  /**
   * Both rectangles are inset by half of this. The white outline is centred on their edges, so it
   * stays inside the area it frames.
   */
  public static final int STROKE_LENGTH = CommonUtil.dip2px(3F);

  public static final int SLOGAN_TEXT_SIZE = CommonUtil.dip2px(20F);
  public Path mPath = new Path();

  //定义具体的画笔
  public Paint mSloganPaint = new Paint();
  public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");

  /**
   * Private, so only the nested factory creates instances.
   */
  private TextSigninWhiteDrawer(TextDrawConfigParam param) {
    super(param);
    mSloganPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    mSloganPaint.setAntiAlias(true);
    mSloganPaint.setDither(true);
    mSloganPaint.setStrokeJoin(Paint.Join.ROUND);
    mSloganPaint.setSubpixelText(true);
    mSloganPaint.setTextAlign(Paint.Align.LEFT);
    mSloganPaint.setTextSize(SLOGAN_TEXT_SIZE);
    mSloganPaint.setColor(Color.WHITE);
    mSloganPaint.setTypeface(Typeface.DEFAULT);
  }

  /**
   * 进行主体的背景绘制
   *
   * @param canvas
   * @param isSelect
   */
  @Override
  public void drawBackground(Canvas canvas, boolean isSelect) {
    canvas.save();
    mPath.reset();
    // Polygon in dp: from the banner's lower left (0, 44) down to (12, 56), across to (168, 56),
    // up to the banner's top right (112, 0) and down to (112, 44). This forms a strip under the
    // banner and a wedge along its right side.
    mPath.moveTo(0, BANNER_HEIGHT);
    mPath.lineTo(BANNER_TRIANGLE_SMALL_LENGTH, BANNER_HEIGHT + BANNER_TRIANGLE_SMALL_LENGTH);
    mPath.lineTo(BANNER_WIDTH + BANNER_TRIANGLE_BIG_LENGTH, BANNER_HEIGHT + BANNER_TRIANGLE_SMALL_LENGTH);
    mPath.lineTo(BANNER_WIDTH, 0);
    mPath.lineTo(BANNER_WIDTH, BANNER_HEIGHT);
    mPath.close();
    mBackGroundPaint.setColor(Color.WHITE);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    canvas.drawPath(mPath, mBackGroundPaint);
    mSloganBackgroundRect.set(STROKE_LENGTH / 2, STROKE_LENGTH / 2, BANNER_WIDTH - STROKE_LENGTH / 2, BANNER_HEIGHT - STROKE_LENGTH / 2);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mBackGroundPaint.setColor(Color.parseColor("#80000000"));
    canvas.drawRect(mSloganBackgroundRect, mBackGroundPaint);
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
    // This stroke width stays on the paint and is reused for the text box outline further down.
    mBackGroundPaint.setStrokeWidth(STROKE_LENGTH);
    mBackGroundPaint.setColor(Color.WHITE);
    canvas.drawRect(mSloganBackgroundRect, mBackGroundPaint);
    //主体文字区域的矩形
    int totalTextWidth = Math.max(BANNER_WIDTH + BANNER_TRIANGLE_BIG_LENGTH, ((int) getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right));
    // The text box starts where the strip ends, 56 dp down.
    int startTextY = BANNER_HEIGHT + BANNER_TRIANGLE_SMALL_LENGTH;

    mTextBackgroundRect.set(STROKE_LENGTH / 2, startTextY + STROKE_LENGTH / 2, totalTextWidth - STROKE_LENGTH / 2,
        (int) getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().top + mTextDrawConfigParam.getTextPadding().bottom - STROKE_LENGTH / 2);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mBackGroundPaint.setColor(Color.parseColor("#80000000"));
    canvas.drawRect(mTextBackgroundRect, mBackGroundPaint);
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
    mBackGroundPaint.setColor(Color.WHITE);
    canvas.drawRect(mTextBackgroundRect, mBackGroundPaint);
    canvas.restore();
    // Called after restore and after the banner is filled, so the white slogan shows over the dark
    // banner.
    drawSlogan(canvas);
  }

  /**
   * 取得最大线宽
   */
  @Override
  public float getMaxLineWidth() {
    // Stays 0 when there are no lines and no default text, so only the minimum below applies.
    float maxLineWidth = 0;
    if (!isLinesEmpty()) {
      for (String line : mTextChangeParam.getLines()) {
        float width = mTextPaint.measureText(line, 0, line.length());
        if (width > maxLineWidth) {
          maxLineWidth = width;
        }
      }
    } else if(hasDefaultText()){
      // With no lines, the default text is measured instead, so an empty sticker keeps its
      // placeholder's width.
      maxLineWidth = mTextPaint.measureText(mTextDrawConfigParam.getDefaultText());
    }
    // The minimum is 168 dp minus the left and right padding, which is 136 dp with the factory's
    // 16 dp sides. The measured width is truncated to int before the comparison.
    return Math.max(BANNER_WIDTH + BANNER_TRIANGLE_BIG_LENGTH - mTextDrawConfigParam.getTextPadding().left - mTextDrawConfigParam.getTextPadding().right, (int) maxLineWidth);
  }

  /**
   * 取得文字区域的宽度
   */
  @Override
  public float getTextAreaWidth() {
    // Applies the same floor to getMaxLineWidth, so the result equals that value truncated to int.
    return Math.max(BANNER_WIDTH + BANNER_TRIANGLE_BIG_LENGTH - mTextDrawConfigParam.getTextPadding().left - mTextDrawConfigParam.getTextPadding().right, (int) getMaxLineWidth());
  }

  @Override
  public void initParam(TextDrawConfigParam param) {
    super.initParam(param);
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  @Override
  public void updateTextFont(String price) {
    super.updateTextFont(price);
    mSloganPaint.setTypeface(mTextPaint.getTypeface());
  }

  /**
   * 绘制顶部的小标题
   *
   * @param canvas
   */
  private void drawSlogan(Canvas canvas) {
    canvas.save();
    String sloganText = "每日打卡";
    Paint.FontMetrics metrics = mSloganPaint.getFontMetrics();
    // Example: with a 132 px banner and a paint whose ascent is -24 and descent 6, textHeight is
    // 30. The baseline is then (132 - 30) / 2 + 24 = 75, which centres the glyph box vertically,
    // and x centres the text within the banner width.
    float textHeight = metrics.descent - metrics.ascent;
    float textWidth = mSloganPaint.measureText(sloganText);
    canvas.drawText(sloganText, (BANNER_WIDTH - textWidth) / 2, (BANNER_HEIGHT - textHeight) / 2 - metrics.ascent, mSloganPaint);
    canvas.restore();
  }

  public static class TextSignInWhiteFactory extends EditTextFactory {
    public static final TextSignInWhiteFactory TEXT_SIGN_IN_WHITE_FACTORY = new TextSignInWhiteFactory();

    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_SIGN_IN_WHITE_ID, TEXT_SIGN_IN_WHITE_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_SIGN_IN_WHITE_ID, FeatureId.newBuilder()
          .setInternal(InternalFeatureId.TEXT_SIGNIN_WHITE).build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String unZipDir) {
      // The 72 dp top padding leaves room above the text for the 56 dp of banner and strip.
      return EditTextPainterUtils.createFourRowTextConfigParam(284, 0, Color.WHITE, R.drawable.edit_signin_white_title, TEXT_SIGN_IN_WHITE_ID, new Rect(EditUtils.d2p(16F), EditUtils.d2p(72F), EditUtils.d2p(16F), EditUtils.d2p(16F)), HINT_TEXT_COLOR);
    }

    @Override
    @NonNull
    public TextSigninWhiteDrawer generateTextPainter(@NonNull String unZipDir, Map<String, ?> externalParam) {
      return new TextSigninWhiteDrawer(generateTextConfigParam(unZipDir).getTextDrawConfigParam());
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
