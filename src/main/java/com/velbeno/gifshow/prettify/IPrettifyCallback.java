package com.velbeno.gifshow.prettify;

/**
 * What the prettify child controllers (filter, makeup, body) call back on their owner,
 * PrettifyController, once their effect changes or the bright bubble is due.
 */
public interface IPrettifyCallback {
    /** Refreshes the prettify button to the current effects. */
    void updatePrettifyBtn();

    /** Offers the bright bubble on the prettify button; isEnterEdit opens the bright item on its tap. */
    void showPrettifyBrightBubble(boolean isEnterEdit);
}
