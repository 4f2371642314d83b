/*
 * Static hook for passing an updated effect description and slot to a listener; its single method
 * ignores all three arguments and notifies no one.
 */
package app.evdelia.bridge;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;

/**
 * EffectDescription / EffectSlot 通知连接层
 */
public final class EffectDescriptionBridge {
    public static void notifyEffectDescriptionUpdated(EffectDescriptionUpdatedListener listener, EffectDescription effectDescription, EffectSlot effectSlot) {}
}
