/*
 * Data-less event whose posting alone signals hiding the home share tip.
 */
package com.velbeno.gifshow.events;

public class HomeShareTipHideEvent {
}
