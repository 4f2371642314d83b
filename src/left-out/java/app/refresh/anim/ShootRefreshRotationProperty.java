/*
 * Property that lets an animator read and write a ShootRefreshView's rotation angle through its
 * static accessors; each set also invalidates the view so the new angle is drawn.
 */
package app.refresh.anim;

import android.util.Property;

import com.kwai.library.widget.refresh.ShootRefreshView;

public final class ShootRefreshRotationProperty extends Property<ShootRefreshView, Float> {
  public ShootRefreshRotationProperty(Class<Float> type, String name) {
    super(type, name);
  }

  @Override
  public Float get(ShootRefreshView wrapped) {
    return ShootRefreshView.getRotationAngle(wrapped);
  }

  @Override
  public void set(ShootRefreshView wrapped, Float value) {
    ShootRefreshView.setRotationAngle(wrapped, value);
    wrapped.invalidate();
  }
}
