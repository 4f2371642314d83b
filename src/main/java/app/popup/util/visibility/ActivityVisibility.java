/*
 * Represents a visibility source tied to one activity that starts visible and sets itself visible
 * whenever an observer is added. Two instances are equal when their activities are equal, which is
 * how VisibilityManager spots duplicates.
 */
package app.popup.util.visibility;

import android.app.Activity;

import app.popup.util.function.VisibilityObservable;

public class ActivityVisibility extends VisibilityObservable {

  public final Activity activity;

  public ActivityVisibility(Activity activity) {
    super(true);
    this.activity = activity;
  }

  @Override
  public void onObserverAdded() {
    setVisible(true);
  }

  @Override
  public void onObserverRemoved() {

  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof ActivityVisibility) {
      ActivityVisibility other = (ActivityVisibility) obj;
      return other.activity.equals(activity);
    }
    return super.equals(obj);
  }

  @Override
  public int hashCode() {
    return activity.hashCode();
  }
}
