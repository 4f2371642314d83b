package app.player.settings

import app.common.GlobalStore

/**
 * The playback engine chosen on the player settings screen: 0 = system MediaPlayer, 1 = ExoPlayer.
 * Nothing stored reads as -1, and then the default type applies.
 */
object PlayerTypeManager {
    private const val KEY_PLAYER_TYPE = "playerType"

    fun getPlayerType(): Int = GlobalStore.store.getInt(KEY_PLAYER_TYPE, -1)

    fun setPlayerType(type: Int) {
        GlobalStore.store.putInt(KEY_PLAYER_TYPE, type)
    }

    /** The system MediaPlayer, the engine the video views use until another one is chosen. */
    fun getDefaultType(): Int = 0
}
