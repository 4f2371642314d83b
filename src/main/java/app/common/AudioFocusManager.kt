/*
 * Tracks which feed video players currently want sound and shares one transient audio focus
 * request among them. A player is added by requestFocus and removed by releaseFocus. Focus is
 * abandoned only when the last tracked player is released. Calls with isSCNY set are ignored by
 * both methods.
 */
package app.common

import android.content.Context
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer

object AudioFocusManager {
    /**
     * Shared by all callers; whether this list is empty decides if focus is still needed.
     */
    private val activePlayers = mutableListOf<FeedVideoBasePlayer>()

    private var focusRequest = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).build()
    } else null

    fun requestFocus(holder: FeedVideoBasePlayer, isSCNY: Boolean) {
        if (isSCNY) return
        // A player already in the list gets no second entry and makes no new request, but each
        // newly added player still issues its own request.
        if (activePlayers.contains(holder)) return

        activePlayers.add(holder)
        val audioManager = holder.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest?.let { audioManager.requestAudioFocus(it) }
        } else {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT)
        }

    }

    fun releaseFocus(holder: FeedVideoBasePlayer, isSCNY: Boolean) {
        if (isSCNY) return
        activePlayers.remove(holder)
        if (activePlayers.isEmpty()) {
            val audioManager = holder.context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                focusRequest?.let { audioManager.abandonAudioFocusRequest(it) }
            } else {
                audioManager.abandonAudioFocus(null)
            }
        }
    }


}
