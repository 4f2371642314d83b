/*
 * Contract for a single install step that takes no arguments and returns nothing.
 */
package com.velbeno.gifshow.events.eventbus;

public interface EventBusInstaller {
    void install();
}
