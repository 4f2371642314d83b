/*
 * Immutable result of a player view adjustment: the scales to animate between, plus the top margin
 * and empty-area heights after the pull.
 */
package com.velbeno.gifshow.v3.model;

public final class PlayerViewAdjustResult {
    public final float fromScale;       //视频当前缩放比例
    public final float toScale;         //视频缩放到的目标比例
    public final float pulledTopMargin;
    public final float pulledEmptyAreaHeight;
    public final float pulledRealEmptyAreaHeight;

    /**
     * The real empty area height comes before the empty area height here, the reverse of the field
     * order, so callers must pass them in this order.
     */
    public PlayerViewAdjustResult(
            float fromScale,
            float toScale,
            float pulledTopMargin,
            float pulledRealEmptyAreaHeight,
            float pulledEmptyAreaHeight) {
        this.fromScale = fromScale;
        this.toScale = toScale;
        this.pulledTopMargin = pulledTopMargin;
        this.pulledRealEmptyAreaHeight = pulledRealEmptyAreaHeight;
        this.pulledEmptyAreaHeight = pulledEmptyAreaHeight;
    }

    @Override
    public String toString() {
        return "PlayerViewAdjustResult{" +
                "fromScale=" + fromScale +
                ", toScale=" + toScale +
                ", pulledTopMargin=" + pulledTopMargin +
                ", pulledRealEmptyAreaHeight=" + pulledRealEmptyAreaHeight +
                ", pulledEmptyAreaHeight=" + pulledEmptyAreaHeight +
                '}';
    }
}
