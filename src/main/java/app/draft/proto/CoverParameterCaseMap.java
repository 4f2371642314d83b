/*
 * Gives each Cover.ParameterCase constant a fixed small number, 1 to 4, indexed by the constant's
 * ordinal, so a switch can branch on that number. Slots for any other constants stay 0.
 */
package app.draft.proto;

import com.kuaishou.edit.draft.Cover;

public class CoverParameterCaseMap {
    public static final int[] $SwitchMap$com$kuaishou$edit$draft$Cover$ParameterCase = new int[Cover.ParameterCase.values().length];

    static {
        // Each assignment catches NoSuchFieldError on its own, so a constant missing at runtime
        // leaves only its slot at 0 and class loading still succeeds.
        try {
            $SwitchMap$com$kuaishou$edit$draft$Cover$ParameterCase[Cover.ParameterCase.VIDEO_COVER_PARAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$Cover$ParameterCase[Cover.ParameterCase.PICTURE_COVER_PARAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$Cover$ParameterCase[Cover.ParameterCase.IMPORT_COVER_PARAM.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$Cover$ParameterCase[Cover.ParameterCase.PARAMETER_NOT_SET.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
