/*
 * Keeps the engine's makeup resources and male-makeup flag in step with the makeup stored in the
 * MagicSDK's Effects. setMakeupEffects compares each request against that stored state and sends
 * only what changed: a clear, a batch with both resources and flag, resources alone, or nothing.
 * It then records the request as the new stored state. applyEffect feeds it from an Effects
 * object, and an effect description that disables custom makeup drops the stored state.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.effectexecuter;

import android.content.Context;

import com.kwai.video.westeros.models.BatchEffectCommand;
import com.kwai.video.westeros.models.EffectCommand;
import com.kwai.video.westeros.models.EffectCommandType;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.EffectType;
import com.kwai.video.westeros.models.MakeupResource;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.MagicSDK;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMakeupExecuter;
import com.velbeno.utility.CollectionUtils;
import com.velbeno.utility.Log;

import java.util.Arrays;
import java.util.List;

public class MakeupExecuter extends EffectExecuter implements IMakeupExecuter {
    public static final String TAG = "MagicSDK_Makeup";

    public MakeupExecuter(Context context, MagicSDK magicSdk) {
        super(context, magicSdk);
    }

    /**
     * Compares element by element in list order by serialized bytes, so the same resources in a
     * different order count as different.
     */
    public static boolean isSameMakeupEffects(List<MakeupResource> l1, List<MakeupResource> l2) {
        l1 = CollectionUtils.notNull(l1);
        l2 = CollectionUtils.notNull(l2);
        if (l1.size() != l2.size()) {
            return false;
        }
        for (int i = 0; i < l1.size(); i++) {
            if (!Arrays.equals(l1.get(i).toByteArray(), l2.get(i).toByteArray())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void applyEffect(Effects effects) {
        Effects.MakeupEffect makeupEffect = null;
        if (effects != null) {
            makeupEffect = effects.mMakeupEffect;
        }
        // A null Effects or a missing makeup entry is passed on as a null list, which clears
        // makeup.
        if (makeupEffect != null) {
            setMakeupEffects(makeupEffect.mMakeupResources, makeupEffect.mMaleMakeupOn);
        } else {
            setMakeupEffects(null, false);
        }
    }

    @Override
    public boolean isCustomMakeupDisabled() {
        return this.mEffectDescription != null && this.mEffectDescription.getDisableCustomMakeup();
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription,
            EffectSlot slot) {
        super.onEffectDescriptionUpdated(effectDescription, slot);
        if (isCustomMakeupDisabled()) {
            Log.i(TAG, "disable makeup");
            this.mMagicSDK.getEffects().mMakeupEffect = null;
        }
    }

    @Override
    public void setMakeupEffects(List<MakeupResource> makeupResources, boolean isMaleMakeupOn) {
        // The male-makeup flag is ignored when clearing; the stored effect is nulled, so the next
        // non-empty call sends the full batch.
        if (makeupResources == null || makeupResources.isEmpty()) {
            Log.i(TAG, "clearMakeupEffects");
            sendEffectCommand(EffectCommand.newBuilder()
                    .setCommandType(EffectCommandType.kSetMakeupResource)
                    .clearMakeupResource()
                    .build());
            this.mMagicSDK.setEffectEnable(EffectType.kEffectTypeMakeup, false);
            this.mMagicSDK.getEffects().mMakeupEffect = null;
            return;
        }
        Log.i(TAG, "setMakeupEffects, MakeupResource list = [" + makeupResources.toString() + "]");
        this.mMagicSDK.setEffectEnable(EffectType.kEffectTypeMakeup, true);
        Effects.MakeupEffect makeupEffect = this.mMagicSDK.getEffects().mMakeupEffect;
        // With no stored effect or a changed male flag, resources and flag are sent together as
        // one batch; otherwise the flag already matches the engine and only the resources may need
        // resending.
        if (makeupEffect == null || makeupEffect.mMaleMakeupOn != isMaleMakeupOn) {
            BatchEffectCommand.Builder batchEffectCommandBuilder = BatchEffectCommand.newBuilder();
            batchEffectCommandBuilder.addCommands(EffectCommand.newBuilder()
                    .setCommandType(EffectCommandType.kSetMakeupResource)
                    .addAllMakeupResource(makeupResources)
                    .build());
            Log.i(TAG, "user male makeup " + isMaleMakeupOn);
            batchEffectCommandBuilder.addCommands(EffectCommand.newBuilder()
                    .setCommandType(EffectCommandType.kUseMaleMakeup)
                    .setUseMaleMakeup(isMaleMakeupOn)
                    .build());
            sendBatchEffectCommand(batchEffectCommandBuilder.build());
        } else if (!isSameMakeupEffects(makeupResources, makeupEffect.mMakeupResources)) {
            Log.i(TAG, "makeup resources changed, reset makeup");
            sendEffectCommand(EffectCommand.newBuilder()
                    .setCommandType(EffectCommandType.kSetMakeupResource)
                    .addAllMakeupResource(makeupResources)
                    .build());
        } else {
            Log.i(TAG, "makeup resources is same, do nothing");
        }
        // Replaced after every non-empty call, including the do-nothing case, with a new object
        // holding the caller's list.
        this.mMagicSDK.getEffects().mMakeupEffect =
                new Effects.MakeupEffect(makeupResources, isMaleMakeupOn);
    }

    @Override
    public void setMakeupIntensity(float makeupIntensity, String makeupMode) {
        Log.i(TAG, "setMakeupIntensity " + makeupMode + " " + makeupIntensity);
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kSetMakeupIntensity)
                .setMakeupIntensity(makeupIntensity)
                .setMakeupMode(makeupMode)
                .build());
    }
}
