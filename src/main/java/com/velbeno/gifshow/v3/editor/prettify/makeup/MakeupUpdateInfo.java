package com.velbeno.gifshow.v3.editor.prettify.makeup;

import com.kwai.video.westeros.models.MakeupResource;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;

import java.util.List;

/**
 * Payload of one makeup update. When mOnlyUpdateIntensity is true, only intensities from
 * mMakeupResources are applied to the existing param.
 */
public class MakeupUpdateInfo {

    /**
     * Makeup resource used for westeros player.
     */
    public List<MakeupResource> mMakeupResources;

    /**
     * Config of the makeup.
     */
    public MakeupConfig mMakeupConfig;

    /**
     * If it's only update intensity.
     */
    public boolean mOnlyUpdateIntensity;
}
