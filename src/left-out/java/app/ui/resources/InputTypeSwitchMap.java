/*
 * Maps each VerificationCodeView.VCInputType constant, by ordinal, to a case number (NUMBER 1,
 * NUMBERPASSWORD 2, TEXT 3, TEXTPASSWORD 4) so code can switch on a plain int; each store has its
 * own try, so a NoSuchFieldError for one constant leaves only that slot at 0.
 */
package app.ui.resources;

import com.kwai.library.widget.edittext.VerificationCodeView;

public class InputTypeSwitchMap {
    /**
     * Sized from values().length, so every ordinal has a slot, and any constant not stored below
     * reads 0.
     */
    public static final int[] $SwitchMap$com$kwai$library$widget$edittext$VerificationCodeView$VCInputType = new int[VerificationCodeView.VCInputType.values().length];

    static {
        try {
            $SwitchMap$com$kwai$library$widget$edittext$VerificationCodeView$VCInputType[VerificationCodeView.VCInputType.NUMBER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$library$widget$edittext$VerificationCodeView$VCInputType[VerificationCodeView.VCInputType.NUMBERPASSWORD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$library$widget$edittext$VerificationCodeView$VCInputType[VerificationCodeView.VCInputType.TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kwai$library$widget$edittext$VerificationCodeView$VCInputType[VerificationCodeView.VCInputType.TEXTPASSWORD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
