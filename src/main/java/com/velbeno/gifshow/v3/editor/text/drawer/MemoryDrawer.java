/*
 * Draws a "memory" style text sticker: a banner bitmap on top, a yellow stepped background with a
 * black box around each text line, and a white footer strip showing the current user's ID.
 * drawBackground paints these three layers in order, and drawText draws the text over them through
 * the superclass. Every step shares one mBackGroundPaint, so each step sets its own colour, style
 * and stroke before drawing. The nested MemoryTextFactory builds the drawer from fixed sizes, and
 * its init registers the factory and a feature id under MEMORY_TEXT_ID.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;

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
import com.velbeno.gifshow.v3.editor.text.model.TextConfigParam;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;

import java.lang.ref.WeakReference;
import java.util.Map;

public class MemoryDrawer extends FourRowTextDrawer {
  public static final int MEMORY_LINE_SIZE = 3;
  public static final int MEMORY_DEFAULT_TEXT_SIZE = CommonUtil.dip2px(30.0F);
  /**
   * Static, so every instance shares the decoded banner bitmap until the garbage collector clears
   * it.
   */
  public static WeakReference<Bitmap> sTopBannerBitmapReference;

  public static final int REDUNDANT_WIDTH = 2;
  public static final int BOTTOM_BANNER_REDUNDANT = 2;
  public static final int TOP_BANNER_HEIGHT = CommonUtil.dip2px(58.0F);
  public static final int TEXT_LEFT_RIGHT_PADDING = CommonUtil.dip2px(14.0F);
  public static final int TEXT_BOX_PADDING = CommonUtil.dip2px(8.0F);
  public static final int BOX_PADDING = CommonUtil.dip2px(6.0F);

  public static final int BOTTOM_BANNER_HEIGHT = CommonUtil.dip2px(26.0F);
  public static final int BOTTOM_BANNER_LEFT_RIGHT_PADDING = CommonUtil.dip2px(8.0F);
  public static final int DEFAULT_BOTTOM_BANNER_TEXT_SIZE = CommonUtil.dip2px(14.0F);
  public static final int MEMORY_ADDITIONAL_LINE_SPACING = CommonUtil.dip2px(30.0F);
  /**
   * Used as a character count rather than a text size: generateTextConfigParam sizes the max width
   * to fit this many characters.
   */
  public static final int LINE_MAX_TEXT_SIZE = 9;

  public static final String KWAI_ID = "快手号：";

  public Bitmap mTopBannerBitmap;
  public RectF mRect = new RectF();
  public Rect mBottomBannerRectDst = new Rect();
  public Rect mBottomBannerRectSrc = new Rect();
  public Path mPath = new Path();
  /**
   * Set in initParam; a measured line wider than this is widened to the full container width by
   * getTextLineWidth.
   */
  public int mBackgroundMaxWidth;

  private MemoryDrawer(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
  }

  @Override
  public int getContainerWidth() {
    return mTextChangeParam.getRealMaxWidth();
  }

  @Override
  public float getTextLineHeight() {
    return mTextPaint.getFontMetrics().descent - getFontAscent();
  }

  private int getLineHeight() {
    // Worked example at one pixel per dp: a text line height of 40.6 plus 8 * 3 plus 6 gives 70.6,
    // which is truncated to 70.
    return (int) (getTextLineHeight() + TEXT_BOX_PADDING * 3 + BOX_PADDING);
  }

  /**
   * Out-of-range positions are handled so that drawTextBackground can ask for the lines at i - 1
   * and i + 1. Past the end gives 0, and before the start gives the full container width.
   */
  private int getTextLineWidth(int position) {
    if (position >= mTextChangeParam.getLines().length) {
      return 0;
    }
    if (position < 0) {
      return getContainerWidth();
    }
    int measureWidth = (int) (mTextPaint.measureText(
            mTextChangeParam.getLines()[position])
            + mTextDrawConfigParam.getTextPadding().left
            + mTextDrawConfigParam.getTextPadding().right);
    return measureWidth > mBackgroundMaxWidth ? getContainerWidth() : measureWidth;
  }

  private void drawTopBanner(Canvas canvas) {
    initBitmap();
    mBottomBannerRectSrc.set(0, 0, mTopBannerBitmap.getWidth(), mTopBannerBitmap.getHeight());
    // The banner keeps the bitmap's own pixel height but is stretched across the full real max
    // width.
    mBottomBannerRectDst.set(0, 0, mTextChangeParam.getRealMaxWidth(), mTopBannerBitmap.getHeight());
    canvas.drawBitmap(mTopBannerBitmap, mBottomBannerRectSrc, mBottomBannerRectDst, mBackGroundPaint);
  }

  private void drawTextBackground(Canvas canvas, boolean ignorePreLayout) {
    if (isLinesEmpty() && !ignorePreLayout) {
      return;
    }

    final String[] lines = mTextChangeParam.getLines();
    int lineSize = lines.length;
    int maxWidth = 0;
    mPath.reset();
    mPath.setFillType(Path.FillType.EVEN_ODD);
    // Starts one pixel above the banner's bottom edge, so the yellow fill overlaps the bitmap and
    // leaves no seam.
    mPath.moveTo(0, TOP_BANNER_HEIGHT - 1);
    if (lineSize <= 1) {
      // With no lines, the superclass container width is used, so the empty placeholder keeps a
      // visible width.
      maxWidth = isLinesEmpty() ? super.getContainerWidth() : getTextLineWidth(0);
      mPath.lineTo(maxWidth, TOP_BANNER_HEIGHT - 1);
      mPath.lineTo(maxWidth, TOP_BANNER_HEIGHT + getLineHeight());
      mPath.lineTo(0, TOP_BANNER_HEIGHT + getLineHeight());
      mPath.lineTo(0, TOP_BANNER_HEIGHT - 1);
      mPath.close();
    } else {
      for (int i = 0; i < lineSize; i++) {
        // On the last line the next width is 0, so lineDown is true and the path drops straight
        // down at that line's right edge.
        final boolean lineDown = getTextLineWidth(i) > getTextLineWidth(i + 1);
        final boolean lineUp = getTextLineWidth(i) >= getTextLineWidth(i - 1);
        final int topLineRight = getTextLineWidth(i);
        if (lineUp) {
          mPath.lineTo(topLineRight, TOP_BANNER_HEIGHT + getLineHeight() * i - BOX_PADDING);
        } else {
          mPath.lineTo(topLineRight, TOP_BANNER_HEIGHT + getLineHeight() * i);
        }
        if (lineDown) {
          mPath.lineTo(topLineRight, TOP_BANNER_HEIGHT + getLineHeight() * (i + 1));
          mPath.lineTo(topLineRight - getTextLineWidth(i + 1), TOP_BANNER_HEIGHT + getLineHeight() * (i + 1));
        } else {
          mPath.lineTo(topLineRight, TOP_BANNER_HEIGHT + getLineHeight() * (i + 1) - BOX_PADDING);
          mPath.lineTo(topLineRight - getTextLineWidth(i + 1), TOP_BANNER_HEIGHT + getLineHeight() * (i + 1) - BOX_PADDING);
        }
      }
      // Closes the outline along the bottom of the last line, back to the left edge.
      mPath.lineTo(0, TOP_BANNER_HEIGHT + getLineHeight() * lineSize);
      mPath.close();
    }
    mBackGroundPaint.setColor(Color.parseColor("#FFB708"));
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    canvas.drawPath(mPath, mBackGroundPaint);

    mBackGroundPaint.setColor(0xff000000);
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
    mBackGroundPaint.setStrokeWidth(MEMORY_LINE_SIZE);
    if (lineSize <= 1) {
      mRect.set(BOX_PADDING, TOP_BANNER_HEIGHT, maxWidth - BOX_PADDING, TOP_BANNER_HEIGHT + getLineHeight() - BOX_PADDING);
      canvas.drawRect(mRect, mBackGroundPaint);
    } else {
      // One stroked box per line: the top and bottom stay fixed, only the right edge changes, and
      // offset moves the box down one line height each pass.
      mRect.set(BOX_PADDING, TOP_BANNER_HEIGHT, getTextLineWidth(0) - BOX_PADDING, TOP_BANNER_HEIGHT + getLineHeight() - BOX_PADDING);
      for (int i = 0; i < lineSize; i++) {
        mRect.right = getTextLineWidth(i) - BOX_PADDING;
        canvas.drawRect(mRect, mBackGroundPaint);
        mRect.offset(0, getLineHeight());
      }
    }
  }

  private void drawBottomBanner(Canvas canvas, boolean ignorePreLayout) {
    int textHeight = getContainerHeight();
    if (!ignorePreLayout && isLinesEmpty()) {
      // With no text, the footer sits right under the top banner rather than at the measured
      // container height.
      textHeight = TOP_BANNER_HEIGHT + BOTTOM_BANNER_HEIGHT ;
    }
    // The text size must be set before getBannerWidth, which measures with this same paint.
    mBackGroundPaint.setTextSize(DEFAULT_BOTTOM_BANNER_TEXT_SIZE);
    mBackGroundPaint.setColor(0xffffffff);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    mRect.set(0, textHeight - BOTTOM_BANNER_HEIGHT, getBannerWidth(), textHeight);
    // Shifted down 2 pixels, so the footer sits slightly below the container height.
    mRect.offset(0, BOTTOM_BANNER_REDUNDANT);
    canvas.drawRect(mRect, mBackGroundPaint);

    mBackGroundPaint.setColor(0xff000000);
    mBackGroundPaint.setStrokeWidth(REDUNDANT_WIDTH);
    mBackGroundPaint.setStyle(Paint.Style.STROKE);
    canvas.drawRect(mRect, mBackGroundPaint);

    // Falls back to the numeric user id when the user's kwai id is empty.
    String kwaiId = KWAI_ID + (TextUtils.isEmpty(QCurrentUser.me().getKwaiId())
            ? QCurrentUser.me().getId() : QCurrentUser.me().getKwaiId());

    mBackGroundPaint.setColor(0xff000000);
    mBackGroundPaint.setStyle(Paint.Style.FILL);
    canvas.drawText(kwaiId,
            BOTTOM_BANNER_LEFT_RIGHT_PADDING,
            textHeight - BOTTOM_BANNER_HEIGHT - mBackGroundPaint.getFontMetrics().ascent + BOX_PADDING,
            mBackGroundPaint);
  }

  private float getBannerWidth() {
    String kwaiId = KWAI_ID + (TextUtils.isEmpty(QCurrentUser.me().getKwaiId())
            ? QCurrentUser.me().getId() : QCurrentUser.me().getKwaiId());
    // The width is truncated to an int and then returned as a float, so it is always a whole
    // number.
    return (int) (mBackGroundPaint.measureText(kwaiId) + BOTTOM_BANNER_LEFT_RIGHT_PADDING * 2);
  }

  private void initBitmap() {
    // Reuses the shared bitmap when it is still alive. Otherwise the resource is decoded again and
    // the weak reference is replaced.
    if (sTopBannerBitmapReference != null) {
      mTopBannerBitmap = sTopBannerBitmapReference.get();
    }
    if (mTopBannerBitmap == null) {
      mTopBannerBitmap = BitmapFactory.decodeResource(CommonUtil.res(), R.drawable.memory_cover_text_title);
      sTopBannerBitmapReference = new WeakReference<>(mTopBannerBitmap);
    }
  }

  // ignorePreLayout 是否在无文字情况下也显示背景。
  @Override
  public void drawBackground(Canvas canvas, boolean ignorePreLayout) {
    // The layers are painted top banner, then text background, then footer, so later layers cover
    // earlier ones where they overlap.
    canvas.save();
    drawTopBanner(canvas);
    drawTextBackground(canvas, ignorePreLayout);
    drawBottomBanner(canvas, ignorePreLayout);
    canvas.restore();
  }

  // ignorePreLayout 是否在无文字情况下也显示背景。
  @Override
  public boolean drawText(Canvas canvas, boolean ignorePreLayout) {
    // Returns true without drawing anything when there is no text and the empty state should not
    // be shown.
    if (!ignorePreLayout && isLinesEmpty()) {
      return true;
    }
    return super.drawText(canvas, ignorePreLayout);
  }

  @Override
  public void initParam(TextDrawConfigParam textDrawConfigParam) {
    super.initParam(textDrawConfigParam);
    // The background limit is the real max width plus 2, minus the width measureTextLineWidth
    // reports for one character at the default 30dp size.
    mBackgroundMaxWidth = mTextChangeParam.getRealMaxWidth() + REDUNDANT_WIDTH
            - measureTextLineWidth(1, FourRowTextDrawer.buildMeasureTextPaint(MEMORY_DEFAULT_TEXT_SIZE));
    mTextTypeface = AdvEditUtil.getHanSansBold();
  }

  @Override
  public void initBackgroundPaint() {
    super.initBackgroundPaint();
    // The footer text size and bold typeface are applied when the paint is first set up, and
    // drawBottomBanner sets the size again before each draw.
    mBackGroundPaint.setTextSize(DEFAULT_BOTTOM_BANNER_TEXT_SIZE);
    mBackGroundPaint.setTypeface(AdvEditUtil.getHanSansBold());
  }

  public static final String MEMORY_TEXT_ID = "text_banner_memory";

  public static class MemoryTextFactory extends EditTextFactory {

    public static final MemoryTextFactory MEMORY_TEXT_FACTORY = new MemoryTextFactory();

    @Override
    public int painterType() {
      return 1;
    }

    @Override
    public int showWhere() {
      return 1;
    }

    @Override
    public TextConfigParam generateTextConfigParam(@NonNull String text) {
      // The text argument is not read; the config is built only from constants. The max width fits
      // LINE_MAX_TEXT_SIZE characters at 30dp plus 14dp of padding on each side.
      return EditTextPainterUtils.createMemoryTextConfigParam(
              measureTextLineWidth(
                      LINE_MAX_TEXT_SIZE, MemoryDrawer.buildMeasureTextPaint(MEMORY_DEFAULT_TEXT_SIZE))
                      + TEXT_LEFT_RIGHT_PADDING * 2,
              new Rect(
                      BOX_PADDING + TEXT_BOX_PADDING,
                      TEXT_BOX_PADDING + TOP_BANNER_HEIGHT,
                      BOX_PADDING + TEXT_BOX_PADDING,
                      BOX_PADDING * 2 + TEXT_BOX_PADDING * 2 + BOTTOM_BANNER_HEIGHT
              ));
    }

    @NonNull
    @Override
    public MemoryDrawer generateTextPainter(@NonNull String funcName,
                                            @NonNull Map<String, ?> params) {
      // Only the draw part of the generated config is passed on, and the params map is not read.
      TextConfigParam textConfigParam = generateTextConfigParam(funcName);
      return new MemoryDrawer(textConfigParam.getTextDrawConfigParam());
    }

    public static void init() {
      // Lookups by MEMORY_TEXT_ID in these two maps find this factory and feature only after init
      // has run. A second call simply overwrites the same keys.
      EditTextManager.getTextIdEditTextFactoryMap().put(MEMORY_TEXT_ID, MEMORY_TEXT_FACTORY);
      TextIdFeatureIdConverter.TEXT_ID_FEATURE_ID_MAP.put(MEMORY_TEXT_ID, FeatureId.newBuilder().setInternal(InternalFeatureId.TEXT_BANNER_MEMORY).build());
    }
  }
}
