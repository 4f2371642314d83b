package com.velbeno.widget.selector.drawable;

/** Corner radii of a shape, in dp: one radius for all corners, or one per corner. */
public interface IRadiusStyle {
  float getRadius();

  float getTopLeftRadius();

  float getTopRightRadius();

  float getBottomLeftRadius();

  float getBottomRightRadius();
}
