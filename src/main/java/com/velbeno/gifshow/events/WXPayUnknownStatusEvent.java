/*
 * Data-less event; its type alone signals an unknown pay status.
 */
package com.velbeno.gifshow.events;

public class WXPayUnknownStatusEvent {
}
