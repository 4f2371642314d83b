/*
 * Wraps a map so that reads go straight to it, while writes made through this wrapper emit the
 * wrapper on a BehaviorSubject. Removal through the entry or key set iterator emits too. A new
 * subscriber gets the current wrapper at once, then one emission per change. Changes made directly
 * on the wrapped map are not seen by subscribers.
 */
package com.smile.gifmaker.mvps.utils.observable;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A map whose changes can be watched, like {@link ObservableSet}: observable() gives the map itself
 * at once and again after each put, remove or clear that changed it. Thread safety is the wrapped
 * map's.
 */
public class ObservableMap<K, V> extends AbstractMap<K, V> {

    private final Map<K, V> mMap;
    /**
     * Emits this wrapper, not a copy, so a subscriber that reads it later sees the map as it is
     * then.
     */
    private final BehaviorSubject<Map<K, V>> mSubject;

    public ObservableMap(Map<K, V> map) {
        mMap = map;
        // Seeded with this, so subscribers get the present contents even before any change.
        mSubject = BehaviorSubject.createDefault(this);
    }

    public Observable<Map<K, V>> observable() {
        return mSubject;
    }

    @Override
    public V put(K key, V value) {
        // Emits on every put, even when the key already held an equal value: putting (k, 1) twice
        // gives two emissions.
        V old = mMap.put(key, value);
        mSubject.onNext(this);
        return old;
    }

    @Override
    public V remove(Object key) {
        // Checked first because a null from remove can't tell a missing key from one mapped to
        // null; removing an absent key emits nothing.
        boolean had = mMap.containsKey(key);
        V old = mMap.remove(key);
        if (had) {
            mSubject.onNext(this);
        }
        return old;
    }

    @Override
    public void clear() {
        // Clearing an empty map emits nothing.
        if (!mMap.isEmpty()) {
            mMap.clear();
            mSubject.onNext(this);
        }
    }

    @Override
    public V get(Object key) {
        return mMap.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return mMap.containsKey(key);
    }

    @Override
    public boolean isEmpty() {
        return mMap.isEmpty();
    }

    @Override
    public int size() {
        return mMap.size();
    }

    @NonNull
    @Override
    public Set<K> keySet() {
        // AbstractMap builds this view on entrySet(), so a removal through its iterator goes
        // through the emitting iterator below.
        return super.keySet();
    }

    @NonNull
    @Override
    public Set<Entry<K, V>> entrySet() {
        // A view backed by the wrapped map; AbstractSet removes through the iterator, so removals
        // made through this set reach the emitting remove below.
        return new AbstractSet<Entry<K, V>>() {
            @NonNull
            @Override
            public Iterator<Entry<K, V>> iterator() {
                final Iterator<Entry<K, V>> it = mMap.entrySet().iterator();
                return new Iterator<Entry<K, V>>() {
                    @Override
                    public boolean hasNext() {
                        return it.hasNext();
                    }

                    @Override
                    public Entry<K, V> next() {
                        return it.next();
                    }

                    @Override
                    public void remove() {
                        it.remove();
                        // Emits after each removal, so removing three entries through this set
                        // gives three emissions.
                        mSubject.onNext(ObservableMap.this);
                    }
                };
            }

            @Override
            public boolean contains(Object o) {
                return mMap.entrySet().contains(o);
            }

            @Override
            public int size() {
                return mMap.size();
            }
        };
    }
}
