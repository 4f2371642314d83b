package app.res.util.listener;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The editor's listeners of one kind, in the order they were added (a listener is held once).
 * notifyListeners hands each listener to an action; the list may change while it runs (an action
 * may remove its own listener). Once mustOnMainThread() is called, every later use off the main
 * thread fails. Editors keep one registry per listener class in a map (the *FromMap helpers).
 */
public class ListenerRegistry<T> {

  /** What to do with each listener. */
  public interface Action<T> {
    void apply(T listener);
  }

  /** An action that tells the listeners of an event. */
  public interface Notifier<T> extends Action<T> {
  }

  /** An action that applies a change to each listener. */
  public interface Applier<T> extends Action<T> {
  }

  private final List<T> mListeners = new CopyOnWriteArrayList<>();
  private boolean mMainThreadOnly;

  public void mustOnMainThread() {
    mMainThreadOnly = true;
    checkThread();
  }

  public void addListener(T listener) {
    checkThread();
    if (listener != null && !mListeners.contains(listener)) {
      mListeners.add(listener);
    }
  }

  public void removeListener(T listener) {
    checkThread();
    mListeners.remove(listener);
  }

  public void clearListener() {
    checkThread();
    mListeners.clear();
  }

  public List<T> getListeners() {
    return new ArrayList<>(mListeners);
  }

  public void notifyListeners(Action<T> action) {
    checkThread();
    for (T listener : mListeners) {
      action.apply(listener);
    }
  }

  private void checkThread() {
    if (mMainThreadOnly && Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("ListenerRegistry used off the main thread");
    }
  }

  /** The registry of listenerClass in map, made and put there on first use. */
  @SuppressWarnings("unchecked")
  public static <T> ListenerRegistry<T> getListenersFromMap(Map<Class, ListenerRegistry> map,
      Class<T> listenerClass) {
    ListenerRegistry<T> registry = map.get(listenerClass);
    if (registry == null) {
      registry = new ListenerRegistry<>();
      map.put(listenerClass, registry);
    }
    return registry;
  }

  public static <T> void addListenerFromMap(T listener, Map<Class, ListenerRegistry> map,
      Class<T> listenerClass) {
    getListenersFromMap(map, listenerClass).addListener(listener);
  }

  @SuppressWarnings("unchecked")
  public static <T> void removeListenerFromMap(T listener, Map<Class, ListenerRegistry> map,
      Class<T> listenerClass) {
    ListenerRegistry<T> registry = map.get(listenerClass);
    if (registry != null) {
      registry.removeListener(listener);
    }
  }
}
