package g.u.s.a.j.toast;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * Shows the popup toasts one after another: a toast waits in line until the one before it is gone,
 * and each is dismissed when its time is up.
 */
public final class ToastManager {

  /** A toast as the manager sees it: it can be told to show and to go. */
  public interface Callback {
    void show();

    void dismiss();
  }

  private static final long SHORT_MS = 1500L;
  private static final long LONG_MS = 2000L;

  private static final ToastManager INSTANCE = new ToastManager();

  private static final class Record {
    final Callback callback;
    final long durationMs;

    Record(Callback callback, long durationMs) {
      this.callback = callback;
      this.durationMs = durationMs;
    }
  }

  private final Handler handler = new Handler(Looper.getMainLooper());
  private final ArrayDeque<Record> queue = new ArrayDeque<>();
  private Record current;
  private boolean currentShown;

  private ToastManager() {
  }

  public static ToastManager getInstance() {
    return INSTANCE;
  }

  /** Queues the toast with the long duration. */
  public void show(Callback callback) {
    show(ToastPopup.Builder.LENGTH_LONG, callback);
  }

  /** duration: Builder.LENGTH_SHORT, Builder.LENGTH_LONG or milliseconds. */
  public synchronized void show(int duration, Callback callback) {
    if (current != null && current.callback == callback) {
      return;
    }
    for (Record record : queue) {
      if (record.callback == callback) {
        return;
      }
    }
    long ms = duration == ToastPopup.Builder.LENGTH_SHORT ? SHORT_MS
        : duration == ToastPopup.Builder.LENGTH_LONG ? LONG_MS : duration;
    queue.add(new Record(callback, ms));
    if (current == null) {
      showNext();
    }
  }

  /** The toast is on screen: its time starts. */
  public synchronized void onShown(Callback callback) {
    if (current == null || current.callback != callback || currentShown) {
      return;
    }
    currentShown = true;
    final Record record = current;
    handler.postDelayed(() -> timeout(record), record.durationMs);
  }

  /** The toast is gone: the next one in line shows. */
  public synchronized void onDismissed(Callback callback) {
    if (current != null && current.callback == callback) {
      current = null;
      currentShown = false;
      showNext();
    } else {
      queue.removeIf(record -> record.callback == callback);
    }
  }

  public synchronized boolean isCurrent(Callback callback) {
    return current != null && current.callback == callback;
  }

  /** Shown now or waiting to be shown. */
  public synchronized boolean isShowing(Callback callback) {
    if (isCurrent(callback)) {
      return true;
    }
    for (Record record : queue) {
      if (record.callback == callback) {
        return true;
      }
    }
    return false;
  }

  /** Takes the current toast away before its time. */
  public synchronized void dismiss(Callback callback) {
    if (isCurrent(callback)) {
      callback.dismiss();
    } else {
      queue.removeIf(record -> record.callback == callback);
    }
  }

  private synchronized void timeout(Record record) {
    if (current == record) {
      record.callback.dismiss();
    }
  }

  private void showNext() {
    current = queue.poll();
    currentShown = false;
    if (current != null) {
      current.callback.show();
    }
  }
}
