/*
 * Two-level cache guarded by the object's monitor: every public method is synchronized, so the two
 * maps always change together. The LRU tier is an access-ordered LinkedHashMap. The weak tier is a
 * WeakHashMap, whose entries disappear once their key is no longer strongly reachable elsewhere.
 */
package im.util;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Entries evicted from the bounded LRU map move to a weak map and are promoted back on access.
 */
public class TieredCache<K, V> {
    public final Map<K, V> weakStore = new WeakHashMap<>();
    public final Map<K, V> lruStore;
    
    public TieredCache(final int capacity) {
        // Access order (the true flag) makes get count as a use; with capacity 2, putting a, b and
        // c moves a to the weak tier.
        this.lruStore = new LinkedHashMap<K, V>(capacity + 1, 1.0f, true) {
            @Override
            public boolean removeEldestEntry(final Map.Entry<K, V> eldest) {
                if (size() > capacity) {
                    weakStore.put(eldest.getKey(), eldest.getValue());
                    return true;
                }

                return false;
            }
        };
    }
    
    public synchronized void put(K key, V value) {
        // Removing from the weak tier first keeps a key from living in both tiers.
        weakStore.remove(key);
        lruStore.put(key, value);
    }
    
    public synchronized V get(K key) {
        V value = lruStore.get(key);
        
        if (value != null) {
            return value;
        }

        value = weakStore.get(key);
        
        // A null value counts as a miss. A hit in the weak tier is moved back into the LRU tier,
        // which can push another entry out to weakStore.
        if (value != null) {
            weakStore.remove(key);
            lruStore.put(key, value);
        }
        
        return value;
    }
    
    public synchronized void remove(K key) {
        weakStore.remove(key);
        lruStore.remove(key);
    }
    
    public synchronized void clear() {
        weakStore.clear();
        lruStore.clear();
    }
}
