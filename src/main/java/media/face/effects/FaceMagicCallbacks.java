/*
 * Empty static callback for an effect slot resource event. The listener, effect description, slot
 * and resource are all accepted and ignored, so nothing is loaded or notified.
 */
package media.face.effects;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectResource;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;

public final class FaceMagicCallbacks {
    public static void onEffectSlotResource(FaceMagicController.FaceMagicListener faceMagicListener, EffectDescription effectDescription,
                                     EffectSlot effectSlot, EffectResource effectResource) {
    }
}
