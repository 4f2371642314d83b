/*
 * Merges the five executer interfaces (magic, filter, beautify, makeup and body slimming) into one
 * contract and adds lifecycle, whole-set and listener methods. getEffects and setEffects move a
 * complete Effects object in and out. countDownloadRetry pairs with isMaxRetryCount to track
 * retries per resource path.
 */
package com.velbeno.gifshow.melrivan.evdelia;

import com.kwai.video.westeros.models.EffectType;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBeautifyExecuter;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IBodySlimmingExecutor;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IFilterExecuter;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMagicExecuter;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IMakeupExecuter;

import androidx.annotation.NonNull;

public interface ImageHelper extends
        IMagicExecuter, IFilterExecuter, IBeautifyExecuter, IMakeupExecuter, IBodySlimmingExecutor {

    /**
     * Four distinct int codes, 0 to 3, one per resource kind; a new kind needs a code not already
     * used.
     */
    int RESOURCE_ERROR_TYPE_MAGIC = 0;
    int RESOURCE_ERROR_TYPE_FINE_MAKEUP = 1;
    int RESOURCE_ERROR_TYPE_PRE_LOOKUP = 2;
    int RESOURCE_ERROR_TYPE_BEAUTY = 3;


    void release();

    void onStartRecording(boolean isVideoMode);

    void onCancelRecording(boolean isVideoMode);

    void onStopRecording();

    void addFaceMagicLoadEffectFailedListener(@NonNull FaceMagicController.FaceMagicLoadEffectFailedListener listener);

    void removeFaceMagicLoadEffectFailedListener(@NonNull FaceMagicController.FaceMagicLoadEffectFailedListener listener);

    void setBodySlimmingListener(@NonNull FaceMagicController.FaceMagicBodySlimmingListener bodySlimmingListener);

    /**
     * Declared NonNull, so an implementation returns an object even when it holds no part; use
     * Effects.hasData to check for that.
     */
    @NonNull Effects getEffects();

    void setEffects(Effects effects);

    void setEffectDescriptionUpdatedListener(EffectDescriptionUpdatedListener listener);

    void setEffectHintUpdatedListener(EffectHintUpdatedListener listener);

    void updatePrettifyEffect(boolean hasBeautify, boolean hasMakeup, boolean hasBodySlimming,
                              boolean hasFilter);

    void setEffectEnable(EffectType effectType, boolean enable);

    /**
     * Takes the same path key that isMaxRetryCount checks.
     */
    void countDownloadRetry(String resourcePath);

    boolean isMaxRetryCount(String resourcePath);

}
