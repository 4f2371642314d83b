/*
 * Drives playback through a shared LiveData flag, where false pauses and true plays.
 */
package com.velbeno.gifshow.v3.editor.clip_v2.vm

import androidx.lifecycle.MutableLiveData

class PlayerViewModel(private val playerStatus: MutableLiveData<Boolean>) {
  fun pausePlayer() {
    playerStatus.value = false
  }

  fun playVideo() {
    playerStatus.value = true
  }
}
