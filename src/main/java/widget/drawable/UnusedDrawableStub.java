/*
 * Carries no data; it selects RotatingDrawable's three-argument constructor.
 */
package widget.drawable;

public class UnusedDrawableStub {
  public UnusedDrawableStub() { }
}
