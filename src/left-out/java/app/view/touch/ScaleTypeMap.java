/*
 * Builds a table from each FMPlayTextureView.ScaleType ordinal to a small case number: FIT_XY
 * gives 1, FIT_CENTER 2 and CENTER_CROP 3. Every other constant keeps the array default of 0.
 */
package app.view.touch;

import com.kwai.FaceMagic.view.FMPlayTextureView;

public class ScaleTypeMap {

    // ScaleType ordinal -> switch case index
    public static final int[] $SwitchMap$com$kwai$FaceMagic$view$FMPlayTextureView$ScaleType =
            new int[FMPlayTextureView.ScaleType.values().length];

    static {
        // Each assignment has its own NoSuchFieldError guard, so a constant missing at run time
        // leaves only its own slot at 0.
        try {
            $SwitchMap$com$kwai$FaceMagic$view$FMPlayTextureView$ScaleType[FMPlayTextureView.ScaleType.FIT_XY.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kwai$FaceMagic$view$FMPlayTextureView$ScaleType[FMPlayTextureView.ScaleType.FIT_CENTER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$kwai$FaceMagic$view$FMPlayTextureView$ScaleType[FMPlayTextureView.ScaleType.CENTER_CROP.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
