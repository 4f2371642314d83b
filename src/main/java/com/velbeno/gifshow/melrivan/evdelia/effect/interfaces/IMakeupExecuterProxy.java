/*
 * Extends IMakeupExecuter with getMakeupExecuter and declares all three inherited methods again
 * unchanged. Unlike the filter, body and beautify proxies, its getter carries no @NonNull.
 */
package com.velbeno.gifshow.melrivan.evdelia.effect.interfaces;

import com.kwai.video.westeros.models.MakeupResource;

import java.util.List;

public interface IMakeupExecuterProxy extends IMakeupExecuter {
    IMakeupExecuter getMakeupExecuter();

    @Override
    boolean isCustomMakeupDisabled();

    @Override
    void setMakeupEffects(List<MakeupResource> resources, boolean enable);

    @Override
    void setMakeupIntensity(float intensity, String type);
}
