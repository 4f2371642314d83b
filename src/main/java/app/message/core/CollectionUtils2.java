package app.message.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Null-safe collection helpers of the IM code.
 */
public final class CollectionUtils2 {

    private CollectionUtils2() {
    }

    /** Decides whether an element is kept. */
    public interface Predicate<T> {
        boolean evaluate(T instance);
    }

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static <T> boolean isEmpty(T[] array) {
        return array == null || array.length == 0;
    }

    /** Size, 0 for null. */
    public static int size(Collection<?> collection) {
        return collection == null ? 0 : collection.size();
    }

    public static int sizeOf(Collection<?> collection) {
        return size(collection);
    }

    public static <T> List<T> emptyIfNull(List<T> list) {
        return list == null ? Collections.<T>emptyList() : list;
    }

    /** Removes, in place, every element the predicate does not keep. */
    public static <T> void filter(Collection<T> collection, Predicate<? super T> predicate) {
        filterInPlace(collection, predicate);
    }

    public static <T> void filterInPlace(Collection<T> collection, Predicate<? super T> predicate) {
        if (collection == null || predicate == null) {
            return;
        }
        for (Iterator<T> it = collection.iterator(); it.hasNext(); ) {
            if (!predicate.evaluate(it.next())) {
                it.remove();
            }
        }
    }

    /** Consecutive sublists of at most size elements (the last may be shorter); empty for null. */
    public static <T> List<List<T>> partition(List<T> list, int size) {
        List<List<T>> parts = new ArrayList<>();
        if (list == null || size <= 0) {
            return parts;
        }
        for (int i = 0; i < list.size(); i += size) {
            parts.add(new ArrayList<>(list.subList(i, Math.min(list.size(), i + size))));
        }
        return parts;
    }

    /** A new list with the elements in iteration order; empty for null. */
    public static <T> List<T> toList(Collection<T> collection) {
        return collection == null ? new ArrayList<T>() : new ArrayList<>(collection);
    }
}
