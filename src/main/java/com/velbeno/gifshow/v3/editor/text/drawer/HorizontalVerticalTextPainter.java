/*
 * Base painter for text laid out as horizontal rows, with HorizontalVerticalTextDivider installed
 * as the line splitter. Height comes from the row count, width from the widest row measured with
 * mTextPaint, and subclasses supply the width to use when there is no text.
 */
package com.velbeno.gifshow.v3.editor.text.drawer;

import com.velbeno.gifshow.v3.editor.text.divider.HorizontalVerticalTextDivider;
import com.velbeno.gifshow.v3.editor.text.model.TextDrawConfigParam;
import com.velbeno.utility.ArrayUtil;

public abstract class HorizontalVerticalTextPainter extends BaseTextDrawer {

  public HorizontalVerticalTextPainter(TextDrawConfigParam textDrawConfigParam) {
    super(textDrawConfigParam);
  }

  @Override
  public float getTextAreaHeight() {
    // With no lines, one row's height is still reserved, so an empty text area keeps a height.
    if (ArrayUtil.isEmpty(mTextChangeParam.getLines())) {
      return getTextLinesHeight(1);
    } else {
      return getTextLinesHeight(mTextChangeParam.getLines().length);
    }
  }

  @Override
  public float getTextAreaWidth() {
    float w = 0;

    if (!isLinesEmpty()) {
      for (String line : mTextChangeParam.getLines()) {
        float curW = mTextPaint.measureText(line, 0, line.length());
        if (curW > w) {
          w = curW;
        }
      }
    } else {
      w = getEmptyTextWidth();
    }
    return w;
  }

  /**
   * Line height times count, plus the offset, minus lineSpaceFactor times the extra spacing. For
   * example, line height 50, count 3, offset 10, factor 1 and spacing 8 give 152.
   */
  public float getTextLinesHeight(int count) {
    return getTextLineHeight() * count + getComputeHeightOffset()
            - (lineSpaceFactor() *  mTextDrawConfigParam.getAdditionalLineSpacing());
  }

  @Override
  public void initDivider() {
    mDivider = new HorizontalVerticalTextDivider(mTextDrawConfigParam, mTextChangeParam);
  }

  public abstract float getEmptyTextWidth();

}
