package com.velbeno.gifshow.camera.record.event;

/** Posted when the record count down has run out. */
public class CountDownFinishEvent {
}
