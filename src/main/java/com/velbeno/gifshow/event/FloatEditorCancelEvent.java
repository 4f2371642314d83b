/*
 * Event with no data; its type alone signals cancelling the float editor.
 */
package com.velbeno.gifshow.event;

public class FloatEditorCancelEvent {
}
