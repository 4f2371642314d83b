// Stand-in for the effect renderer's EffectDescription model (com.kwai.video.westeros.models): what a loaded effect says about itself.
package com.kwai.video.westeros.models;

/** The description the renderer hands back once an effect is loaded. */
public class EffectDescription {
    /** What the effect asks of the original (unrendered) frames; null when it asks nothing. */
    private CaptureOriginalConfig captureOriginalConfig;

    public boolean hasCaptureOriginalConfig() {
        return captureOriginalConfig != null;
    }

    public CaptureOriginalConfig getCaptureOriginalConfig() {
        return captureOriginalConfig;
    }

    public EffectDescription setCaptureOriginalConfig(CaptureOriginalConfig config) {
        captureOriginalConfig = config;
        return this;
    }
}
