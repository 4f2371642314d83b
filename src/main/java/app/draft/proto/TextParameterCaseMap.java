/*
 * Holds a lookup table from each Text.ParameterCase constant's ordinal to a small integer label,
 * filled once when the class initializes, and unset slots stay 0.
 */
package app.draft.proto;

import com.kuaishou.edit.draft.Text;

public class TextParameterCaseMap {
    // Maps Text.ParameterCase ordinals to switch case labels.
    public static final int[] $SwitchMap$com$kuaishou$edit$draft$Text$ParameterCase = new int[Text.ParameterCase.values().length];

    static {
        // Each entry sits in its own try so that a constant missing at runtime, which raises
        // NoSuchFieldError, leaves only its slot at 0 instead of failing class initialization.
        try {
            $SwitchMap$com$kuaishou$edit$draft$Text$ParameterCase[Text.ParameterCase.TEXT_EXTRA_PARAM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$Text$ParameterCase[Text.ParameterCase.SUBTITLE_EXTRA_PARAM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kuaishou$edit$draft$Text$ParameterCase[Text.ParameterCase.PARAMETER_NOT_SET.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
