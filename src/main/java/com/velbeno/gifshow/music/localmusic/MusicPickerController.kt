/*
 * Wraps one SMusicPlayer built from the application context and tracks which Music is current,
 * plus the start offset chosen for it. play opens the track's URL and starts it. The player's
 * state callbacks go through notify, which forwards some states to a single listener together with
 * the current track. Progress and duration read straight from the player. pause, resume and seek
 * do nothing until play has set a current track.
 */
package com.velbeno.gifshow.music.localmusic

import android.net.Uri
import com.zensarel.hlg.MainAppLike as AppEnv
import com.kuaishou.android.model.music.Music
import com.velbeno.gifshow.music.player.SMusicPlayer
import com.velbeno.plugin.tag.music.v2.player.IStatePlayer
import com.velbeno.plugin.tag.music.v2.player.StatePlayer

class MusicPickerController {

    /**
     * Declared as StatePlayer but built as SMusicPlayer in init.
     */
    private val mAudioPlayer: StatePlayer

    private var mOnMusicStateChangedListener: OnMusicStateChangedListener? = null
    private var mCurrentMusic: Music? = null
    val currentMusic: Music?
        get() = mCurrentMusic
    private var mCurrentMusicStart = 0L
    val currentMusicStart: Long
        get() = mCurrentMusicStart

    val progress: Long
        get() = mAudioPlayer.currentPosition

    val duration: Long
        get() = mAudioPlayer.duration

    init {
        val application = AppEnv.getAppContext()
        mAudioPlayer = SMusicPlayer(application).also {
            it.setStateChangeListener(object : IStatePlayer.OnStateChangeListener {
                override fun onStateChanged(state: Int) {
                    notify(state)
                }
            })
        }
    }

    /**
     * States 2 and -1 are forwarded as they are. State 31 seeks back to the stored start and
     * resumes. State 0 clears the current track and start, then reports 0 for the track that was
     * current. Any other value is dropped.
     */
    private fun notify(state: Int) {
        when (state) {
            2 -> mCurrentMusic?.also {
                mOnMusicStateChangedListener?.onMusicStateChanged(
                    it,
                    2
                )
            }
            31 -> {
                // restart playback from the chosen start position
                seek(mCurrentMusicStart)
                mCurrentMusic?.let {
                    resume()
                }
            }
            0 -> {
                // Reports only when a track was current, so repeated 0 states notify once.
                mCurrentMusic?.also {
                    mCurrentMusic = null
                    mCurrentMusicStart = 0
                    mOnMusicStateChangedListener?.onMusicStateChanged(
                        it,
                        0
                    )
                }
            }
            -1 -> {
                mCurrentMusic?.also {
                    mOnMusicStateChangedListener?.onMusicStateChanged(
                        it,
                        -1
                    )
                }
            }
        }
    }

    /**
     * Any track other than the current one gets 0, the same value notify reports after clearing.
     */
    fun getCurrentState(music: Music): Int = if (music == mCurrentMusic) {
        mAudioPlayer.playerState
    } else {
        0
    }

    fun pause() {
        mCurrentMusic?.let {
            mAudioPlayer.pause()
        }
    }

    fun play(music: Music) {
        // Ends any earlier playback before the new source is opened.
        mAudioPlayer.release()

        mCurrentMusic = music
        mAudioPlayer.open(Uri.parse(music.mUrl))
        mAudioPlayer.start()
    }

    fun release() {
        mAudioPlayer.release()
    }

    fun resume() {
        mCurrentMusic?.let {
            mAudioPlayer.resume()
            mAudioPlayer.start()
        }
    }

    fun seek(position: Long) {
        // With no current track the position is neither stored nor applied.
        mCurrentMusic ?: return
        // Stored so state 31 can return here and the fragment can clip from this offset.
        mCurrentMusicStart = position
        mAudioPlayer.seekTo(position)
    }

    fun setOnMusicStateChangeListener(listener: OnMusicStateChangedListener) {
        mOnMusicStateChangedListener = listener
    }

    fun stop() {
        // Leaves mCurrentMusic set; only a 0 state from the player clears it.
        mAudioPlayer.stop()
    }

    interface OnMusicStateChangedListener {
        fun onMusicStateChanged(music: Music, state: Int)
    }
}
