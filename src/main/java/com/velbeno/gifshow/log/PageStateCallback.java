package com.velbeno.gifshow.log;

/** The log manager's side that is told of page state changes. */
public interface PageStateCallback {
}
