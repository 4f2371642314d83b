package com.velbeno.gifshow.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.kwai.library.widget.specific.misc.SpectrumView;

/** The editor's spectrum beside the music name: moves while the music plays. */
public class EditSpectrumView extends SpectrumView {

  public EditSpectrumView(Context context) {
    super(context);
  }

  public EditSpectrumView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void start() {
    startSpectrum();
  }

  public void stop() {
    stopSpectrum();
  }
}
