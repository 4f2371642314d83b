/*
 * Keeps the rendering engine's color-lookup filter in step with the filter stored in the
 * MagicSDK's Effects, by turning filter requests into EffectCommands sent through the inherited
 * sendEffectCommand. setFilter and applyEffect pick one of three outcomes by lookup path: clear
 * the filter, switch to a new one, or only change its intensity. A slide gesture is a three-call
 * sequence: beginFilterEffectSlide holds the incoming filter as pending, updateFilterEffectSlide
 * moves the visible band, and endFilterEffectSlide either keeps the old filter or promotes the
 * pending one. The stored filter and the lookup enable flag are changed together with each command
 * so later calls compare against what the engine shows.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.effectexecuter;

import android.content.Context;
import android.text.TextUtils;

import com.kwai.video.westeros.models.EffectCommand;
import com.kwai.video.westeros.models.EffectCommandType;
import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectLookupParam;
import com.kwai.video.westeros.models.EffectLookupResType;
import com.kwai.video.westeros.models.EffectResource;
import com.kwai.video.westeros.models.EffectSlot;
import com.kwai.video.westeros.models.EffectType;
import com.kwai.video.westeros.models.LookupConfig;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.evdelia.MagicSDK;
import com.velbeno.gifshow.melrivan.evdelia.effect.interfaces.IFilterExecuter;
import com.velbeno.utility.Log;

import java.io.File;

public class FilterExecuter extends EffectExecuter implements IFilterExecuter {
    /**
     * Appended straight to mLookupPath to name the index file of a directory-based filter, so it
     * carries its own leading slash.
     */
    public static final String FILTER_PARAMS_FILE_NAME = "/params.txt";
    public static final String TAG = "MagicSDK_Filter";
    /**
     * Pending filter of a slide in progress: set on begin, promoted to the stored filter or
     * dropped on end, and reset to null after every end.
     */
    public Effects.FilterEffect mNewEffectTempForSlide;

    public FilterExecuter(Context context, MagicSDK magicSdk) {
        super(context, magicSdk);
    }

    /**
     * Also nulls the stored filter, so the next non-empty setFilter always takes the switchFilter
     * path, even for the same path as before.
     */
    private void clearFilter() {
        Log.i(TAG, "clearFilter");
        sendEffectCommand(EffectCommand.newBuilder().setCommandType(EffectCommandType.kClearLookupEffect)
                .build());
        mMagicSDK.setEffectEnable(EffectType.kEffectTypeLookup, false);
        mMagicSDK.getEffects().mFilterEffect = null;
    }

    private EffectLookupParam.Builder createEffectLookupParamBuilder(Effects.FilterEffect filterEffect) {
        EffectLookupParam.Builder effectLookupParamBuilder;
        // Source type 0 is an image lookup file with its own type and dimension; any other value
        // treats mLookupPath as an asset directory whose index is "params.txt" inside it, e.g.
        // "/x/f" gives index file "/x/f/params.txt".
        if (filterEffect.mSourceType == 0) {
            effectLookupParamBuilder = EffectLookupParam.newBuilder()
                    .setResType(EffectLookupResType.kImage)
                    .setType(filterEffect.mType).setPath(filterEffect.mLookupPath)
                    .setDimension(filterEffect.mDimension)
                    .setIntensity(filterEffect.mIntensity);
        } else {
            EffectResource.Builder effectResourceBuilder = EffectResource.newBuilder()
                    .setAssetDir(filterEffect.mLookupPath)
                    .setIndexFile(filterEffect.mLookupPath + FILTER_PARAMS_FILE_NAME);
            effectLookupParamBuilder = EffectLookupParam.newBuilder()
                    .setResType(EffectLookupResType.kEffect)
                    .setEffectRes(effectResourceBuilder)
                    .setIntensity(filterEffect.mIntensity);
        }
        return effectLookupParamBuilder;
    }

    private void sendBeginFilterEffectSlide(Effects.FilterEffect filterEffect, float slidePosition) {
        // A null filter or a missing lookup file still starts the slide and is still stored as
        // pending, but with no lookup parameters; the end call then clears the filter if it ends
        // up current.
        boolean isFilterRemoved = filterEffect == null || !new File(filterEffect.mLookupPath).exists();
        Log.i(TAG, "begin Slide");
        mNewEffectTempForSlide = filterEffect;
        // Lookup is enabled even when no filter is set yet, so the engine can draw the slide band;
        // endFilterEffectSlide turns it off again through clearFilter if no usable filter remains.
        mMagicSDK.setEffectEnable(EffectType.kEffectTypeLookup, true);
        EffectCommand.Builder effectCommandBuilder = EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kBeginEffectSlide)
                .setSlideNewEffectDisplayLeft(getEffectSlideRange(slidePosition, true))
                .setSlideNewEffectDisplayRight(getEffectSlideRange(slidePosition, false));
        if (!isFilterRemoved) {
            effectCommandBuilder.setLookupParam(createEffectLookupParamBuilder(filterEffect));
        }
        sendEffectCommand(effectCommandBuilder.build());
    }

    private void sendEndFilterEffectSlide(boolean switchToNewEffect) {
        Log.i(TAG, "endSlide new " + switchToNewEffect);
        boolean isFilterRemoved = false;
        // A null pending filter replaces the current filter when switchToNewEffect is true, so it
        // is cleared below.
        if (switchToNewEffect) {
            mMagicSDK.getEffects().mFilterEffect = mNewEffectTempForSlide;
            mMagicSDK.setEffectEnable(EffectType.kEffectTypeLookup, true);
        }
        // Checked after the optional promotion, so it tests whichever filter stays current; when
        // the slide is cancelled with no filter set before it, this is what disables the lookup
        // enabled on begin.
        Effects.FilterEffect filterEffect = mMagicSDK.getEffects().mFilterEffect;
        if (filterEffect == null || !new File(filterEffect.mLookupPath).exists()) {
            isFilterRemoved = true;
        }
        mNewEffectTempForSlide = null;
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kEndEffectSlide)
                .setSlideEndWithNewEffect(switchToNewEffect).build());
        // Cleared only after the end command, so the engine closes the slide before the lookup is
        // removed.
        if (isFilterRemoved) {
            clearFilter();
        }
    }

    private void sendUpdateFilterEffectSlide(float slidePosition) {
        Log.d(TAG, "updateSlide " + slidePosition);
        sendEffectCommand(EffectCommand.newBuilder()
                .setCommandType(EffectCommandType.kUpdateEffectSlide)
                .setSlideNewEffectDisplayLeft(getEffectSlideRange(slidePosition, true))
                .setSlideNewEffectDisplayRight(getEffectSlideRange(slidePosition, false)).build());
    }

    private void switchFilter(Effects.FilterEffect newFilter) {
        // On a missing file the stored filter and enable flag are left as they were, and the error
        // is reported with code 2 instead.
        if (!new File(newFilter.mLookupPath).exists()) {
            Log.e(TAG, "filter file don't exist.");
            this.mMagicSDK.onLoadFileError(newFilter.mLookupPath, 2);
            return;
        }
        Log.i(TAG, "switchFilter");
        this.mMagicSDK.getEffects().mFilterEffect = newFilter;
        this.mMagicSDK.setEffectEnable(EffectType.kEffectTypeLookup, true);
        sendEffectCommand(
                EffectCommand.newBuilder().setCommandType(EffectCommandType.kSwitchLookupEffect)
                        .setLookupParam(createEffectLookupParamBuilder(newFilter)).build());
    }

    private void updateIntensity(float intensity) {
        Log.i(TAG, "updateIntensity " + intensity);
        sendEffectCommand(
                EffectCommand.newBuilder().setCommandType(EffectCommandType.kSetlookupIntensity)
                        .setLookupIntensity(intensity).build());
    }

    @Override
    public void applyEffect(Effects effects) {
        Effects.FilterEffect filterEffect = null;
        if (effects != null) {
            filterEffect = effects.mFilterEffect;
        }
        setFilter(filterEffect);
    }

    @Override
    public void beginFilterEffectSlide(Effects.FilterEffect effect, float position) {
        sendBeginFilterEffectSlide(effect, position);
    }

    @Override
    public void endFilterEffectSlide(boolean applyNewEffect) {
        sendEndFilterEffectSlide(applyNewEffect);
    }

    @Override
    public LookupConfig getLookupConfig() {
        return this.mEffectDescription == null ? null : this.mEffectDescription.getLookupConfig();
    }

    @Override
    public boolean isCustomLookupDisabled() {
        return this.mEffectDescription != null && this.mEffectDescription.getDisableCustomColorFilter();
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription,
            EffectSlot slot) {
        super.onEffectDescriptionUpdated(effectDescription, slot);
        // Runs after the base class has stored the new description; only the stored filter is
        // dropped here, no clear command is sent.
        if (isCustomLookupDisabled()) {
            Log.i(TAG, "disable filter");
            this.mMagicSDK.getEffects().mFilterEffect = null;
        }
    }

    @Override
    public void setFilter(Effects.FilterEffect filterEffect) {
        // A clear command is sent only if lookup is currently enabled, so repeated empty calls
        // send nothing.
        if (filterEffect == null || TextUtils.isEmpty(filterEffect.mLookupPath)) {
            if (this.mMagicSDK.getEffects().isEffectTypeEnable(EffectType.kEffectTypeLookup)) {
                clearFilter();
            }
            return;
        }
        Log.i(TAG, "setFilter " + filterEffect.toString());
        Effects.FilterEffect oldFilter = this.mMagicSDK.getEffects().mFilterEffect;
        // Filters are matched by lookup path alone: with the same path, other fields such as type
        // or source type are ignored and only the intensity is copied onto the stored object and
        // sent.
        if (oldFilter == null || !TextUtils.equals(filterEffect.mLookupPath, oldFilter.mLookupPath)) {
            switchFilter(filterEffect);
            return;
        }
        oldFilter.mIntensity = filterEffect.mIntensity;
        updateIntensity(filterEffect.mIntensity);
    }

    @Override
    public void updateFilterEffectSlide(float slidePosition) {
        sendUpdateFilterEffectSlide(slidePosition);
    }

    /**
     * Positive positions show the new filter from the left edge up to the position, e.g. 0.4 gives
     * [0, 0.4]; zero or negative positions show it from position + 1 to the right edge, e.g. -0.3
     * gives [0.7, 1], and 0 gives the empty band [1, 1].
     */
    private float getEffectSlideRange(float slidePosition, boolean isLeft) {
        boolean newFilterDisplay = true;

        if (slidePosition <= 0.0f) {
            newFilterDisplay = false;
        }
        if (isLeft) {
            return newFilterDisplay ? 0.0f : slidePosition + 1.0f;
        } else {
            return newFilterDisplay ? slidePosition : 1.0f;
        }
    }
}
