/*
 * Sets the text up at construction as one line that scrolls as a marquee without end. It is marked
 * selected because a TextView runs its marquee only while selected or focused.
 */
package com.kwai.library.widget.textview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** A one-line text that scrolls when its characters do not fit. */
public class CharactersFitMarqueeTextView extends AppCompatTextView {

  public CharactersFitMarqueeTextView(Context context) {
    this(context, null);
  }

  public CharactersFitMarqueeTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setSingleLine(true);
    setEllipsize(TextUtils.TruncateAt.MARQUEE);
    // A limit of -1 repeats the marquee forever.
    setMarqueeRepeatLimit(-1);
    setSelected(true);
  }
}
