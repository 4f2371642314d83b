/*
 * Focus ranks used by ItemManager, where earlier constants win; NONE is what getFocus reports when
 * no item holds focus.
 */
package com.velbeno.gifshow.follow;

public enum ItemPriority {
    PYMK,
    PYMI,
    MOMENT,
    STORY,
    NONE
}
