/*
 * Lets a caller tell an element which of its items is current.
 */
package com.velbeno.gifshow.util.shrink;

public interface MultipleElement {
    void setCurrentIndex(int currentIndex);
}
