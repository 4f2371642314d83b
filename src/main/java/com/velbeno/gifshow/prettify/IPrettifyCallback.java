package com.velbeno.gifshow.prettify;

/**
 * What the prettify child controllers (filter, makeup, body) call back on their owner,
 * PrettifyController, once their effect changes.
 */
public interface IPrettifyCallback {
    /** Refreshes the prettify button to the current effects. */
    void updatePrettifyBtn();
}
