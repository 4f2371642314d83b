package app.ui.account2;

import com.zensarel.hlg.ui.components.account.SmsCodeView;

/** Lookup table from {@link SmsCodeView.VCInputType} ordinals to switch case numbers. */
public final class VCInputTypeSwitchMap {
    /**
     * The array is sized to every constant. Ordinals not set below stay 0, which matches no case.
     */
    public static final int[] INPUT_TYPE_SWITCH_MAP = new int[SmsCodeView.VCInputType.values().length];

    static {
        // The case numbers start at 1, so 0 is left to mean "unmapped".
        INPUT_TYPE_SWITCH_MAP[SmsCodeView.VCInputType.NUMBER.ordinal()] = 1;
        INPUT_TYPE_SWITCH_MAP[SmsCodeView.VCInputType.TEXT.ordinal()] = 2;
    }
}
