/*
 * Extends IBodySlimmingExecutor with getBodyExecutor, declared @NonNull, for reaching the inner
 * executer. Two methods are declared again here; isBodyRecognized and setBodyRecognized are
 * inherited unchanged.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.velbeno.gifshow.melrivan.evdelia.Effects;

import androidx.annotation.NonNull;

public interface IBodySlimmingExecutorProxy extends IBodySlimmingExecutor {
    @NonNull
    IBodySlimmingExecutor getBodyExecutor();

    @Override
    boolean isCustomBodySlimmingDisabled();

    @Override
    void setBodySlimmingEffects(@NonNull Effects.BodySlimmingEffect bodySlimmingEffect);
}
