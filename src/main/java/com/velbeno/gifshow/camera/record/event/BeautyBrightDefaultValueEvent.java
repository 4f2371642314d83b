package com.velbeno.gifshow.camera.record.event;

/** Posted when the beauty's bright default applies, so the camera's filter falls back to the nature filter. */
public class BeautyBrightDefaultValueEvent {
}
