/*
 * Builds background drawables in code. Builder collects the shape, solid colours, stroke, corners,
 * height, padding and drawables per state. With no state drawable set, build returns just the
 * padded GradientDrawable. Otherwise it returns a StateListDrawable of the given state drawables,
 * adding the padded shape as the fallback entry only if a solid colour or a positive stroke was
 * set. SelectShapeDelegate passes its fields in here.
 */
package com.velbeno.widget.selector.drawable;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.StateListDrawable;

/**
 * Builds backgrounds in code: a shape (solid colour, stroke, corners, height) drawn inside its
 * padding, or, when drawables per state are given, a state list of them over that shape.
 */
public class DrawableCreator {

  public enum Shape {
    Rectangle(GradientDrawable.RECTANGLE),
    Oval(GradientDrawable.OVAL);

    final int value;

    Shape(int value) {
      this.value = value;
    }
  }

  public static class Builder {
    private Shape mShape = Shape.Rectangle;
    private ColorStateList mSolidColors;
    private float mStrokeWidth;
    private int mStrokeColor;
    private IRadiusStyle mCornersStyle;
    private float mCornersRadius;
    /**
     * -1 means no height is set; any value of 0 or above becomes the shape's height in px,
     * rounded.
     */
    private float mSizeHeight = -1;
    /**
     * Left, top, right and bottom insets; null means the shape is returned without an
     * InsetDrawable.
     */
    private int[] mPadding;
    private Drawable mPressed, mUnPressed, mEnabled, mUnEnabled, mSelected, mUnSelected;

    public Builder setShape(Shape shape) {
      mShape = shape;
      return this;
    }

    public Builder setSolidColor(int color) {
      mSolidColors = ColorStateList.valueOf(color);
      return this;
    }

    /** Solid colour per view state. */
    public Builder setSolidColors(ColorStateList colors) {
      mSolidColors = colors;
      return this;
    }

    public Builder setStrokeWidth(float strokeWidth) {
      mStrokeWidth = strokeWidth;
      return this;
    }

    public Builder setStrokeColor(int strokeColor) {
      mStrokeColor = strokeColor;
      return this;
    }

    /** Corner radii in dp. */
    public Builder setCornersStyle(IRadiusStyle style) {
      mCornersStyle = style;
      return this;
    }

    /** One corner radius for all corners, in px. */
    public Builder setCornersRadius(float radius) {
      mCornersRadius = radius;
      return this;
    }

    public Builder setSizeHeight(float height) {
      mSizeHeight = height;
      return this;
    }

    public Builder setPadding(int left, int top, int right, int bottom) {
      mPadding = new int[] {left, top, right, bottom};
      return this;
    }

    public Builder setPressedDrawable(Drawable drawable) {
      mPressed = drawable;
      return this;
    }

    public Builder setUnPressedDrawable(Drawable drawable) {
      mUnPressed = drawable;
      return this;
    }

    public Builder setEnabledDrawable(Drawable drawable) {
      mEnabled = drawable;
      return this;
    }

    public Builder setUnEnabledDrawable(Drawable drawable) {
      mUnEnabled = drawable;
      return this;
    }

    public Builder setSelectedDrawable(Drawable drawable) {
      mSelected = drawable;
      return this;
    }

    public Builder setUnSelectedDrawable(Drawable drawable) {
      mUnSelected = drawable;
      return this;
    }

    public Drawable build() {
      // Computed before the branch because only the state list path uses it; the plain path builds
      // the shape even when it has no colour or stroke.
      boolean hasShape = mSolidColors != null || mStrokeWidth > 0;
      if (mPressed == null && mUnPressed == null && mEnabled == null && mUnEnabled == null
          && mSelected == null && mUnSelected == null) {
        return buildPaddedShape();
      }
      StateListDrawable states = new StateListDrawable();
      // A StateListDrawable uses the first entry whose states match, so this order sets priority:
      // a disabled view shows mUnEnabled even while it is pressed or selected.
      addState(states, mUnEnabled, -android.R.attr.state_enabled);
      addState(states, mPressed, android.R.attr.state_pressed);
      addState(states, mSelected, android.R.attr.state_selected);
      addState(states, mUnSelected, -android.R.attr.state_selected);
      addState(states, mUnPressed, -android.R.attr.state_pressed);
      addState(states, mEnabled, android.R.attr.state_enabled);
      if (hasShape) {
        // An empty state set matches every state, so it must come last to act only as the
        // fallback.
        states.addState(new int[0], buildPaddedShape());
      }
      return states;
    }

    private static void addState(StateListDrawable states, Drawable drawable, int state) {
      if (drawable != null) {
        states.addState(new int[] {state}, drawable);
      }
    }

    private GradientDrawable buildShape() {
      GradientDrawable shape = new GradientDrawable();
      shape.setShape(mShape.value);
      if (mSolidColors != null) {
        shape.setColor(mSolidColors);
      }
      if (mStrokeWidth > 0) {
        // The stroke width is rounded to whole pixels, so 1.5 becomes 2, and 0.4 passes the float
        // check but is set as 0.
        shape.setStroke(Math.round(mStrokeWidth), mStrokeColor);
      }
      // A corners style overrides mCornersRadius. Its radii are in dp and scaled by the system
      // density, so 4 dp at density 2 gives 8 px.
      if (mCornersStyle != null) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // A positive overall radius wins; otherwise the four corner radii are used.
        if (mCornersStyle.getRadius() > 0) {
          shape.setCornerRadius(mCornersStyle.getRadius() * density);
        } else {
          float tl = mCornersStyle.getTopLeftRadius() * density;
          float tr = mCornersStyle.getTopRightRadius() * density;
          float br = mCornersStyle.getBottomRightRadius() * density;
          float bl = mCornersStyle.getBottomLeftRadius() * density;
          // Radii come in x,y pairs clockwise from the top-left corner, which is why each value
          // appears twice.
          shape.setCornerRadii(new float[] {tl, tl, tr, tr, br, br, bl, bl});
        }
      } else if (mCornersRadius > 0) {
        shape.setCornerRadius(mCornersRadius);
      }
      if (mSizeHeight >= 0) {
        // A width of -1 leaves the shape with no intrinsic width, so only the height is fixed.
        shape.setSize(-1, Math.round(mSizeHeight));
      }
      return shape;
    }

    /** The shape, drawn inside the padding when one is set. */
    private Drawable buildPaddedShape() {
      GradientDrawable shape = buildShape();
      if (mPadding == null) {
        return shape;
      }
      return new InsetDrawable(shape, mPadding[0], mPadding[1], mPadding[2], mPadding[3]);
    }
  }
}
