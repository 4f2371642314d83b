/*
 * Maps FeedListState ordinals to the case numbers 1, 2 and 3 so that a switch can branch on plain
 * ints.
 */
package app.hashtag.ui;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

/**
 * Maps {@link FeedListState} constants to switch case indices.
 */
public final class FeedListStateSwitchMapThree {
    /**
     * Each slot defaults to 0, so a constant missing from the static block maps to no listed case.
     */
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 3;
    }
}
