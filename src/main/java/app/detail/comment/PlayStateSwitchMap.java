/*
 * Maps each PlayState ordinal to a switch case number. START gives 1, and every other state keeps
 * the array's default of 0.
 */
package app.detail.comment;

import com.zensarel.hlg.ui.components.player.FeedVideoBasePlayer;

public final class PlayStateSwitchMap {
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$components$player$FeedVideoBasePlayer$PlayState = new int[FeedVideoBasePlayer.PlayState.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$components$player$FeedVideoBasePlayer$PlayState[FeedVideoBasePlayer.PlayState.START.ordinal()] = 1;
    }
}
