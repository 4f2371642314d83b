/*
 * Single-method interface; each implementer decides what discarding its state does.
 */
package com.velbeno.gifshow.interfaces;

public interface State {
    void discard();
}
