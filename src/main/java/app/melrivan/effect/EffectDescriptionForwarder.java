/*
 * Forwards effect-description events. An update is handed to MelriVan's
 * dispatchEffectDescriptionUpdated along with the wrapped listener, effect and slot. A restore is
 * reported through EffectDescriptionBridge with this forwarder as the source. Both fields are set
 * once in the constructor.
 */
package app.melrivan.effect;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.melrivan.MelriVan;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;

import app.evdelia.bridge.EffectDescriptionBridge;

/**
 * 特效描述转发器
 */
public final class EffectDescriptionForwarder implements EffectDescriptionUpdatedListener {

    private final MelriVan melriVan;
    private final EffectDescriptionUpdatedListener effectListener;

    public EffectDescriptionForwarder(MelriVan sdk, EffectDescriptionUpdatedListener listener) {
        this.melriVan = sdk;
        this.effectListener = listener;
    }

    @Override
    public final void onEffectDescriptionUpdated(EffectDescription effect, EffectSlot slot) {
        // The wrapped listener is not called directly; the SDK object receives it and dispatches
        // the effect and slot to it.
        melriVan.dispatchEffectDescriptionUpdated(effectListener, effect, slot);
    }

    @Override
    public void afterEffectRestore(EffectDescription effect, EffectSlot slot) {
        // Restores take a different path from updates: they go to the bridge rather than to the
        // SDK.
        EffectDescriptionBridge.notifyEffectDescriptionUpdated(this, effect, slot);
    }
}
