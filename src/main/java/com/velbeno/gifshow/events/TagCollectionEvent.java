/*
 * Event that a tag item was added to a collection or removed from one.
 */
package com.velbeno.gifshow.events;

import com.kuaishou.android.model.mix.TagItem;

import androidx.annotation.NonNull;

public class TagCollectionEvent {
  public static final int ADD_EVENT = 1;
  public static final int DELETE_EVENT = 2;
  public final TagItem mTagItem;
  /**
   * Holds ADD_EVENT or DELETE_EVENT; the constructor does not check the value.
   */
  public final int mType;

  public TagCollectionEvent(@NonNull TagItem tagItem, int type) {
    mTagItem = tagItem;
    mType = type;
  }
}
