/*
 * Presents an AsyncListDiffer's current list as a java.util.List, so code that expects a plain
 * list can read and edit the items the differ holds. Every method, reads and writes alike, fetches
 * mDiffer.getCurrentList() anew and forwards the call with its arguments unchanged, returning that
 * list's result. The wrapper keeps no list of its own, so its contents follow whichever list the
 * differ holds at each call.
 */
package com.velbeno.gifshow.recycler.diff;

import androidx.annotation.NonNull;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Spliterator;
import java.util.function.Consumer;
import java.util.function.UnaryOperator;

public class AsyncDifferWrapper<T> implements List<T> {
    /**
     * The only state; every result depends on the list this differ reports at the moment of the
     * call.
     */
    public final AsyncListDiffer<T> mDiffer;

    /**
     * The differ is stored as given; a null differ is not checked here and makes the first list
     * call throw NullPointerException.
     */
    public AsyncDifferWrapper(AsyncListDiffer<T> differ) {
        mDiffer = differ;
    }

    @Override
    public boolean add(T t) {
        // Edits go straight into the differ's current list; this class itself sends no adapter
        // notification and runs no diff for the change.
        return mDiffer.getCurrentList().add(t);
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends T> collection) {
        return mDiffer.getCurrentList().addAll(collection);
    }

    @Override
    public void clear() {
        mDiffer.getCurrentList().clear();
    }

    @Override
    public boolean contains(Object o) {
        return mDiffer.getCurrentList().contains(o);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> collection) {
        return mDiffer.getCurrentList().containsAll(collection);
    }

    @Override
    public void forEach(Consumer<? super T> action) {
        mDiffer.getCurrentList().forEach(action);
    }

    @Override
    public T get(int i) {
        return mDiffer.getCurrentList().get(i);
    }

    @Override
    public int indexOf(Object o) {
        return mDiffer.getCurrentList().indexOf(o);
    }

    @Override
    public boolean isEmpty() {
        return mDiffer.getCurrentList().isEmpty();
    }

    @NonNull
    @Override
    public Iterator<T> iterator() {
        // The iterator belongs to the list fetched at this call; if the differ later holds a
        // different list, the iterator keeps walking the one it came from.
        return mDiffer.getCurrentList().iterator();
    }

    @Override
    public int lastIndexOf(Object o) {
        return mDiffer.getCurrentList().lastIndexOf(o);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator() {
        return mDiffer.getCurrentList().listIterator();
    }

    @Override
    public boolean remove(Object o) {
        return mDiffer.getCurrentList().remove(o);
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
        return mDiffer.getCurrentList().removeAll(collection);
    }

    @Override
    public void replaceAll(UnaryOperator<T> operator) {
        mDiffer.getCurrentList().replaceAll(operator);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
        return mDiffer.getCurrentList().retainAll(collection);
    }

    @Override
    public T set(int i, T t) {
        return mDiffer.getCurrentList().set(i, t);
    }

    @Override
    public int size() {
        return mDiffer.getCurrentList().size();
    }

    @Override
    public void sort(Comparator<? super T> comparator) {
        mDiffer.getCurrentList().sort(comparator);
    }

    @Override
    public Spliterator<T> spliterator() {
        return mDiffer.getCurrentList().spliterator();
    }

    @NonNull
    @Override
    public List<T> subList(int i, int i1) {
        // Indices pass through unchecked, so range rules and errors are those of the underlying
        // list.
        return mDiffer.getCurrentList().subList(i, i1);
    }

    @NonNull
    @Override
    public Object[] toArray() {
        return mDiffer.getCurrentList().toArray();
    }

    @Override
    public void add(int i, T t) {
        mDiffer.getCurrentList().add(i, t);
    }

    @Override
    public boolean addAll(int i, @NonNull Collection<? extends T> collection) {
        return mDiffer.getCurrentList().addAll(i, collection);
    }

    @NonNull
    @Override
    public ListIterator<T> listIterator(int i) {
        return mDiffer.getCurrentList().listIterator(i);
    }

    @Override
    public T remove(int i) {
        // Removes by index: a call with an int literal such as remove(1) takes this overload even
        // when T is Integer, while remove(Integer.valueOf(1)) removes by value.
        return mDiffer.getCurrentList().remove(i);
    }

    @NonNull
    @Override
    public <T1> T1[] toArray(@NonNull T1[] t1s) {
        return mDiffer.getCurrentList().toArray(t1s);
    }
}
