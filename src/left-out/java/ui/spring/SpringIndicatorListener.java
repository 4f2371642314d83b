/*
 * Moves a radio group's indicator horizontally by setting its translation X to each value the
 * spring reports.
 */
package ui.spring;

import com.kwai.library.widget.button.KwaiRadioGroupWithIndicator;
import com.velbeno.utility.AnimationUtils;

public class SpringIndicatorListener extends AnimationUtils.SimpleSpringListener {

  public final KwaiRadioGroupWithIndicator indicator;

  public SpringIndicatorListener(KwaiRadioGroupWithIndicator indicator) {
    this.indicator = indicator;
  }

  @Override
  public void onUpdate(float v) {
    indicator.indicatorView.setTranslationX(v);
  }
}
