/*
 * Gives selected FeedListState ordinals a small case number for a switch: NORMAL becomes 1, EMPTY
 * 2 and ERROR 3.
 */
package app.detail.charge;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

/**
 * Maps each FeedListState to its switch case index.
 */
public final class FeedListStateMap {
    /**
     * Sized from values(), so every ordinal is a valid index. Any state not assigned below keeps
     * the default 0.
     */
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 3;
    }
}
