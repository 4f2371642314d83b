package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text field of the app's editors, in which emoji are typed. */
public class EmojiEditText extends AppCompatEditText {

  public EmojiEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
