/*
 * Copies a view's SelectShape XML attributes onto its SelectShapeDelegate, then calls apply, which
 * sets the built shape as the view's background.
 */
package com.velbeno.widget.selector;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.velbeno.widget.selector.drawable.DrawableCreator;

/** Reads a selector view's SelectShape attributes from XML into its delegate and applies them. */
public final class SelectorViewProxy {

  private SelectorViewProxy() {
  }

  public static void proxySelectorAttributes(Context context, AttributeSet attrs,
      ISelectShapeX2C view) {
    SelectShapeDelegate delegate = view.getSelectShapeDelegate();
    if (attrs == null || delegate == null) {
      return;
    }
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectShape);
    try {
      // With no SelectShape attribute given, the delegate keeps its values and apply is never
      // called.
      if (array.getIndexCount() == 0) {
        return;
      }
      // Value 1 selects Oval; 0 (the default) or any other value selects Rectangle.
      delegate.shape = array.getInt(R.styleable.SelectShape_sel_shape, 0) == 1
          ? DrawableCreator.Shape.Oval : DrawableCreator.Shape.Rectangle;
      // An absent colour becomes null, which solidColors leaves out of the state list; absent
      // dimensions and an absent stroke colour become 0.
      delegate.solidColor = color(array, R.styleable.SelectShape_sel_solid_color);
      delegate.pressedSolidColor = color(array, R.styleable.SelectShape_sel_pressed_solid_color);
      delegate.selectedSolidColor = color(array, R.styleable.SelectShape_sel_selected_solid_color);
      delegate.checkedSolidColor = color(array, R.styleable.SelectShape_sel_checked_solid_color);
      delegate.disabledSolidColor = color(array, R.styleable.SelectShape_sel_disabled_solid_color);
      delegate.strokeWidth = array.getDimension(R.styleable.SelectShape_sel_stroke_width, 0);
      delegate.strokeColor = array.getColor(R.styleable.SelectShape_sel_stroke_color, 0);
      delegate.cornersRadius = array.getDimension(R.styleable.SelectShape_sel_corners_radius, 0);
    } finally {
      array.recycle();
    }
    // Runs after recycle because every value has already been copied out of the array.
    delegate.apply();
  }

  private static Integer color(TypedArray array, int index) {
    return array.hasValue(index) ? array.getColor(index, 0) : null;
  }
}
