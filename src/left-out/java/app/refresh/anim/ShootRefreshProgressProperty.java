/*
 * Property that lets an animator read and write a ShootRefreshView's progress through the view's
 * static accessors; each set also invalidates the view so the new progress is drawn.
 */
package app.refresh.anim;

import android.util.Property;

import com.kwai.library.widget.refresh.ShootRefreshView;

public final class ShootRefreshProgressProperty extends Property<ShootRefreshView, Float> {
  public ShootRefreshProgressProperty(Class<Float> type, String name) {
    super(type, name);
  }

  @Override
  public Float get(ShootRefreshView wrapped) {
    return ShootRefreshView.getProgress(wrapped);
  }

  @Override
  public void set(ShootRefreshView wrapped, Float value) {
    ShootRefreshView.setProgress(wrapped, value);
    wrapped.invalidate();
  }
}
