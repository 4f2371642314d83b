/*
 * Creates the prettify controller for a camera page and routes later page events to it.
 * newInstance() keeps the new controller in one of two fields, chosen by page type.
 * hideFragment(), prepareDataForPreviewActivity() and fillCaptureInfo() read those fields, so they
 * only act after newInstance() has run. prefetch() and clear() use neither field; each works on
 * its own new RecordBeautyRepo.
 */
package com.velbeno.gifshow;

import com.velbeno.gifshow.camera.record.RecordPModuleRegister;
import com.velbeno.gifshow.camera.record.RecoverContext;
import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.camera.record.base.CameraControllerGroup;
import com.velbeno.gifshow.camera.record.base.ICameraController;
import com.velbeno.gifshow.camera.record.magic.beautify.BeautyDataPrefetchHelper;
import com.velbeno.gifshow.camera.record.prettify.beauty.BeautifyController;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.PrettifyController;
import com.velbeno.gifshow.prettify.RecordPrettifyController;
import com.velbeno.gifshow.prettify.beauty.BeautifyLogger;
import com.velbeno.gifshow.prettify.beauty.RecordBeautyRepo;
import com.velbeno.gifshow.prettify.body.RecordBodySlimmingController;
import com.velbeno.gifshow.prettify.filter.BaseFilterController;
import com.velbeno.gifshow.prettify.makeup.BaseMakeupController;

import base.sdk.proto.photo.meta.ActionHost;

import java.util.Iterator;
import java.util.List;

public class PrettifyFactory extends RecordPModuleRegister.CameraControllerFactory<PrettifyController> {
    /**
     * Set only for pages other than VIDEO, while mRecordPrettifyController is set only for VIDEO.
     * Each field holds the last controller built, so both can be non-null once both page types
     * have been created.
     */
    public PrettifyController mPrettifyController;
    public RecordPrettifyController mRecordPrettifyController;

    @Override
    public CameraController newInstance(CameraPageType cameraPageType, CameraBaseFragment cameraBaseFragment) {
        if (cameraPageType == CameraPageType.VIDEO) {
            mRecordPrettifyController = new RecordPrettifyController(cameraPageType, cameraBaseFragment);
            return mRecordPrettifyController;
        } else {
            mPrettifyController = new PrettifyController(cameraPageType, cameraBaseFragment);
            return mPrettifyController;
        }
    }

    @Override
    public void hideFragment() {
        // The VIDEO controller comes first: if both fields are set, only mRecordPrettifyController
        // hides its fragment.
        if (mRecordPrettifyController != null) {
            mRecordPrettifyController.hideFragment();
        } else if (mPrettifyController != null) {
            mPrettifyController.hideFragment();
        }
    }

    @Override
    public void prepareDataForPreviewActivity(RecordInfo recordInfo, RecoverContext recoverContext) {
        // This lookup goes the other way, preferring mPrettifyController and falling back to
        // mRecordPrettifyController. Both are CameraControllerGroup types, so their children can
        // be walked.
        CameraControllerGroup controllerGroup = this.mPrettifyController;
        if (controllerGroup == null) {
            controllerGroup = this.mRecordPrettifyController;
            if (controllerGroup == null) {
                controllerGroup = null;
            }
        }

        // If no controller was created, nothing happens. Otherwise recoverContext must be
        // non-null, because its fields are read for any matching child.
        if (controllerGroup != null) {
            List children = controllerGroup.getChildren();
            Iterator iterator = children.iterator();

            while (iterator.hasNext()) {
                ICameraController controller = (ICameraController) iterator.next();
                // Each child gets the recovered settings for its kind. Kinds are tested in the
                // order filter, makeup, beautify, body slimming; the first match wins, and
                // children of any other type are skipped.
                if (controller instanceof BaseFilterController) {
                    ((BaseFilterController) controller).setRecordInfoData(recordInfo, recoverContext.mRecoverFilterConfigs);
                } else if (controller instanceof BaseMakeupController) {
                    ((BaseMakeupController) controller).setRecordInfoData(recordInfo, recoverContext.mRecoverMakeupConfigs);
                } else if (controller instanceof BeautifyController) {
                    BeautifyController beautifyController = (BeautifyController) controller;
                    beautifyController.setRecordInfoData(recordInfo, recoverContext.mRecoverBeautifyConfig, recoverContext.mRecoverBeauties);
                } else if (controller instanceof RecordBodySlimmingController) {
                    ((RecordBodySlimmingController) controller).setRecordInfoData(recordInfo, recoverContext.mRecordSlimmingList);
                }
            }

        }
    }

    @Override
    public void prefetch() {
        // prefetch() and clear() each build and pass their own new repo instance.
        RecordBeautyRepo repo = new RecordBeautyRepo();
        BeautyDataPrefetchHelper.prefetch(repo);
    }

    @Override
    public void clear() {
        RecordBeautyRepo repo = new RecordBeautyRepo();
        BeautyDataPrefetchHelper.clear(repo);
    }

    @Override
    public void fillCaptureInfo(CameraPageType pageType, BeautifyLogger.CaptureInfo captureInfo,
                                RecoverContext recoverContext) {
        // Only VIDEO pages fill captureInfo; for any other page type it is left unchanged.
        if (pageType == CameraPageType.VIDEO) {
            // A recovered list wins unless it is empty. For example, an empty mRecoverBeauties
            // with a record controller present takes getUsedBeauties(), while an empty list with
            // no controller is passed through empty. Filters and makeups below follow the same
            // rule.
            List<ActionHost> beauties = (recoverContext.mRecoverBeauties.isEmpty() && mRecordPrettifyController != null) ?
                    this.mRecordPrettifyController.getUsedBeauties() : recoverContext.mRecoverBeauties;
            // The beautify config always comes from recoverContext, and the capture is always
            // marked as a record. The setters are chained on captureInfo.
            captureInfo.setBeautifyConfig(recoverContext.mRecoverBeautifyConfig)
                    .setBeauties(beauties)
                    .setRecord(true)
                    .setFilterInfo(recoverContext.mRecoverFilterConfigs.isEmpty() && mRecordPrettifyController != null ?
                            mRecordPrettifyController.getUsedFilters() : recoverContext.mRecoverFilterConfigs)
                    .setMakeupConfigs(recoverContext.mRecoverMakeupConfigs.isEmpty() && mRecordPrettifyController != null ?
                            mRecordPrettifyController.getUsedMakeups() : recoverContext.mRecoverMakeupConfigs);
        }
    }
}
