/*
 * Declares filter controls: setting a filter, reading its LookupConfig, a disable query, and a
 * slide in three calls where only beginFilterEffectSlide receives the FilterEffect.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.kwai.video.westeros.models.LookupConfig;
import com.velbeno.gifshow.melrivan.evdelia.Effects;

public interface IFilterExecuter {
    void beginFilterEffectSlide(Effects.FilterEffect filterEffect, float progress);

    void endFilterEffectSlide(boolean commit);

    LookupConfig getLookupConfig();

    boolean isCustomLookupDisabled();

    void setFilter(Effects.FilterEffect filterEffect);

    /**
     * Takes progress alone, so the filter being slid is the one passed to beginFilterEffectSlide.
     */
    void updateFilterEffectSlide(float progress);
}
