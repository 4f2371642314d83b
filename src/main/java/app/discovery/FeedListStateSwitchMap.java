/*
 * Maps FeedListState ordinals to case numbers: NORMAL is 1, ERROR is 2 and EMPTY is 3. Any other
 * state keeps 0, so it matches none of those cases.
 */
package app.discovery;

import com.zensarel.hlg.ui.main.content.feed.common.FeedListState;

public final class FeedListStateSwitchMap {
  public static final int[] $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState = new int[FeedListState.values().length];

  static {
    $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.NORMAL.ordinal()] = 1;
    $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.ERROR.ordinal()] = 2;
    $SwitchMap$com$zensarel$hlg$ui$main$content$feed$common$FeedListState[FeedListState.EMPTY.ordinal()] = 3;
  }
}
