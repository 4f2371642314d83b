package com.velbeno.gifshow.log;

/** The log manager's side that knows the activities' page stack. */
public interface ActivityStackProvider {
}
