/*
 * Holds an optional order id and an optional map of JSON tag entries, with presence checks and a
 * merge that layers one instance over another. A field counts as present only when the string is
 * non-empty or the map is non-null and non-empty. hasValue, isValid and merge all apply that same
 * test, and create builds the concrete AutoValue_Transferable instance.
 */
package com.velbeno.gifshow.log.utils;

import android.text.TextUtils;

import com.google.common.collect.ImmutableMap;

import com.google.gson.JsonElement;

public abstract class Transferable {

  public abstract String ksOrderId();

  public abstract ImmutableMap<String, JsonElement> entryTag();

  /**
   * Null and the empty string both count as absent here.
   */
  public boolean hasKsOrderId() {
    return !TextUtils.isEmpty(ksOrderId());
  }

  public boolean hasEntryTag() {
    return entryTag() != null && !entryTag().isEmpty();
  }

  public boolean hasValue() {
    return hasKsOrderId() || hasEntryTag();
  }

  public static boolean isValid(String ksOrderId, ImmutableMap<String, JsonElement> entryTag) {
    return !TextUtils.isEmpty(ksOrderId) || (entryTag != null && !entryTag.isEmpty());
  }

  public static Transferable create(String ksOrderId,
      ImmutableMap<String, JsonElement> entryTag) {
    return new AutoValue_Transferable(ksOrderId, entryTag);
  }

  /**
   * 合并两个 Transferable：
   * - 任一为 null 时返回另一个；
   * - 否则各字段优先取 b 中的非空值，合并后两个字段都为空时返回 null。
   */
  public static Transferable merge(Transferable a, Transferable b) {
    if (a == null) {
      return b;
    }

    if (b == null) {
      return a;
    }

    String mergedOrderId;
    ImmutableMap<String, JsonElement> mergedEntryTag;
    // Each field falls back to a's value on its own, so merging a = ("A", {x}) with b = ("", {y})
    // gives ("A", {y}).
    if (b.hasKsOrderId()) {
      mergedOrderId = b.ksOrderId();
    } else {
      mergedOrderId = a.ksOrderId();
    }

    if (b.hasEntryTag()) {
      mergedEntryTag = b.entryTag();
    } else {
      mergedEntryTag = a.entryTag();
    }

    if (TextUtils.isEmpty(mergedOrderId) && (mergedEntryTag == null || mergedEntryTag.isEmpty())) {
      return null;
    } else {
      return Transferable.create(mergedOrderId, mergedEntryTag);
    }
  }
}
