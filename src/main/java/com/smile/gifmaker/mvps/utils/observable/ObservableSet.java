/*
 * Wraps a set so that reads and iteration go straight to it. Add, remove, the bulk methods and
 * clear emit the wrapper on a BehaviorSubject, but only when the wrapped set reports a change.
 * Subscribers get the current wrapper at once and then once per changing call.
 */
package com.smile.gifmaker.mvps.utils.observable;

import androidx.annotation.NonNull;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * A set whose changes can be watched: observable() gives the set itself at once and again after
 * each add, remove or clear that changed it. Thread safety is the wrapped set's.
 */
public class ObservableSet<E> extends AbstractSet<E> {

    private final Set<E> mSet;
    /**
     * Holds this wrapper, so a late subscriber's first item is the live set, not a snapshot.
     */
    private final BehaviorSubject<Set<E>> mSubject;

    public ObservableSet(Set<E> set) {
        mSet = set;
        mSubject = BehaviorSubject.createDefault(this);
    }

    /**
     * Same as the constructor.
     */
    public static <E> ObservableSet<E> wrap(Set<E> set) {
        return new ObservableSet<>(set);
    }

    public Observable<Set<E>> observable() {
        return mSubject;
    }

    @Override
    public boolean add(E e) {
        // The wrapped set's result gates the emission: adding an element already present returns
        // false and emits nothing.
        boolean changed = mSet.add(e);
        if (changed) {
            mSubject.onNext(this);
        }
        return changed;
    }

    @Override
    public boolean remove(Object o) {
        boolean changed = mSet.remove(o);
        if (changed) {
            mSubject.onNext(this);
        }
        return changed;
    }

    @Override
    public boolean contains(Object o) {
        return mSet.contains(o);
    }

    @Override
    public boolean isEmpty() {
        return mSet.isEmpty();
    }

    @Override
    public int size() {
        return mSet.size();
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends E> c) {
        // One emission per bulk call however many elements changed: addAll of {a, b} into an empty
        // set emits once.
        boolean changed = mSet.addAll(c);
        if (changed) {
            mSubject.onNext(this);
        }
        return changed;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> c) {
        boolean changed = mSet.removeAll(c);
        if (changed) {
            mSubject.onNext(this);
        }
        return changed;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> c) {
        // Emits only if something was dropped; retaining a superset of the contents emits nothing.
        boolean changed = mSet.retainAll(c);
        if (changed) {
            mSubject.onNext(this);
        }
        return changed;
    }

    @Override
    public void clear() {
        // Clearing an empty set emits nothing.
        if (!mSet.isEmpty()) {
            mSet.clear();
            mSubject.onNext(this);
        }
    }

    @NonNull
    @Override
    public Iterator<E> iterator() {
        // The wrapped set's own iterator, so removal through it changes the set without an
        // emission.
        return mSet.iterator();
    }
}
