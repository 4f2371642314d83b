/*
 * Event type with no fields; receivers act on its class alone.
 */
package com.velbeno.gifshow.events.launchevents;

public class LaunchFinishEvent {
}
