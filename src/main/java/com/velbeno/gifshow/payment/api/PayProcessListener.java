/*
 * Two no-argument callbacks marking the start and end of a payment.
 */
package com.velbeno.gifshow.payment.api;

public interface PayProcessListener {

    void onPayStart();

    void onPayFinished();
}
