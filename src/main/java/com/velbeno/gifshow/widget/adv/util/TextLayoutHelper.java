package com.velbeno.gifshow.widget.adv.util;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;

import com.velbeno.gifshow.widget.adv.model.TextBubbleConfig;

import common.utility.app.context.AppContextHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out the text of a text bubble: breaks it into lines, picks a text size that fits the box
 * the bubble's scale mode allows, and draws it (optional stroke, gradient and circle background).
 * Also holds the line-breaking helpers the text dividers use.
 */
public class TextLayoutHelper {

  /** Text is never made smaller than this many pixels while fitting. */
  private static final float MIN_TEXT_SIZE = 8f;
  /** Each fitting step shrinks the size by this factor. */
  private static final float SHRINK = 0.9f;

  private final String mText;
  private final int mStrokeColor;
  private final int mStartColor;
  private final int mEndColor;
  private final Paint.Align mAlign;
  private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final TextPaint mStrokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

  private String[] mLines = new String[0];
  private float mLineHeight;
  private float mContentHeight;
  private int mWidth;
  private int mHeight;
  private int mCircleBackgroundColor;
  private int mCircleRadius = -1;

  /**
   * @param width, height       the box the text starts from
   * @param maxWidth, maxHeight how far the box may grow in the directions the scale mode allows
   * @param maxLines            lines beyond it are dropped; 0 or less for no limit
   * @param textSize            a fixed text size, or 0 to fit the size to the box
   * @param textAlign           ordinal of the Paint.Align the lines are aligned by
   */
  public TextLayoutHelper(String text, int textColor, int strokeColor, int startColor, int endColor,
      int width, int height, int maxWidth, int maxHeight, TextBubbleConfig.ScaleMode scaleMode,
      boolean isBanner, int maxLines, int type, int textSize, int textAlign) {
    mText = text == null ? "" : text;
    mStrokeColor = strokeColor;
    mStartColor = startColor;
    mEndColor = endColor;
    mAlign = getTextAlign(textAlign);
    mPaint.setColor(textColor);
    mStrokePaint.setColor(strokeColor);
    mStrokePaint.setStyle(Paint.Style.STROKE);
    layout(width, height, maxWidth, maxHeight, scaleMode, isBanner, maxLines, textSize);
  }

  private void layout(int width, int height, int maxWidth, int maxHeight,
      TextBubbleConfig.ScaleMode scaleMode, boolean isBanner, int maxLines, int textSize) {
    boolean growWidth = scaleMode != TextBubbleConfig.ScaleMode.NONE
        && scaleMode != TextBubbleConfig.ScaleMode.VERTICAL;
    boolean growHeight = scaleMode != TextBubbleConfig.ScaleMode.NONE
        && scaleMode != TextBubbleConfig.ScaleMode.HORIZONTAL;
    int limitWidth = Math.max(1, growWidth ? Math.max(width, maxWidth) : width);
    int limitHeight = Math.max(1, growHeight ? Math.max(height, maxHeight) : height);

    // A line of the starting size fills the starting height.
    float size = textSize > 0 ? textSize : Math.max(MIN_TEXT_SIZE, height / lineHeightRatio());
    float contentWidth;
    while (true) {
      mPaint.setTextSize(size);
      mStrokePaint.setTextSize(size);
      mStrokePaint.setStrokeWidth(size / 8f);
      Paint.FontMetrics metrics = mPaint.getFontMetrics();
      mLineHeight = metrics.descent - metrics.ascent;
      mLines = splitLines(isBanner ? Integer.MAX_VALUE : limitWidth, maxLines);
      contentWidth = 0;
      for (String line : mLines) {
        contentWidth = Math.max(contentWidth, mPaint.measureText(line));
      }
      mContentHeight = mLineHeight * mLines.length;
      boolean fits = contentWidth <= limitWidth && mContentHeight <= limitHeight;
      if (fits || textSize > 0 || size * SHRINK < MIN_TEXT_SIZE) {
        break;
      }
      size *= SHRINK;
    }

    int content = (int) Math.ceil(contentWidth);
    mWidth = growWidth ? Math.min(Math.max(content, 1), limitWidth) : width;
    int contentHeight = (int) Math.ceil(mContentHeight);
    mHeight = growHeight ? Math.min(Math.max(contentHeight, 1), limitHeight) : height;
    if (mStartColor != 0 && mEndColor != 0 && mStartColor != mEndColor) {
      float gradientTop = (mHeight - mContentHeight) / 2f;
      mPaint.setShader(new LinearGradient(0, gradientTop, 0, gradientTop + mContentHeight,
          mStartColor, mEndColor, Shader.TileMode.CLAMP));
    }
  }

  private float lineHeightRatio() {
    Paint probe = new Paint();
    probe.setTextSize(100f);
    Paint.FontMetrics metrics = probe.getFontMetrics();
    float ratio = (metrics.descent - metrics.ascent) / 100f;
    return ratio > 0 ? ratio : 1f;
  }

  private String[] splitLines(int limitWidth, int maxLines) {
    List<Integer> lengths = new ArrayList<>();
    int start = 0;
    while (start < mText.length()) {
      int length = getTextLengthInHorizontalMode(mText, start, limitWidth, mPaint.getTextSize(),
          true, mPaint);
      if (length <= 0) {
        // Not even one character fits: give it its own line so the layout still advances.
        length = 1;
      }
      lengths.add(length);
      start += length;
      if (maxLines > 0 && lengths.size() == maxLines) {
        break;
      }
    }
    return getLinesInHorizontalMode(mText, lengths, true);
  }

