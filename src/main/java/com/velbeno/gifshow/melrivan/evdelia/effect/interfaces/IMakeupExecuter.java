/*
 * Declares makeup controls: a disable query, a setter that takes a list of MakeupResource with an
 * enable flag, and intensity set per type string.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.kwai.video.westeros.models.MakeupResource;

import java.util.List;

public interface IMakeupExecuter {
    boolean isCustomMakeupDisabled();

    void setMakeupEffects(List<MakeupResource> resources, boolean enable);

    void setMakeupIntensity(float intensity, String type);
}
