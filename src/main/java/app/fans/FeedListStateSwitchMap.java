/*
 * The table maps NORMAL to 1, EMPTY to 2 and ERROR to 3. Any other FeedListState constant reads as
 * 0, because a new int array starts zeroed.
 */
package app.fans;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

// Maps FeedListState ordinals to switch case indices.
public final class FeedListStateSwitchMap {
    /**
     * Sized by values().length, so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 3;
    }
}
