/*
 * Callback asked to dismiss the bubble of a given BubbleType.
 */
package com.velbeno.gifshow.v3;

public interface BubbleDismissListener {
    void dismissBubble(BubbleType bubbleType);
}
