/*
 * Lookup table for switching on FeedListState, indexed by ordinal: NORMAL, EMPTY and ERROR map to
 * case labels 1 to 3, and any constant not listed keeps 0, which sends a switch to its default
 * branch.
 */
package app.profile.listeners;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

// Maps FeedListState ordinals to the case indices used by switch statements.
public final class FeedListStateSwitchMapK {
  public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

  static {
    $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 1;
    $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 2;
    $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 3;
  }
}