  public int getWidth() {
    return mWidth;
  }

  public int getHeight() {
    return mHeight;
  }

  /** The text as it is shown: its laid-out lines joined by line breaks. */
  public String getDisplayText() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < mLines.length; i++) {
      if (i > 0) {
        builder.append('\n');
      }
      builder.append(mLines[i]);
    }
    return builder.toString();
  }

  /** A round background behind the text (bubbles of type 1); radius -1 draws a full circle. */
  public void setCircleBackGroundPara(int color, int radius) {
    mCircleBackgroundColor = color;
    mCircleRadius = radius;
  }

  /** Draws the lines inside (0, 0, getWidth(), getHeight()), centred vertically. */
  public void drawText(Canvas canvas) {
    if (mCircleBackgroundColor != 0) {
      mBackgroundPaint.setColor(mCircleBackgroundColor);
      float radius = mCircleRadius >= 0 ? mCircleRadius : Math.min(mWidth, mHeight) / 2f;
      canvas.drawRoundRect(new RectF(0, 0, mWidth, mHeight), radius, radius, mBackgroundPaint);
    }
    float top = (mHeight - mContentHeight) / 2f - mPaint.getFontMetrics().ascent;
    for (int i = 0; i < mLines.length; i++) {
      String line = mLines[i];
      float lineWidth = mPaint.measureText(line);
      float x;
      if (mAlign == Paint.Align.LEFT) {
        x = 0;
      } else if (mAlign == Paint.Align.RIGHT) {
        x = mWidth - lineWidth;
      } else {
        x = (mWidth - lineWidth) / 2f;
      }
      float y = top + i * mLineHeight;
      if (mStrokeColor != 0) {
        canvas.drawText(line, x, y, mStrokePaint);
      }
      canvas.drawText(line, x, y, mPaint);
    }
  }

  /** Paint.Align by its ordinal (LEFT 0, CENTER 1, RIGHT 2); anything else centres. */
  public static Paint.Align getTextAlign(int align) {
    Paint.Align[] values = Paint.Align.values();
    return align >= 0 && align < values.length ? values[align] : Paint.Align.CENTER;
  }

  /**
   * Sets the default and minimum text size of a banner from its width (the screen's when it has
   * none): a line fills the banner's height, which is an eighth of its width unless given.
   */
  public static void initTextSize(TextBubbleConfig config) {
    int width = config.bannerWidth > 0 ? config.bannerWidth
        : AppContextHolder.get().getAppContext().getResources().getDisplayMetrics().widthPixels;
    int height = config.mBannerHeight > 0 ? config.mBannerHeight : width / 8;
    int[] padding = config.getContentPadding();
    if (padding != null && padding.length == 4) {
      height -= padding[0] + padding[2];
    }
    Paint probe = new Paint();
    probe.setTextSize(100f);
    Paint.FontMetrics metrics = probe.getFontMetrics();
    float ratio = (metrics.descent - metrics.ascent) / 100f;
    config.mDefaultTextSize = Math.max((int) MIN_TEXT_SIZE, (int) (height / (ratio > 0 ? ratio : 1f)));
    config.mMinTextSize = Math.max((int) MIN_TEXT_SIZE, config.mDefaultTextSize / 2);
  }

  /**
   * How many characters of text, from start, fit on one line of widthLimit at textSize. With
   * breakAtNewLine a line ends after a '\n' (which it counts). Returns 0 when not one character
   * fits, -1 when the arguments leave nothing to measure (no text left or no width).
   */
  public static int getTextLengthInHorizontalMode(String text, int start, float widthLimit,
      float textSize, boolean breakAtNewLine, Paint paint) {
    if (text == null || paint == null || start < 0 || start >= text.length() || widthLimit <= 0) {
      return -1;
    }
    int end = text.length();
    if (breakAtNewLine) {
      int newLine = text.indexOf('\n', start);
      if (newLine >= 0) {
        end = newLine + 1;
      }
    }
    float oldSize = paint.getTextSize();
    paint.setTextSize(textSize);
    try {
      int count = paint.breakText(text, start, end, true, widthLimit, null);
      if (breakAtNewLine && start + count == end - 1 && text.charAt(end - 1) == '\n') {
        // The line break itself takes no width.
        count++;
      }
      return count;
    } finally {
      paint.setTextSize(oldSize);
    }
  }

  /**
   * Cuts text into consecutive lines of the given lengths; with trimNewLine the '\n' ending a
   * line is left out of it.
   */
  public static String[] getLinesInHorizontalMode(String text, List<Integer> lengths,
      boolean trimNewLine) {
    String[] lines = new String[lengths.size()];
    int start = 0;
    for (int i = 0; i < lines.length; i++) {
      int end = Math.min(text.length(), start + lengths.get(i));
      String line = text.substring(start, end);
      if (trimNewLine && line.endsWith("\n")) {
        line = line.substring(0, line.length() - 1);
      }
      lines[i] = line;
      start = end;
    }
    return lines;
  }

  /** Reported when a text cannot be broken into lines at the size asked for. */
  public static class TextLayoutSplitTextException extends RuntimeException {
    public TextLayoutSplitTextException(String message) {
      super(message);
    }
  }
}
