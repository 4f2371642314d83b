/*
 * Applies body-slimming settings by turning on the body-slimming effect type and sending one
 * adjust command per configured type in a single batch. The chosen effect is stored on the SDK's
 * Effects, and a null or disabled effect clears it and turns the type off. An effect description
 * that disables custom slimming drops the stored effect. A body-recognized flag is kept for
 * callers to read.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.effectexecuter;

import android.content.Context;

import com.kwai.video.westeros.models.BatchEffectCommand;
import com.kwai.video.westeros.models.BodySlimmingAdjustType;
import com.kwai.video.westeros.models.EffectCommand;
import com.kwai.video.westeros.models.EffectCommandType;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.EffectType;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.MagicSDK;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBodySlimmingExecutor;
import com.velbeno.utility.Log;

import androidx.annotation.NonNull;

import java.util.Map;

public class BodySlimmingExecutor extends EffectExecuter implements IBodySlimmingExecutor {
  
  public static final String TAG = "MagicSDK_Body";
  /**
   * Boxed, so it reads null until setBodyRecognized is first called.
   */
  public Boolean mIsBodyRecognized;

  public BodySlimmingExecutor(Context context, MagicSDK magicSDK) {
    super(context, magicSDK);
  }

  @Override
  public void applyEffect(Effects effects) {
    setBodySlimmingEffects(effects == null ? null : effects.mBodySlimmingEffect);
  }

  @Override
  public Boolean isBodyRecognized() {
    return mIsBodyRecognized;
  }

  @Override
  public boolean isCustomBodySlimmingDisabled() {
    return (mEffectDescription != null && mEffectDescription.getDisableCustomSlimming());
  }

  @Override
  public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
    super.onEffectDescriptionUpdated(effectDescription, effectSlot);
    // Runs after the base class has stored the new description, so the disabled check reads it.
    if (isCustomBodySlimmingDisabled()) {
      Log.i(TAG, "disable body slimming");
      mMagicSDK.getEffects().mBodySlimmingEffect = null;
    }
  }

  @Override
  public void setBodyRecognized(boolean bodyRecognized) {
    mIsBodyRecognized = bodyRecognized;
  }

  @Override
  public void setBodySlimmingEffects(@NonNull Effects.BodySlimmingEffect bodySlimmingEffect) {
    if (getFaceMagicController() == null) {
      return;
    }

    if (bodySlimmingEffect == null || !bodySlimmingEffect.mIsEnable) {
      // Already cleared, so there is nothing to turn off again.
      if (mMagicSDK.getEffects().mBodySlimmingEffect == null) {
        return;
      }
      Log.i(TAG, "setBody not inUsing");
      mMagicSDK.getEffects().mBodySlimmingEffect = null;
      mMagicSDK.setEffectEnable(EffectType.kEffectTypeBodySlimming, false);
      return;
    }

    Log.i(TAG, "setBody  inUsing");
    // There is no change cache here: each call resends every entry in mConfigs, one command per
    // adjust type with its intensity.
    mMagicSDK.setEffectEnable(EffectType.kEffectTypeBodySlimming, true);
    mMagicSDK.getEffects().mBodySlimmingEffect = bodySlimmingEffect;
    BatchEffectCommand.Builder builder = BatchEffectCommand.newBuilder();
    for (Map.Entry<BodySlimmingAdjustType, Float> entry : bodySlimmingEffect.mConfigs.entrySet()) {
      builder.addCommands(
        EffectCommand.newBuilder()
          .setCommandType(EffectCommandType.kBodySlimmingAdjust)
          .setBodySlimmingAdjustIntensity(entry.getValue())
          .setBodySlimmingAdjustType(entry.getKey())
          .build());
    }
    sendBatchEffectCommand(builder.build());
  }
}
