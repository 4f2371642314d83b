package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.velbeno.gifshow.image.KwaiBindableImageView;

/** The bindable image view that keeps the aspect ratio its callers set from the loaded image. */
public class SmartScaleTypeImageView extends KwaiBindableImageView {

  public SmartScaleTypeImageView(Context context) {
    super(context);
  }

  public SmartScaleTypeImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }
}
