package com.velbeno.widget.selector;

import android.content.res.ColorStateList;
import android.view.View;

import com.velbeno.widget.selector.drawable.DrawableCreator;

import java.util.ArrayList;
import java.util.List;

/**
 * The selector shape of one view: its shape, solid colour per state, stroke and corners. apply()
 * sets the shape built from them as the view's background.
 */
public class SelectShapeDelegate {

  private final View mView;

  public DrawableCreator.Shape shape = DrawableCreator.Shape.Rectangle;
  public Integer solidColor;
  public Integer pressedSolidColor;
  public Integer selectedSolidColor;
  public Integer checkedSolidColor;
  public Integer disabledSolidColor;
  public float strokeWidth;
  public int strokeColor;
  public float cornersRadius;

  public SelectShapeDelegate(View view) {
    mView = view;
  }

  public View getView() {
    return mView;
  }

  /** Solid colours by state: disabled first, then pressed, checked, selected, then the plain one. */
  ColorStateList solidColors() {
    List<int[]> states = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    addColor(states, colors, disabledSolidColor, -android.R.attr.state_enabled);
    addColor(states, colors, pressedSolidColor, android.R.attr.state_pressed);
    addColor(states, colors, checkedSolidColor, android.R.attr.state_checked);
    addColor(states, colors, selectedSolidColor, android.R.attr.state_selected);
    if (solidColor != null) {
      states.add(new int[0]);
      colors.add(solidColor);
    }
    if (states.isEmpty()) {
      return null;
    }
    int[] colorArray = new int[colors.size()];
    for (int i = 0; i < colorArray.length; i++) {
      colorArray[i] = colors.get(i);
    }
    return new ColorStateList(states.toArray(new int[0][]), colorArray);
  }

  private static void addColor(List<int[]> states, List<Integer> colors, Integer color, int state) {
    if (color != null) {
      states.add(new int[] {state});
      colors.add(color);
    }
  }

  /** Sets the shape as the view's background; without any colour or stroke the background stays. */
  public void apply() {
    ColorStateList colors = solidColors();
    if (colors == null && strokeWidth <= 0) {
      return;
    }
    DrawableCreator.Builder builder = new DrawableCreator.Builder()
        .setShape(shape)
        .setStrokeWidth(strokeWidth)
        .setStrokeColor(strokeColor)
        .setCornersRadius(cornersRadius);
    if (colors != null) {
      builder.setSolidColors(colors);
    }
    mView.setBackground(builder.build());
  }
}
