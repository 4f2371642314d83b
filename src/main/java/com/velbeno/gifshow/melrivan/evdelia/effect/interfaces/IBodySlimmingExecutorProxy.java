package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.velbeno.gifshow.melrivan.evdelia.Effects;

import d.b.a_2;

/**
 * isBodyRecognized and setBodyRecognized are not redeclared here but are still inherited from
 * IBodySlimmingExecutor.
 */
public interface IBodySlimmingExecutorProxy extends IBodySlimmingExecutor {
    @a_2
    IBodySlimmingExecutor getBodyExecutor();

    @Override
    boolean isCustomBodySlimmingDisabled();

    @Override
    void setBodySlimmingEffects(@a_2 Effects.BodySlimmingEffect bodySlimmingEffect);
}
