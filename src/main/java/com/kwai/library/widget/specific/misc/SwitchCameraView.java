package com.kwai.library.widget.specific.misc;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The camera option bar's switch-camera button: an image the page enables while the camera may
 * switch and disables while it records, dimmed when disabled.
 */
public class SwitchCameraView extends AppCompatImageView {

  private static final float DISABLED_ALPHA = 0.4f;

  public SwitchCameraView(Context context) {
    this(context, null);
  }

  public SwitchCameraView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SwitchCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    setAlpha(enabled ? 1f : DISABLED_ALPHA);
  }
}
