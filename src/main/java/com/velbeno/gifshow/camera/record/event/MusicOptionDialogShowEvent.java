package com.velbeno.gifshow.camera.record.event;

/** Posted when the camera's music options dialog (re-clip, change, exit the music) has opened. */
public class MusicOptionDialogShowEvent {
}
