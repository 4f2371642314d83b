/*
 * Gives each FeedListState constant a case number by ordinal: NORMAL 1, EMPTY 2, ERROR 3. Any
 * other constant keeps the default int 0.
 */
package app.tagsearch.brand.click;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

// Ordinal lookup table used when switching over FeedListState.
public final class TagSearchTitleStateMap {
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

    static {
        // Filled from ordinal() when the class initializes, so the table matches the enum's order
        // at run time.
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 3;
    }
}
