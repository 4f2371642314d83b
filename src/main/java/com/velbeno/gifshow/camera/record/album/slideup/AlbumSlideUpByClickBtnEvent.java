/*
 * An event type with no fields, whose meaning comes only from its type.
 */
package com.velbeno.gifshow.camera.record.album.slideup;

public class AlbumSlideUpByClickBtnEvent {
}
