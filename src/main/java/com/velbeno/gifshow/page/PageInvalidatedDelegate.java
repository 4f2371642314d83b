/*
 * Lets a holder report whether its page data has been invalidated.
 */
package com.velbeno.gifshow.page;

public interface PageInvalidatedDelegate {
    public boolean isInvalidated();
}
