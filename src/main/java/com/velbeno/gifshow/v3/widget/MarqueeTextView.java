package com.velbeno.gifshow.v3.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that scrolls (marquee) when it is wider than the view. */
public class MarqueeTextView extends AppCompatTextView {

  public MarqueeTextView(Context context) {
    this(context, null);
  }

  public MarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSingleLine(true);
    setMarqueeRepeatLimit(-1);
  }

  /** Whether the text is too wide for the view, so that it scrolls when started. */
  public boolean isEnableMarquee() {
    int width = getWidth() - getPaddingLeft() - getPaddingRight();
    return width > 0 && getText() != null
        && getPaint().measureText(getText().toString()) > width;
  }

  public void startMarquee() {
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    setSelected(true);
  }

  public void stopMarquee() {
    setEllipsize(TextUtils.TruncateAt.END);
    setSelected(false);
  }
}
