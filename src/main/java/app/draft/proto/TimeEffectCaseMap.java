/*
 * Gives each TimeEffect.ParameterCase constant a fixed small number, indexed by ordinal, so a
 * switch over the case can branch on stable integers.
 */
package app.draft.proto;

import com.kuaishou.edit.draft.TimeEffect;

/**
 * Switch table for TimeEffect.ParameterCase; constants missing at runtime are skipped.
 */
public class TimeEffectCaseMap {
    /**
     * Sized to the enum's constant count at load; any slot not set stays 0, while SLOW_PARAM's
     * ordinal slot, for example, holds 1.
     */
    public static final int[] $SwitchMap$com$kuaishou$edit$draft$TimeEffect$ParameterCase = new int[TimeEffect.ParameterCase.values().length];

    static {
        // Each assignment has its own try, so a failure on one constant leaves later slots still
        // filled.
        try {
            $SwitchMap$com$kuaishou$edit$draft$TimeEffect$ParameterCase[TimeEffect.ParameterCase.SLOW_PARAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$TimeEffect$ParameterCase[TimeEffect.ParameterCase.REPEAT_PARAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$TimeEffect$ParameterCase[TimeEffect.ParameterCase.REVERSE_PARAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$TimeEffect$ParameterCase[TimeEffect.ParameterCase.PARAMETER_NOT_SET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
