/*
 * Maps each PublishStateType constant to a case number at its ordinal, START 1, CANCEL 2, ERROR 3,
 * SUCCESS 4 and NORMAL 5, for switches that read state.ordinal(). The array is sized from
 * values(), so a constant not set here reads 0 and matches no case.
 */
package app.filter.view;

import com.zensarel.hlg.model.publish.PublishStateType;

/**
 * Switch lookup table from {@link PublishStateType} ordinals to case indexes.
 */
public final class PublishStateTypeMap {
    public static final int[] $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType = new int[PublishStateType.values().length];

    static {
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.START.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.CANCEL.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.ERROR.ordinal()] = 3;
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.SUCCESS.ordinal()] = 4;
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.NORMAL.ordinal()] = 5;
    }
}
