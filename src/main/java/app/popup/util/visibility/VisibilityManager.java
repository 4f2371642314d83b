/*
 * Maps each activity to records that pair a visibility tracker with the observer registered on it,
 * and forwards every visibility change to a single listener along with the activity and the
 * tracker. track registers an observer and stores its record, and untrack removes those observers
 * and drops the activity's list. untrack is the only path that removes records or observers.
 */
package app.popup.util.visibility;

import android.app.Activity;

import app.popup.util.function.VisibilityObservable;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class VisibilityManager {

  private static class Record {
    public VisibilityObservable tracker;
    public VisibilityObservable.VisibilityObserver callback;
  }

  public interface Listener {
    void onVisible(Activity activity, VisibilityObservable tracker);
    void onInVisible(Activity activity, VisibilityObservable tracker);
  }

  public final ArrayMap<Activity, List<Record>> activityRecords =
      new ArrayMap<>();
  public final Listener listener;

  public VisibilityManager(@NonNull Listener listener) {
    this.listener = listener;
  }

  /**
   * Tracks the activity with the given tracker; a tracker that is already tracked is ignored.
   *
   * @param activity the track activity
   * @param tracker the tracker
   */
  public void track(final Activity activity, final VisibilityObservable tracker) {
    // The duplicate check covers the records of every activity, not just this one, and uses the
    // tracker's equals.
    for (List<Record> records : activityRecords.values()) {
      for (Record record : records) {
        if (record.tracker.equals(tracker)) {
          return;
        }
      }
    }

    final Record record = new Record();
    record.tracker = tracker;
    VisibilityObservable.VisibilityObserver observer = visible -> {
      if (visible) {
        listener.onVisible(activity, tracker);
      } else {
        listener.onInVisible(activity, tracker);
      }
    };
    tracker.addObserver(observer);
    // The record keeps this exact observer so that untrack can remove it from the tracker later.
    record.callback = observer;

    List<Record> records = activityRecords.get(activity);
    if (records == null) {
      records = new ArrayList<>();
    }
    records.add(record);
    // put is needed when the list has just been created; for an existing list it stores the same
    // reference again.
    activityRecords.put(activity, records);
  }

  /**
   * Removes the observers of the activity's trackers and untracks it.
   *
   * @param activity the activity
   */
  public void untrack(Activity activity) {
    Collection<Record> records = activityRecords.get(activity);
    if (records != null) {
      for (Record record : records) {
        record.tracker.removeObserver(record.callback);
      }
    }
    // The activity is removed even when it had no records, which leaves the map unchanged.
    activityRecords.remove(activity);
  }
}
