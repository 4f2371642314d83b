/*
 * Assigns each MultiHeadView.Mode a case number at its ordinal, SQUARE 1, PORTRAIT 2 and LAND 3; a
 * switch on a mode looks up mode.ordinal() here, and a constant left unset reads 0 and hits no
 * case.
 */
package app.im.multihead;

import com.zensarel.hlg.ui.components.im.MultiHeadView;

/**
 * Switch lookup table from {@link MultiHeadView.Mode} ordinals to case indexes.
 */
public final class MultiHeadViewModeMap {
    public static final int[] $SwitchMap$com$zensarel$hlg$ui$components$im$MultiHeadView$Mode = new int[MultiHeadView.Mode.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$ui$components$im$MultiHeadView$Mode[MultiHeadView.Mode.SQUARE.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$ui$components$im$MultiHeadView$Mode[MultiHeadView.Mode.PORTRAIT.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$ui$components$im$MultiHeadView$Mode[MultiHeadView.Mode.LAND.ordinal()] = 3;
    }
}
