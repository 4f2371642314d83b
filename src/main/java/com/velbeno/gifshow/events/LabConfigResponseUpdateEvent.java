/*
 * Data-less event signalling that the lab config response was updated.
 */
package com.velbeno.gifshow.events;

public final class LabConfigResponseUpdateEvent {
}
