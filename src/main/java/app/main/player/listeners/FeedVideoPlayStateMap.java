/*
 * Assigns each FeedVideoBasePlayer.PlayState a case number at its ordinal, START 1, PAUSE 2 and
 * STOP 3, for switches that look up state.ordinal(). The array length comes from values(), so a
 * state not set here reads 0 and matches no case without an index error.
 */
package app.main.player.listeners;

import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer;

/**
 * Switch lookup table from {@link FeedVideoBasePlayer.PlayState} ordinals to case indexes.
 */
public final class FeedVideoPlayStateMap {
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$components$player$FeedVideoBasePlayer$PlayState = new int[FeedVideoBasePlayer.PlayState.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$components$player$FeedVideoBasePlayer$PlayState[FeedVideoBasePlayer.PlayState.START.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$components$player$FeedVideoBasePlayer$PlayState[FeedVideoBasePlayer.PlayState.PAUSE.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$components$player$FeedVideoBasePlayer$PlayState[FeedVideoBasePlayer.PlayState.STOP.ordinal()] = 3;
    }
}
