/*
 * Keeps a queue of distinct values for each key, holding keys weakly through a WeakHashMap so an
 * entry can disappear once its key is no longer strongly reachable. Each queue is created on
 * demand by the supplied factory.
 */
package app.popup.util.cache;

import androidx.annotation.NonNull;

import java.util.Queue;
import java.util.Set;
import java.util.WeakHashMap;

public class WeakQueueMap<K, V> {

  public final WeakHashMap<K, Queue<V>> queueMap = new WeakHashMap<>();

  public final QueueFactory<V> queueFactory;

  public WeakQueueMap(QueueFactory<V> queueFactory) {
    this.queueFactory = queueFactory;
  }

  public boolean containsEntry(@NonNull K ref, @NonNull V value) {
    Queue<V> queue = queueMap.get(ref);
    return queue != null && queue.contains(value);

  }

  public boolean addEntry(@NonNull K ref, @NonNull V value) {
    Queue<V> queue = queueMap.get(ref);
    // The first add for a key creates its queue; a value already present, judged by the queue's
    // contains, is rejected with false.
    if (queue == null) {
      queue = queueFactory.create();
      queueMap.put(ref, queue);
    }
    if (queue.contains(value)) {
      return false;
    }

    queue.add(value);
    return true;
  }

  public boolean removeEntry(@NonNull K ref, @NonNull V value) {
    Queue<V> queue = queueMap.get(ref);
    // Returns false when the key has no queue or the value is not in it; a queue that becomes
    // empty stays in the map.
    return queue != null && queue.remove(value);
  }

  public Set<K> keys() {
    return queueMap.keySet();
  }

  public Queue<V> getQueue(@NonNull K ref) {
    return queueMap.get(ref);
  }
}
