/*
 * An ordinal-indexed int table that lets switch code map FeedListState values onto the case
 * numbers 1 to 3.
 */
package app.hashtag.ui;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

/**
 * Maps {@link FeedListState} constants to switch case indices.
 */
public final class FeedListStateSwitchMapTwo {
    /**
     * The length follows the enum's constant count, so every ordinal has a slot, and slots left
     * unset read 0.
     */
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 3;
    }
}
