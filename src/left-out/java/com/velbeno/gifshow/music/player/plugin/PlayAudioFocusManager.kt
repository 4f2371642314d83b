/*
 * Requests music audio focus when the shared player starts and gives it up when playback stops,
 * and reacts to focus changes from other sources. init subscribes to PlayingChanged events on the
 * RxBus. A playing event requests focus with the listener below, and a stopped event abandons
 * focus and drops the cached AudioManager. On a focus loss the listener sets a flag before
 * pausing, so the stopped event that follows is skipped once and the focus request stays
 * registered. A later AUDIOFOCUS_GAIN can then resume playback.
 */
package com.velbeno.gifshow.music.player.plugin

import android.content.Context
import android.media.AudioManager
import com.velbeno.gifshow.music.data.PlayingChanged
import com.velbeno.gifshow.music.player.MusicPlayerController
import com.velbeno.gifshow.util.rx.RxBus
import com.velbeno.gifshow.util.rx.subscribeSafely
import common.utility.app.context.AppContextHolder

class PlayAudioFocusManager {

    private var mAudioManager: AudioManager? = null

    // Set when playback is paused by a focus loss, so that this pause keeps the focus request
    private var mShouldIgnorePauseOnce = false
    private val onAudioFocusChangeListener = AudioManager.OnAudioFocusChangeListener {
        when (it) {
            // Ducking lowers both channels to 0.3 instead of pausing. AUDIOFOCUS_GAIN sets them
            // back to 1.0.
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK -> MusicPlayerController.setVolume(0.3f, 0.3f)
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                mShouldIgnorePauseOnce = true
                MusicPlayerController.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                mShouldIgnorePauseOnce = true
                MusicPlayerController.pause()
            }
            AudioManager.AUDIOFOCUS_GAIN -> {
                MusicPlayerController.start()
                MusicPlayerController.setVolume(1f, 1f)
            }
        }
    }

    private fun abandonAudioFocus() {
        mAudioManager?.abandonAudioFocus(onAudioFocusChangeListener)
        mAudioManager = null
    }

    private fun getAudioManager(): AudioManager? {
        // Any exception from the service lookup or the cast yields null, and the focus request is
        // then skipped.
        return mAudioManager ?: try {
            mAudioManager = AppContextHolder.get().appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            mAudioManager
        } catch (e: Exception) {
            null
        }
    }

    private fun tryRequestAudioFocus() {
        val audioManager = getAudioManager()
        audioManager?.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
    }

    fun init() {
        RxBus.toObservable(PlayingChanged::class.java).subscribeSafely {
            if (it.isPlaying) {
                tryRequestAudioFocus()
            } else {
                if (mShouldIgnorePauseOnce) {
                    mShouldIgnorePauseOnce = false
                    return@subscribeSafely
                }
                abandonAudioFocus()
            }
        }
    }
}
