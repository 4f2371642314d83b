package com.velbeno.gifshow.prettify;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.prettify.beauty.BeautifyController;
import com.velbeno.gifshow.camera.record.video.CameraFragment;
import com.velbeno.gifshow.model.FilterConfig;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.plugin.impl.record.MakeupConfig;
import com.velbeno.gifshow.prettify.body.BodySlimmingUtils;
import com.velbeno.gifshow.prettify.body.RecordBodySlimmingController;
import com.velbeno.gifshow.prettify.filter.BaseFilterController;
import com.velbeno.gifshow.prettify.filter.FilterController;
import com.velbeno.gifshow.prettify.filter.RecordFilterController;
import com.velbeno.gifshow.prettify.makeup.BaseMakeupController;
import com.velbeno.gifshow.prettify.makeup.RecordMakeupController;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import base.sdk.proto.photo.meta.ActionHost;

import java.util.ArrayList;
import java.util.List;

/**
 * The video camera page's prettify controller (PrettifyFactory makes it for VIDEO pages): its
 * makeup, body and filter children are the record ones, which keep what each recorded segment
 * was taken with, so the capture log and the edit page get the effects per segment.
 */
public class RecordPrettifyController extends PrettifyController {

    public RecordPrettifyController(@NonNull CameraPageType pageType, @NonNull CameraBaseFragment fragment) {
        super(pageType, fragment);
    }

    @Override
    public void initChildControllers(BaseFragment fragment) {
        if (mFragment == null) {
            return;
        }
        if (BaseMakeupController.isFeatureDisabledStaticly(mFragment)) {
            addChild(new RecordMakeupController(mPageType, mFragment, this));
        }
        if (BodySlimmingUtils.isFeatureDisabledStaticly(mFragment, mPageType)) {
            addChild(new RecordBodySlimmingController(mPageType, mFragment, this));
        }
        if (FilterController.isFeatureDisabledStaticly()) {
            addChild(new RecordFilterController(mPageType, mFragment, this));
        }
        if (BeautifyController.isFeatureDisabledStaticly()) {
            addChild(new BeautifyController(mPageType, mFragment, this));
        }
    }

    /** The beauty of each recorded segment, as the page keeps it; empty off the video page. */
    public List<ActionHost> getUsedBeauties() {
        if (mFragment instanceof CameraFragment) {
            return ((CameraFragment) mFragment).getRecordBeauties();
        }
        return new ArrayList<>();
    }

    /** The filter of each recorded segment (null where none was on). */
    public List<FilterConfig> getUsedFilters() {
        for (ICameraController child : getChildren()) {
            if (child instanceof BaseFilterController) {
                return ((BaseFilterController) child).getUsedFilterConfigs();
            }
        }
        return new ArrayList<>();
    }

    /** The makeup of each recorded segment (null where none was on). */
    public List<MakeupConfig> getUsedMakeups() {
        for (ICameraController child : getChildren()) {
            if (child instanceof BaseMakeupController) {
                return ((BaseMakeupController) child).getUsedMakeupConfigs();
            }
        }
        return new ArrayList<>();
    }
}
