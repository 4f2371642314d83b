/*
 * Holds the beauty, filter, makeup and slimming settings used to restore a recording session, plus
 * a deprecated beautify config. clearAll resets all of them together.
 */
package com.velbeno.gifshow.camera.record;

import com.kuaishou.edit.draft.RecordSlimming;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.record.model.BeautifyConfig;

import base.sdk.proto.photo.meta.ActionHost;

import java.util.ArrayList;
import java.util.List;

public class RecoverContext {
    /**
     * The lists start empty rather than null, so callers can add to them directly.
     */
    public List<ActionHost> mRecoverBeauties = new ArrayList<>();
    public List<FilterConfig> mRecoverFilterConfigs = new ArrayList<>();
    public List<MakeupConfig> mRecoverMakeupConfigs = new ArrayList<>();
    public List<RecordSlimming> mRecordSlimmingList = new ArrayList<>();

    @Deprecated
    public BeautifyConfig mRecoverBeautifyConfig;

    /**
     * The lists are emptied in place, so any holder of these list references sees them empty
     * afterwards.
     */
    public void clearAll() {
        mRecoverBeautifyConfig = null;
        mRecoverBeauties.clear();
        mRecoverFilterConfigs.clear();
        mRecoverMakeupConfigs.clear();
        mRecordSlimmingList.clear();
    }
}
