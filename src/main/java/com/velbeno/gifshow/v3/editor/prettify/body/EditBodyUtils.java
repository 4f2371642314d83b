/*
 * Converts a body-slimming session into editor SDK terms: one adjust per real config, using the
 * config's SDK value as intensity and a mapped type. The same type mapping is used when slimming
 * items are written to the draft.
 */
package com.velbeno.gifshow.v3.editor.prettify.body;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;

public class EditBodyUtils {
    /**
     * The array size and the loop each call getRealConfigs, so both calls must return the same
     * number of configs. The output order follows that array.
     */
    public static EditorSdk2.WesterosBodySlimmingAdjust[] convertBodyConfig(BodySlimmingSession mSession) {
        EditorSdk2.WesterosBodySlimmingAdjust[] adjusts =
                new EditorSdk2.WesterosBodySlimmingAdjust[mSession.getRealConfigs().length];
        int i = 0;
        for (BodySlimmingConfig config : mSession.getRealConfigs()) {
            EditorSdk2.WesterosBodySlimmingAdjust westerosBodySlimmingAdjust =
                    new EditorSdk2.WesterosBodySlimmingAdjust();
            westerosBodySlimmingAdjust.intensity = config.getSdkValue();
            westerosBodySlimmingAdjust.type = convertToSdkType(config);
            adjusts[i++] = westerosBodySlimmingAdjust;
        }
        return adjusts;
    }

    // Maps the draft type number of a body-slimming item to the SDK type value.
    public static int convertToSdkType(BodySlimmingConfig config) {
        // Each number from 1 to 8 maps to a distinct number from 1 to 8; for example, draft type 2
        // gives 6 and 8 gives 5. Any other number, including 0, falls through and returns 0.
        switch (config.getItem().getDraftType().getNumber()) {
            case 1:
                return 1;
            case 2:
                return 6;
            case 3:
                return 4;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 5;
        }
        return 0;
    }
}
