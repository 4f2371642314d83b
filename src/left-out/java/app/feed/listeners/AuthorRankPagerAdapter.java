/*
 * Gives each MultiCardView.Mode constant a case number at its ordinal, SQUARE 1, PORTRAIT 2 and
 * LAND 3; a switch reads the entry for mode.ordinal(), and any constant not set here keeps 0 and
 * matches no case.
 */
package app.feed.listeners;

import com.zensarel.hlg.ui.components.feed.MultiCardView;

/**
 * Switch lookup table from {@link MultiCardView.Mode} ordinals to case indexes.
 */
public final class AuthorRankPagerAdapter {
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$components$feed$MultiCardView$Mode = new int[MultiCardView.Mode.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$components$feed$MultiCardView$Mode[MultiCardView.Mode.SQUARE.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$components$feed$MultiCardView$Mode[MultiCardView.Mode.PORTRAIT.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$components$feed$MultiCardView$Mode[MultiCardView.Mode.LAND.ordinal()] = 3;
    }
}
