/*
 * Inserts or removes single elements in the fixed-length Editor SDK arrays: animated sub assets,
 * visual and AE2 effect params, track assets, time ranges and face magic params. The typed
 * overloads turn a null input into an empty array where they check for null, allocate a
 * destination one slot longer or shorter, and hand off to the generic addItemToArray or
 * deleteItemFromArray, which copy elements around the index. An out-of-range index returns the
 * input array itself, not a resized copy. indexOf and the two helper interfaces let callers match
 * elements by custom equality or choose an insert position.
 */
package com.velbeno.gifshow.util;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;

import java.util.function.Predicate;

import java.util.LinkedList;
import java.util.Queue;

public final class EditSdkExt {

    /**
     * Appends at the end. animatedSubAssets must be non-null, because its length is read before
     * the null check in the overload it calls.
     */
    public static EditorSdk2.AnimatedSubAsset[] addItemToArray(EditorSdk2.AnimatedSubAsset[] animatedSubAssets, EditorSdk2.AnimatedSubAsset animatedSubAsset) {
        return addItemToArray(animatedSubAssets, animatedSubAsset, animatedSubAssets.length);
    }


    public static EditorSdk2.AnimatedSubAsset[] addItemToArray(EditorSdk2.AnimatedSubAsset[] animatedSubAssets, EditorSdk2.AnimatedSubAsset animatedSubAsset, int index) {
        if (animatedSubAssets == null) {
            animatedSubAssets = new EditorSdk2.AnimatedSubAsset[0];
        }
        return addItemToArray(animatedSubAssets, new EditorSdk2.AnimatedSubAsset[animatedSubAssets.length + 1], animatedSubAsset, index);
    }


    /**
     * The array is walked from the tail while helper.insertBefore(existing, new) is true, and the
     * new element goes right after the last one for which it is false. For [a, b, c] with true for
     * c and b and false for a, size goes from 2 to 1 to 0, so the insert index is 1 and the result
     * is [a, new, b, c]. A null helper appends. The array must be non-null.
     */
    public static EditorSdk2.AnimatedSubAsset[] addItemToArray(EditorSdk2.AnimatedSubAsset[] animatedSubAssets, EditorSdk2.AnimatedSubAsset animatedSubAsset, InsertBeforeHelper<EditorSdk2.AnimatedSubAsset> helper) {
        int size = animatedSubAssets.length - 1;
        if (helper != null) {
            for (int i = size; i >= 0 && helper.insertBefore(animatedSubAssets[i], animatedSubAsset); i--) {
                size = i - 1;
            }
        }
        return addItemToArray(animatedSubAssets, animatedSubAsset, size + 1);
    }


    /**
     * Inserts at index 0, shifting every existing element right by one. The array must be
     * non-null.
     */
    public static EditorSdk2.WesterosFaceMagicParam[] addItemToArrayHead(EditorSdk2.WesterosFaceMagicParam[] westerosFaceMagicParamArr, EditorSdk2.WesterosFaceMagicParam westerosFaceMagicParam) {
        return addItemToArray(westerosFaceMagicParamArr, new EditorSdk2.WesterosFaceMagicParam[westerosFaceMagicParamArr.length + 1], westerosFaceMagicParam, 0);
    }


    /**
     * Appends at the end. The array must be non-null, since its length is read here.
     */
    public static EditorSdk2.VisualEffectParam[] addItemToArrayTail(EditorSdk2.VisualEffectParam[] visualEffectParamArr, EditorSdk2.VisualEffectParam visualEffectParam) {
        return addItemToArray(visualEffectParamArr, visualEffectParam, visualEffectParamArr.length);
    }


    public static EditorSdk2.VisualEffectParam[] addItemToArray(EditorSdk2.VisualEffectParam[] visualEffectParamArr, EditorSdk2.VisualEffectParam visualEffectParam, int index) {
        if (visualEffectParamArr == null) {
            visualEffectParamArr = new EditorSdk2.VisualEffectParam[0];
        }
        return addItemToArray(visualEffectParamArr, new EditorSdk2.VisualEffectParam[visualEffectParamArr.length + 1], visualEffectParam, index);
    }


    public static EditorSdk2.TrackAsset[] addItemToArray(EditorSdk2.TrackAsset[] trackAssetArr, EditorSdk2.TrackAsset trackAsset, int index) {
        if (trackAssetArr == null) {
            trackAssetArr = new EditorSdk2.TrackAsset[0];
        }
        return addItemToArray(trackAssetArr, new EditorSdk2.TrackAsset[trackAssetArr.length + 1], trackAsset, index);
    }


