/*
 * Null-tolerant helpers for collections and lists. The empty checks accept null, and the list
 * edits return new lists instead of changing their inputs. Where nothing needs to change, an input
 * list itself may be returned as it is. Some helpers return null for null or empty results, so
 * callers must check.
 */
package com.kwai.middleware.bizbase;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 集合操作相关方法
 */
public class CollectionUtils {

    public static <T> boolean isEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }

    public static <T> boolean isEmpty(T[] collection) {
        return collection == null || collection.length == 0;
    }

    public static <K, V> boolean mapIsEmpty(Map<K, V> map) {
        return map == null || map.isEmpty();
    }

    /**
     * Some collections throw on a null or wrongly typed argument; either error is read as "not
     * contained", but a null collection still fails the precondition.
     */
    public static boolean safeContains(@NonNull Collection<?> collection, Object object) {
        PreConditions.checkNotNull(collection);
        try {
            // collection maybe not support for null.
            // hashset support for null but not contains null.
            return collection.contains(object);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    /**
     * Shallow copy; null stays null rather than becoming an empty list.
     */
    public static <T> ArrayList<T> copyFrom(List<T> src) {
        if (src == null) {
            return null;
        }
        return new ArrayList<>(src);
    }

    /**
     * 入参为 null 的时候返回一个空列表
     */

    public static <T> List<T> notNull(List<T> list) {
        return list == null ? Collections.emptyList() : list;
    }

    public interface Mapper<T, K> {
        K apply(T input);
    }

    /**
     * map list to list, dropping null results; returns null if nothing is left.
     */
    public static <T, K> List<K> map(List<T> list, Mapper<T, K> mapper) {
        // A null list gives null, and so does a list whose elements all map to null, or an empty
        // list.
        if (list == null) {
            return null;
        }

        List<K> ret = new ArrayList<>();
        for (T src : list) {
            K mapData = mapper.apply(src);
            if (mapData != null) {
                ret.add(mapData);
            }
        }
        return ret.size() == 0 ? null : ret;
    }

    /**
     * 创建一个包含给定元素并预留额外容量的 ArrayList
     */
    public static <E> ArrayList<E> newArrayList(E... nullableElements) {
        PreConditions.checkNotNull(nullableElements);
        // Extra room for later adds: 20 elements give 5 + 20 + 2 = 27.
        int capacity = 5 + nullableElements.length + (nullableElements.length / 10);
        ArrayList<E> list = new ArrayList<>(capacity);
        Collections.addAll(list, nullableElements);
        return list;
    }

    /**
     * append中的元素到list中
     *
     * @param list     原始List
     * @param append   添加的List
     * @param position 起始位置
     */
    public static <T> List<T> appendFromPosition(List<T> list, List<T> append, int position) {
        // An empty or null list gives a fresh copy of append, or an empty list when append is
        // null.
        if (CollectionUtils.isEmpty(list)) {
            List<T> list2 = new ArrayList<>();
            if (append != null) {
                list2.addAll(append);
            }
            return list2;
        }
        if (CollectionUtils.isEmpty(append)) {
            return list;
        }
        // A position past the end is clamped to append at the end; a negative one makes addAll
        // throw IndexOutOfBoundsException.
        if (position > list.size()) {
            position = list.size();
        }

        List<T> list2 = new ArrayList<>(list);
        list2.addAll(position, append);
        return list2;
    }

    /**
     * 替換某个位置元素
     *
     * @param list     原始List
     * @param append   添加的List
     * @param position 起始位置
     */
    public static <T> List<T> replaceFromPosition(List<T> list, List<T> append, int position) {
        // Unlike appendFromPosition, this returns append itself, which may be null.
        if (CollectionUtils.isEmpty(list)) {
            return append;
        }
        if (CollectionUtils.isEmpty(append)) {
            return list;
        }
        if (position > list.size()) {
            position = list.size();
        }

        List<T> list2 = new ArrayList<>(list);
        // Everything after the inserted run is dropped: [a,b,c,d] with [x,y] at 1 becomes
        // [a,x,y,b,c,d], and trimming to 3 leaves [a,x,y].
        int count = position + append.size();
        list2.addAll(position, append);
        while (list2.size() > count) {
            list2.remove(list2.size() - 1);
        }
        return list2;
    }

    /**
     * An empty c gives true; each element is checked with self.contains.
     */
    public static boolean containsAllImpl(Collection<?> self, Collection<?> c) {
        for (Object o : c) {
            if (!self.contains(o)) {
                return false;
            }
        }
        return true;
    }
}
