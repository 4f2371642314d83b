/*
 * Keeps one makeup config entry per recorded segment, so the list lines up with the segments. A
 * reset clears it, each capture start appends one entry, and removing the last segment drops the
 * newest entry.
 */
package com.velbeno.gifshow.prettify.makeup;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.IRecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.prettify.IPrettifyCallback;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class RecordMakeupController extends MakeupController implements IRecordController {

    /**
     * Returned directly by getUsedMakeupConfigs, so callers see later changes to the same list.
     */
    public List<MakeupConfig> mUsedMakeupConfigs = new ArrayList<>();

    public RecordMakeupController(@NonNull CameraPageType cameraPageType,
                                  @NonNull CameraBaseFragment fragment, IPrettifyCallback callback) {
        super(cameraPageType, fragment, callback);
    }

    @Override
    public List<MakeupConfig> getUsedMakeupConfigs() {
        return mUsedMakeupConfigs;
    }

    @Override
    public void onCaptureReset() {
        mUsedMakeupConfigs.clear();
    }

    @Override
    public void onCaptureStart() {
        // A null entry is added when the feature is disabled, which keeps each index matched to
        // its segment.
        mUsedMakeupConfigs.add(isFeatureDisableDynamicly() ? null : mMakeupConfig);
    }

    @Override
    public void onRemoveLastSegment() {
        // With no segments recorded, removal does nothing instead of indexing at -1.
        if (!mUsedMakeupConfigs.isEmpty()) {
            mUsedMakeupConfigs.remove(mUsedMakeupConfigs.size() - 1);
        }
    }
}
