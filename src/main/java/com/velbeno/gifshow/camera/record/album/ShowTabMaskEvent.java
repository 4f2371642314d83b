/*
 * Declares an event type with no fields, so only its type carries meaning.
 */
package com.velbeno.gifshow.camera.record.album;

public class ShowTabMaskEvent {
}
