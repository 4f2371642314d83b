/*
 * Fills, once when the class loads, a table indexed by PublishStateType ordinal that gives START,
 * CANCEL, NORMAL and ERROR case numbers 1 to 4; any other constant keeps 0.
 */
package app.publish.manager;

import com.zensarel.hlg.model.publish.PublishStateType;

public final class PublishStateSwitchMap {
    // Maps PublishStateType ordinals to switch case numbers.
    public static final int[] $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType = new int[PublishStateType.values().length];

    static {
        // Indexing through ordinal() ties each entry to its constant rather than to a position, so
        // reordering the enum keeps the table right.
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.START.ordinal()] = 1;
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.CANCEL.ordinal()] = 2;
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.NORMAL.ordinal()] = 3;
        $SwitchMap$com$zensarel$hlg$model$publish$PublishStateType[PublishStateType.ERROR.ordinal()] = 4;
    }
}
