/*
 * Extends IBeautifyExecuter and adds getBeautifyExecuter, declared @NonNull, which gives access to
 * an inner executer. The four inherited methods are declared again with identical signatures, so
 * the contract stays the same.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.velbeno.gifshow.melrivan.evdelia.Effects;

import androidx.annotation.NonNull;

public interface IBeautifyExecuterProxy extends IBeautifyExecuter {
    @NonNull
    IBeautifyExecuter getBeautifyExecuter();

    @Override
    boolean isCustomBeautifyDisabled();

    @Override
    boolean isCustomDeformDisabled();

    @Override
    void setBeautify(Effects.BeautifyEffect beautifyEffect);

    @Override
    void setDeformJsonPath(String deformJsonPath);
}