    public static EditorSdk2.TimeRange[] addItemToArray(EditorSdk2.TimeRange[] timeRangeArr, EditorSdk2.TimeRange timeRange, int index) {
        if (timeRangeArr == null) {
            timeRangeArr = new EditorSdk2.TimeRange[0];
        }
        return addItemToArray(timeRangeArr, new EditorSdk2.TimeRange[timeRangeArr.length + 1], timeRange, index);
    }


    /**
     * Appends at the end. Unlike most append overloads, this one accepts a null array, treated as
     * empty, so the result is a one-element array.
     */
    public static EditorSdk2.TimeRange[] addItemToArray(EditorSdk2.TimeRange[] timeRangeArr, EditorSdk2.TimeRange timeRange) {
        return addItemToArray(timeRangeArr, timeRange, timeRangeArr != null ? timeRangeArr.length : 0);
    }


    /**
     * nObjArr must have length objArr.length + 1. obj is placed at index, the elements before
     * index are copied as they are, and the elements from index on shift right by one. For objArr
     * [a, b] and index 1 the result is [a, obj, b]. An index below 0 or above objArr.length + 1
     * returns objArr itself.
     */
    public static <T> T[] addItemToArray(T[] objArr, T[] nObjArr, T obj, int index) {
        if (index > objArr.length + 1 || index < 0) {
            return objArr;
        }
        nObjArr[index] = obj;
        for (int i = 0; i < index && i < nObjArr.length && i < objArr.length; i++) {
            nObjArr[i] = objArr[i];
        }
        for (int i = index; i < objArr.length && i + 1 < nObjArr.length; i++) {
            nObjArr[i + 1] = objArr[i];
        }
        return nObjArr;
    }


    /**
     * Copies every element except the one at index into an array one shorter.
     */
    public static EditorSdk2.AnimatedSubAsset[] deleteItemFromArray(EditorSdk2.AnimatedSubAsset[] animatedSubAssets, int index) {
        if (animatedSubAssets == null) {
            animatedSubAssets = new EditorSdk2.AnimatedSubAsset[0];
        }
        return deleteItemFromArray(animatedSubAssets, new EditorSdk2.AnimatedSubAsset[animatedSubAssets.length - 1], index);
    }


    /**
     * The helper finds the element to remove, and only that first match is removed. When nothing
     * matches, the input array is returned as is.
     */
    public static EditorSdk2.AnimatedSubAsset[] deleteItemFromArray(EditorSdk2.AnimatedSubAsset[] animatedSubAssets, EditorSdk2.AnimatedSubAsset animatedSubAsset, AdvEditModelEqualHelper<EditorSdk2.AnimatedSubAsset> helper) {
        if (animatedSubAssets == null) {
            animatedSubAssets = new EditorSdk2.AnimatedSubAsset[0];
        }
        // replace is false, so the search leaves the input array unchanged.
        int index = indexOf(animatedSubAssets, animatedSubAsset, helper, false);
        return index >= 0 ? deleteItemFromArray(animatedSubAssets, new EditorSdk2.AnimatedSubAsset[animatedSubAssets.length - 1], index) : animatedSubAssets;
    }


    public static EditorSdk2.TimeRange[] deleteItemFromArray(EditorSdk2.TimeRange[] timeRangeArr, int i) {
        if (timeRangeArr == null) {
            timeRangeArr = new EditorSdk2.TimeRange[0];
        }
        return deleteItemFromArray(timeRangeArr, new EditorSdk2.TimeRange[timeRangeArr.length - 1], i);
    }


    /**
     * Removes index 0. The array must be non-null.
     */
    public static EditorSdk2.WesterosFaceMagicParam[] deleteHeadItemFromArray(EditorSdk2.WesterosFaceMagicParam[] westerosFaceMagicParamArr) {
        return deleteItemFromArray(westerosFaceMagicParamArr, new EditorSdk2.WesterosFaceMagicParam[westerosFaceMagicParamArr.length - 1], 0);
    }


