/*
 * Uses the same layout as FeedListStateSwitchMap but with different numbers: EMPTY is 1, NORMAL 2
 * and ERROR 3. Constants not listed read as 0.
 */
package app.search.all.ui;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

// Maps FeedListState ordinals to switch case indices.
public final class SearchResultStateSwitchMap {
    /**
     * Indexing with ordinal() stays in range, since the array has one slot per FeedListState
     * constant.
     */
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 3;
    }
}
