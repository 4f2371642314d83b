/*
 * Builds two int tables, indexed by ListHolder.UpdateType ordinal, that give INSERT 1, CHANGE 2,
 * REMOVE 3 and CHANGE_ALL 4, so code can branch on update type with an int switch. Both are filled
 * once, when the class initializes.
 */
package app.livedata.list;

import com.kuaishou.kotlin.livedata.ListHolder;

// 枚举 ordinal 到 switch 分支序号的映射
public final class UpdateTypeSwitchMap {
    /**
     * Sized from values().length, so any UpdateType constant not listed reads 0 and matches no
     * case.
     */
    public static final int[] $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType = new int[ListHolder.UpdateType.values().length];
    public static final int[] $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType$;

    static {
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType[ListHolder.UpdateType.INSERT.ordinal()] = 1;
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType[ListHolder.UpdateType.CHANGE.ordinal()] = 2;
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType[ListHolder.UpdateType.REMOVE.ordinal()] = 3;
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType[ListHolder.UpdateType.CHANGE_ALL.ordinal()] = 4;
        // The second table uses the same numbering as the first for all four constants.
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType$ = new int[ListHolder.UpdateType.values().length];
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType$[ListHolder.UpdateType.INSERT.ordinal()] = 1;
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType$[ListHolder.UpdateType.CHANGE.ordinal()] = 2;
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType$[ListHolder.UpdateType.REMOVE.ordinal()] = 3;
        $SwitchMap$com$kuaishou$kotlin$livedata$ListHolder$UpdateType$[ListHolder.UpdateType.CHANGE_ALL.ordinal()] = 4;
    }
}