    /**
     * Removes every element the predicate matches, not just the first. Matching indices are queued
     * in ascending order, and the result is sized to the length minus the match count. Then each
     * element is copied unless its index is at the head of the queue, in which case that index is
     * polled. With length 4 and matches at 1 and 3, the result has length 2 and holds elements 0
     * and 2. A null predicate or null array returns the input.
     */
    public static EditorSdk2.WesterosFaceMagicParam[] deleteItemFromArray(EditorSdk2.WesterosFaceMagicParam[] westerosFaceMagicParamArr, Predicate<EditorSdk2.WesterosFaceMagicParam> cameraUnitSession) {
        if (cameraUnitSession == null || westerosFaceMagicParamArr == null) {
            return westerosFaceMagicParamArr;
        }
        Queue<Integer> queue = new LinkedList<>();
        for (int i = 0; i < westerosFaceMagicParamArr.length; i++) {
            if (cameraUnitSession.test(westerosFaceMagicParamArr[i])) {
                queue.offer(i);
            }
        }
        EditorSdk2.WesterosFaceMagicParam[] filteredParams = new EditorSdk2.WesterosFaceMagicParam[westerosFaceMagicParamArr.length - queue.size()];
        int count = 0;
        // The count bound stops the copy once the shorter result is full.
        for (int i = 0; i < westerosFaceMagicParamArr.length && count < filteredParams.length; i++) {
            if (queue.isEmpty() || queue.peek() == null || !queue.peek().equals(Integer.valueOf(i))) {
                filteredParams[count] = westerosFaceMagicParamArr[i];
                count++;
            } else {
                queue.poll();
            }
        }
        return filteredParams;
    }


    public static EditorSdk2.VisualEffectParam[] deleteItemFromArray(EditorSdk2.VisualEffectParam[] visualEffectParamArr, int i) {
        if (visualEffectParamArr == null) {
            visualEffectParamArr = new EditorSdk2.VisualEffectParam[0];
        }
        return deleteItemFromArray(visualEffectParamArr, new EditorSdk2.VisualEffectParam[visualEffectParamArr.length - 1], i);
    }


    public static EditorSdk2.TrackAsset[] deleteItemFromArray(EditorSdk2.TrackAsset[] trackAssetArr, int i) {
        if (trackAssetArr == null) {
            trackAssetArr = new EditorSdk2.TrackAsset[0];
        }
        return deleteItemFromArray(trackAssetArr, new EditorSdk2.TrackAsset[trackAssetArr.length - 1], i);
    }


    public static EditorSdk2.AE2EffectParam[] deleteItemFromArray(EditorSdk2.AE2EffectParam[] effectParams, int i) {
        if (effectParams == null) {
            effectParams = new EditorSdk2.AE2EffectParam[0];
        }
        return deleteItemFromArray(effectParams, new EditorSdk2.AE2EffectParam[effectParams.length - 1], i);
    }


    /**
     * nObjArr must have length objArr.length - 1. size holds the last slot written, starting at
     * -1, so the kept elements pack to the front in their original order. An index outside
     * 0..objArr.length-1 returns objArr itself.
     */
    public static <T> T[] deleteItemFromArray(T[] objArr, T[] nObjArr, int index) {
        if (index < 0 || index > objArr.length - 1) {
            return objArr;
        }
        int size = -1;
        for (int i = 0; i < objArr.length; i++) {
            if (i != index) {
                size++;
                nObjArr[size] = objArr[i];
            }
        }
        return nObjArr;
    }


    /**
     * Drops elements by reference identity, including every occurrence of obj. nObjArr must have
     * room for all the elements that are not obj, and a null obj returns objArr.
     */
    public static <T> T[] deleteItemFromArray(T[] objArr, T[] nObjArr, T obj) {
        if (obj == null) {
            return objArr;
        }
        int size = -1;
        for (int i = 0; i < objArr.length; i++) {
            if (objArr[i] != obj) {
                size++;
                nObjArr[size] = objArr[i];
            }
        }
        return nObjArr;
    }


    public static <T> boolean isArrayContains(T[] objArr, T obj, AdvEditModelEqualHelper<T> helper, boolean replace) {
        return indexOf(objArr, obj, helper, replace) >= 0;
    }


    /**
     * Returns the first matching index, or -1 for a null array or no match. Without a helper,
     * matching is by reference identity. With replace set, obj is written into the matched slot,
     * which changes the caller's array in place.
     */
    public static <T> int indexOf(T[] objArr, T obj, AdvEditModelEqualHelper<T> helper, boolean replace) {
        if (objArr != null) {
            for (int i = 0; i < objArr.length; i++) {
                if (helper == null ? objArr[i] == obj : helper.isEqual(objArr[i], obj)) {
                    if (replace) {
                        objArr[i] = obj;
                    }
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * isEqual decides the match used by indexOf, isArrayContains and the helper-based delete, in
     * place of reference identity.
     */
    public interface AdvEditModelEqualHelper<T> {
        boolean isEqual(T t1, T t2);
    }

    /**
     * Returns true when the second element, the one being inserted, should go before the first, an
     * element already in the array. The tail walk stops at the first false.
     */
    public interface InsertBeforeHelper<T> {
        boolean insertBefore(T t, T t2);
    }
}
