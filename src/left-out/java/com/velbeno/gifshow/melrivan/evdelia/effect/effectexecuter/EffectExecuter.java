/*
 * Base for effect executors: holds the context, the MagicSDK and its Westeros instance, plus the
 * latest effect description and slot. Subclasses turn Effects into commands through applyEffect.
 * They send those commands with sendBatchEffectCommand or sendEffectCommand, which go through the
 * SDK's face magic controller.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.effectexecuter;

import android.content.Context;

import com.kwai.video.westeros.ResourceManager;
import com.kwai.video.westeros.Westeros;
import com.kwai.video.westeros.mmuplugin.MmuPlugin;
import com.kwai.video.westeros.models.BatchEffectCommand;
import com.kwai.video.westeros.models.EffectCommand;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.MagicSDK;

public abstract class EffectExecuter {
  public final Context mContext;
  public final Westeros mWesteros;
  public final MagicSDK mMagicSDK;

  public EffectDescription mEffectDescription;
  public EffectSlot mEffectSlot;

  public EffectExecuter(Context context, MagicSDK magicSDK) {
    mContext = context;
    mMagicSDK = magicSDK;
    // Westeros is read once here, and getResourceManager uses this copy.
    mWesteros = mMagicSDK.getWesteros();
  }

  public FaceMagicController getFaceMagicController() {
    return mMagicSDK == null ? null : mMagicSDK.getFaceMagicController();
  }

  public MmuPlugin getMmuPlugin() {
    return mMagicSDK == null ? null : mMagicSDK.getMmuPlugin();
  }

  public ResourceManager getResourceManager() {
    return mWesteros == null ? null : mWesteros.getResourceManager();
  }

  public abstract void applyEffect(Effects effects);

  /**
   * The overrides shown call this first, then read mEffectDescription for their disable flags.
   */
  public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
    mEffectDescription = effectDescription;
    mEffectSlot = effectSlot;
  }

  public void sendBatchEffectCommand(BatchEffectCommand batchEffectCommand) {
    FaceMagicController faceMagicController = getFaceMagicController();
    if (faceMagicController != null) {
      // Face-detect preparation is checked before every send; when there is no controller, the
      // command is dropped without notice.
      mMagicSDK.checkFaceDectectPrepare();
      faceMagicController.sendBatchEffectCommand(batchEffectCommand);
    }
  }

  public void sendEffectCommand(EffectCommand effectCommand) {
    FaceMagicController faceMagicController = getFaceMagicController();
    if (faceMagicController != null) {
      mMagicSDK.checkFaceDectectPrepare();
      faceMagicController.sendEffectCommand(effectCommand);
    }
  }
}
