/*
 * Draws a text sticker made of a black flag with a small downward notch, a fixed white slogan on
 * the flag, and an orange box sized to the editable text below it. The nested factory creates the
 * drawer and registers it in two shared maps; its init must run before either map is looked up by
 * the id. drawBackground paints the flag, then the box, then calls drawSlogan, so the slogan ends
 * up on top. The slogan paint takes the main text's typeface through updateTextFont.
 * getContainerWidth widens the sticker so the flag always fits.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.kuaishou.edit.draft.FeatureId;
import com.kuaishou.edit.draft.InternalFeatureId;
import com.velbeno.gifshow.activity.preview.EditTextManager;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.AdvEditUtil;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.model.TextIdFeatureIdConverter;
import com.velbeno.gifshow.v3.editor.text.EditTextFactory;
import com.velbeno.gifshow.v3.editor.text.EditTextPainterUtils;
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import androidx.annotation.NonNull;

import java.util.Map;

public class TextSigninOrangeDrawer extends FourRowTextDrawer {

  public RectF mRectF = new RectF();
  public static final String TEXT_SIGN_IN_ORANGE_ID = "signin_orange";
  /**
   * Flag geometry in dp: the flag spans x 14 to 118 and y 0 to 36. The notch triangle is 12 wide
   * and 6 deep and starts 16 in from the flag's left edge.
   */
  public static final int SLOGAN_RECT_LEFT_MARGIN = CommonUtil.dip2px(14F);
  public static final int SLOGAN_RECT_WIDTH = CommonUtil.dip2px(104F);
  public static final int SLOGAN_RECT_HEIGHT = CommonUtil.dip2px(36F);
  public static final int SLOGAN_TRIANGLE_LEFT_MARGIN = CommonUtil.dip2px(16F);
  public static final int SLOGAN_TRIANGLE_WIDTH = CommonUtil.dip2px(12F);
  public static final int SLOGAN_TRIANGLE_HEIGHT = CommonUtil.dip2px(6F);
  /**
   * The box starts at y 58, and its bottom is pulled up by 8. With the factory's 50 dp top
   * padding, the bottom lands at 58 + H + 12 - 8 = 50 + H + 12, the sticker's full padded height.
   */
  public static final int MAIN_RECT_TOP_MARGIN = CommonUtil.dip2px(58F);
  public static final int MAIN_RECT_TOP_OFFSET = CommonUtil.dip2px(8F);
  public static final int SLOGAN_TEXT_SIZE = CommonUtil.dip2px(20F);
  public static final int SLOGAN_TEXT_LEFT_MARGIN = CommonUtil.dip2px(12F);
  public static final int SLOGAN_TEXT_TOP_MARGIN = CommonUtil.dip2px(6F);
  public static final int HINT_TEXT_COLOR = Color.parseColor("#4DFFFFFF");
  //小标语的paint
  public Paint mSloganPaint = new Paint();
  public Path mPath = new Path();

  private TextSigninOrangeDrawer(TextDrawConfigParam param) {
    super(param);
    // Configured once here; only the typeface changes afterwards, through updateTextFont.
    mSloganPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    mSloganPaint.setAntiAlias(true);
    mSloganPaint.setDither(true);
    mSloganPaint.setStrokeJoin(Paint.Join.ROUND);
    mSloganPaint.setSubpixelText(true);
    mSloganPaint.setTextAlign(Paint.Align.LEFT);
    mSloganPaint.setTypeface(Typeface.DEFAULT);
    mSloganPaint.setColor(Color.WHITE);
    mSloganPaint.setTextSize(SLOGAN_TEXT_SIZE);
  }

  /**
   * 绘制小标题
   * @param canvas
   */
  private void drawSlogan(Canvas canvas) {
    canvas.save();
    String sloganText = "每日打卡";
    Paint.FontMetrics metrics = mSloganPaint.getFontMetrics();
    // x is 12 + 14 = 26 dp, inside the flag. Subtracting the negative ascent places the top of the
    // glyphs 6 dp below the flag's top edge.
    canvas.drawText(sloganText, SLOGAN_TEXT_LEFT_MARGIN + SLOGAN_RECT_LEFT_MARGIN,
        SLOGAN_TEXT_TOP_MARGIN - metrics.ascent, mSloganPaint);
    canvas.restore();
  }

  @Override
  public void drawBackground(Canvas canvas, boolean isSelect) {
    canvas.save();
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mBackGroundPaint.setColor(Color.BLACK);
    mPath.reset();
    mPath.moveTo(SLOGAN_RECT_LEFT_MARGIN, 0);
    mPath.lineTo(SLOGAN_RECT_LEFT_MARGIN, SLOGAN_RECT_HEIGHT);
    mPath.lineTo(SLOGAN_RECT_LEFT_MARGIN + SLOGAN_TRIANGLE_LEFT_MARGIN, SLOGAN_RECT_HEIGHT);
    // Tip of the notch: x = 14 + 16 + 6 = 36 dp and y = 36 + 6 = 42 dp, centred under the notch's
    // 12 dp base.
    mPath.lineTo(SLOGAN_RECT_LEFT_MARGIN + SLOGAN_TRIANGLE_LEFT_MARGIN + SLOGAN_TRIANGLE_WIDTH / 2, SLOGAN_RECT_HEIGHT + SLOGAN_TRIANGLE_HEIGHT);
    mPath.lineTo(SLOGAN_RECT_LEFT_MARGIN + SLOGAN_TRIANGLE_LEFT_MARGIN + SLOGAN_TRIANGLE_WIDTH, SLOGAN_RECT_HEIGHT);
    mPath.lineTo(SLOGAN_RECT_LEFT_MARGIN + SLOGAN_RECT_WIDTH, SLOGAN_RECT_HEIGHT);
    mPath.lineTo(SLOGAN_RECT_LEFT_MARGIN + SLOGAN_RECT_WIDTH, 0);
    mPath.close();
    canvas.drawPath(mPath, mBackGroundPaint);
    // The paint keeps this orange after return; the black is set again at the start of each call.
    mBackGroundPaint.setColor(Color.parseColor("#FF5000"));
    mRectF.set(0, MAIN_RECT_TOP_MARGIN, getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right,
        MAIN_RECT_TOP_MARGIN + getTextAreaHeight() + mTextDrawConfigParam.getTextPadding().bottom - MAIN_RECT_TOP_OFFSET);
    canvas.drawRect(mRectF, mBackGroundPaint);
    canvas.restore();
    // Called after restore and after both shapes are drawn, so the white slogan sits over the
    // black flag.
    drawSlogan(canvas);
  }

  @Override
  public void initParam(TextDrawConfigParam param) {
    // The bold typeface is assigned after the parent's initialization, so it replaces whatever the
    // parent set.
    super.initParam(param);
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  @Override
  public void updateTextFont(String price) {
    super.updateTextFont(price);
    // Runs after the parent has updated mTextPaint, so the slogan copies the typeface the main
    // text now uses.
    mSloganPaint.setTypeface(mTextPaint.getTypeface());
  }

  @Override
  public int getContainerWidth() {
    // Example: if the text area is 60 dp wide, the box is 60 + 32 = 92 dp, but the flag ends at
    // 118 dp, so 118 dp is returned.
    return (int) Math.max(getTextAreaWidth() + mTextDrawConfigParam.getTextPadding().left + mTextDrawConfigParam.getTextPadding().right, SLOGAN_RECT_LEFT_MARGIN + SLOGAN_RECT_WIDTH);
  }

  public static class TextSignInOrangeFactory extends EditTextFactory {
    public static final TextSignInOrangeFactory TEXT_SIGN_IN_ORANGE_FACTORY = new TextSignInOrangeFactory();

    public static void init() {
      EditTextManager.getTextIdEditTextFactoryMap().put(TEXT_SIGN_IN_ORANGE_ID, TEXT_SIGN_IN_ORANGE_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(TEXT_SIGN_IN_ORANGE_ID, FeatureId.newBuilder()
          .setInternal(InternalFeatureId.TEXT_SIGNIN_ORANGE).build());
    }

    @Override
    public TextConfigParam generateTextConfigParam(String unZipDir) {
      // The 50 dp top padding is the value the box math in drawBackground reaches with 58 - 8.
      // Changing one without the other shifts the orange box away from the text.
      return EditTextPainterUtils.createFourRowTextConfigParam(284, 0, Color.WHITE, R.drawable.edit_signin_orange_title, TEXT_SIGN_IN_ORANGE_ID, new Rect(CommonUtil.dip2px(16F), CommonUtil.dip2px(50F), CommonUtil.dip2px(16F), CommonUtil.dip2px(12F)), HINT_TEXT_COLOR);
    }

    @Override
    @NonNull
    public TextSigninOrangeDrawer generateTextPainter(@NonNull String unZipDir, @NonNull Map<String, ?> externalParam) {
      return new TextSigninOrangeDrawer(generateTextConfigParam(unZipDir).getTextDrawConfigParam());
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
