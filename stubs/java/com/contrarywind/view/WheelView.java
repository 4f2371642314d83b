// Stand-in for Android-PickerView's WheelView (com.contrarywind, not served on Maven Central): only the
// divider kinds that a picker is configured with.
package com.contrarywind.view;

public class WheelView {
  /** How the divider lines above and below the selected row are drawn. */
  public enum DividerType {
    FILL, WRAP, CIRCLE
  }
}
