/*
 * Fixed radius presets that implement IRadiusStyle by returning the values passed to each
 * constant's constructor unchanged.
 */
package com.velbeno.widget.selector.drawable;

public enum RoundRadiusStyles implements IRadiusStyle {
  /**
   * FULL takes 200 as its radius, far above the other presets. Each constant sets all four
   * per-corner radii to 0f, so only getRadius differs between presets.
   */
  FULL(200, 0f, 0f, 0f, 0f),

  R2(2, 0f, 0f, 0f, 0f),

  R4(4, 0f, 0f, 0f, 0f),

  R6(6, 0f, 0f, 0f, 0f),

  R8(8, 0f, 0f, 0f, 0f),

  R12(12, 0f, 0f, 0f, 0f),

  R16(16, 0f, 0f, 0f, 0f),
  ;

  /**
   * These fields are public and final, so direct reads and the getters below see the same values
   * fixed when the enum is created.
   */
  public final float radius, topLeftRadius, topRightRadius;
  public final float bottomLeftRadius, bottomRightRadius;

  RoundRadiusStyles(float radius, float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
    this.radius = radius;
    this.topLeftRadius = topLeftRadius;
    this.topRightRadius = topRightRadius;
    this.bottomLeftRadius = bottomLeftRadius;
    this.bottomRightRadius = bottomRightRadius;
  }

  @Override
  public float getBottomLeftRadius() {
    return bottomLeftRadius;
  }

  @Override
  public float getBottomRightRadius() {
    return bottomRightRadius;
  }

  @Override
  public float getRadius() {
    return radius;
  }

  @Override
  public float getTopLeftRadius() {
    return topLeftRadius;
  }

  @Override
  public float getTopRightRadius() {
    return topRightRadius;
  }
}
