/*
 * Declares body-slimming controls: a recognition flag with a getter and a setter, a disable query,
 * and a setter for the slimming effect.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.velbeno.gifshow.melrivan.evdelia.Effects;

import androidx.annotation.NonNull;

public interface IBodySlimmingExecutor {
    /**
     * Returns a boxed Boolean, so the result may be null; unboxing it into a boolean without a
     * check throws NullPointerException.
     */
    Boolean isBodyRecognized();

    boolean isCustomBodySlimmingDisabled();

    void setBodyRecognized(boolean recognized);

    void setBodySlimmingEffects(@NonNull Effects.BodySlimmingEffect bodySlimmingEffect);
}
