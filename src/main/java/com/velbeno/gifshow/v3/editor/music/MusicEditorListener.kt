/*
 * Callback interface notified when the music editor's exit animation has finished.
 */
package com.velbeno.gifshow.v3.editor.music

public interface MusicEditorListener {

  public fun onExitAnimationFinish()
}
