/*
 * Extends IFilterExecuter with getFilterExecuter, declared @NonNull, which exposes the inner
 * filter executer. Each of the six inherited methods is declared again with the same signature, so
 * callers see one contract whether they hold the proxy or the inner executer.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.kwai.video.westeros.models.LookupConfig;
import com.velbeno.gifshow.melrivan.evdelia.Effects;

import androidx.annotation.NonNull;

public interface IFilterExecuterProxy extends IFilterExecuter {
    @Override
    void beginFilterEffectSlide(Effects.FilterEffect filterEffect, float progress);

    @Override
    void endFilterEffectSlide(boolean commit);

    @NonNull
    IFilterExecuter getFilterExecuter();

    @Override
    LookupConfig getLookupConfig();

    @Override
    boolean isCustomLookupDisabled();

    @Override
    void setFilter(Effects.FilterEffect filterEffect);

    @Override
    void updateFilterEffectSlide(float progress);
}
