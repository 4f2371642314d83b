package com.velbeno.gifshow.v3;

/**
 * Kinds of editor guide bubble that are closed together: TYPE_WITH_EDIT_ACTION marks the bubbles
 * pointing at an edit action, closed when the bottom editor bar scrolls.
 */
public enum BubbleType {
  TYPE_WITH_EDIT_ACTION
}
