/*
 * Drives the camera's live body-slimming effect from a BodySlimmingSession view model that is
 * shared per activity. The session's intensities are converted into an Effects.BodySlimmingEffect
 * and pushed to the image helper. When the enabled state flips, it refreshes the prettify button
 * and posts a BodySlimmingChangeEvent over EventBus. After every push it calls its child
 * BodySlimmingNoBodyTipsController so the tip can re-check whether it is needed. The prettify
 * panel's lifecycle callbacks reach it once handlePrettifyOption registers it on the body option,
 * and these post PanelShowEvent. Effect pushes wait until a camera helper is set and the page has
 * resumed.
 */
package com.velbeno.gifshow.prettify.body;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.kwai.video.westeros.models.EffectDescription;
import com.kwai.video.westeros.models.EffectSlot;
import com.velbeno.gifshow.camera.record.base.CameraControllerGroup;
import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.magic.body.BodySlimmingChangeEvent;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.melrivan.evdelia.EffectDescriptionUpdatedListener;
import com.velbeno.gifshow.melrivan.evdelia.Effects;
import com.velbeno.gifshow.melrivan.recorder.RecordInfo;
import com.velbeno.gifshow.model.PrettyGuideInfo;
import com.velbeno.gifshow.plugin.impl.edit.EditPageParam;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.IPrettifyCallback;
import com.velbeno.gifshow.prettify.IPrettifyController;
import com.velbeno.gifshow.prettify.base.interfaces.IPrettifyLifecycleListener;
import com.velbeno.gifshow.prettify.base.options.BodyOption;
import com.velbeno.gifshow.prettify.base.options.PrettifyOption;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingConfig;
import com.velbeno.gifshow.prettify.body.model.BodySlimmingSession;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.resource.BaseCategory;
import com.velbeno.gifshow.util.resource.MagicModel;
import com.velbeno.gifshow.util.resource.ResourceManager;

import androidx.annotation.NonNull;

import app.ui.strings.BubbleAnimationHelper;
import app.common.model.video.proto.BodySlimmingInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BodySlimmingController extends CameraControllerGroup implements EffectDescriptionUpdatedListener, IPrettifyController, IPrettifyLifecycleListener {
    /**
     * One effect object is reused for every push; BodySlimmingUtils.convert overwrites its enable
     * flag and configs each time.
     */
    public final Effects.BodySlimmingEffect mEffect = new Effects.BodySlimmingEffect();
    /**
     * Mirrors the image helper's isCustomBodySlimmingDisabled and is refreshed in
     * onEffectDescriptionUpdated; while true, isFeatureSelected reports false.
     */
    public boolean mDisableByMagic;
    /**
     * Null until the first updateEffects, so the first push always counts as a change and notifies
     * listeners.
     */
    public Boolean mIsEffectEnable;
    /**
     * isResourceExist needs every category here on disk, and onResourceDownloaded reacts only to
     * these categories.
     */
    public List<BaseCategory> mResourceCategories;
    /**
     * Filled lazily by getSession; isFeatureSelected reads the field directly, so it stays false
     * until getSession has run once.
     */
    public BodySlimmingSession mSession;
    public BodySlimmingNoBodyTipsController mTipsController;
    public IPrettifyCallback mPrettifyCallback;
    public BodyOption mBodyOption;

    public BodySlimmingController(@NonNull CameraPageType cameraPageType, @NonNull BaseFragment baseFragment,
                                  IPrettifyCallback prettifyCallback) {
        super(cameraPageType, baseFragment);
        this.mResourceCategories = new ArrayList<>();
        this.mPrettifyCallback = prettifyCallback;
        this.mResourceCategories.add(MagicModel.MAGIC_YCNN_LANDMARK);
        this.mResourceCategories.add(MagicModel.MAGIC_YCNN_HUMANPOSE);
        // The tips controller keeps this reference to read the same session and the magic-disable
        // flag.
        this.mTipsController = new BodySlimmingNoBodyTipsController(this.mPageType, this.mFragment, this);
        addChild(this.mTipsController);
    }

    private void notifyConfigChange() {
        // The flag is true when the effect is selected and enabled, or when magic disables it, for
        // example mDisableByMagic true gives true even with nothing selected.
        EventBus.getDefault().post(new BodySlimmingChangeEvent(this.mPageType,
                (isFeatureSelected() && this.mIsEffectEnable.booleanValue()) || this.mDisableByMagic));
    }

    private void notifyPanelShowEvent(boolean z) {
        EventBus.getDefault().post(new PanelShowEvent(this.mPageType, PanelShowEvent.PanelType.BODY_SLIMMING, this.mActivity, z));
    }

    /**
     * Does nothing until a camera helper has provided mImageHelper, so pushes made earlier are
     * lost unless repeated.
     */
    private void updateEffects() {
        if (this.mImageHelper != null) {
            BodySlimmingUtils.convert(getSession(), this.mEffect);
            this.mImageHelper.setBodySlimmingEffects(this.mEffect);
            // Side effects run only on a real flip of the enable state (or the first push); the
            // tips check below runs on every push.
            if (this.mIsEffectEnable == null || this.mIsEffectEnable.booleanValue() != this.mEffect.mIsEnable) {
                this.mIsEffectEnable = this.mEffect.mIsEnable;
                if (this.mPrettifyCallback != null) {
                    this.mPrettifyCallback.updatePrettifyBtn();
                }
                notifyConfigChange();
            }
            this.mTipsController.updateEffects();
        }
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        currentStatus.mBodySlimmingSession = this.mSession;
    }

    @Override
    public List<BaseCategory> getResourceCategories() {
        return this.mResourceCategories;
    }

    /**
     * ViewModelProviders scopes the session to the activity, so controllers on the same activity
     * share one instance.
     */
    public final BodySlimmingSession getSession() {
        if (this.mSession == null) {
            this.mSession = ViewModelProviders.of(this.mActivity).get(BodySlimmingSession.class);
        }
        return this.mSession;
    }

    @Override
    public boolean handlePrettifyGuideInfo(PrettyGuideInfo prettyGuideInfo) {
        return prettyGuideInfo.getTabId() == 5;
    }

    @Override
    public void handlePrettifyOption(PrettifyOption option) {
        // Kept for onPFragmentDestroyView, which reads its guide option, so this must run before
        // the panel view is destroyed.
        mBodyOption = option.getBodyOption();
        option.getFragmentOption().getSubFeatures().add(Integer.valueOf(2));
        option.getBodyOption().setIPrettifyLifecycleListener(this);
        if (this.mDisableByMagic && option.getForbidOption() != null) {
            option.getForbidOption().setForbiddenTabByMagicEmoji(3, true);
        }
    }

    @Override
    public boolean isFeatureDisableDynamicly() {
        return this.mDisableByMagic;
    }

    @Override
    public boolean isFeatureSelected() {
        // False when magic disables the feature, when no session exists yet, or when the session
        // reports it is not in use.
        return (isFeatureDisableDynamicly() || this.mSession == null || !this.mSession.isInUsing()) ? false : true;
    }

    @Override
    public boolean isResourceExist() {
        for (BaseCategory baseCategory : this.mResourceCategories) {
            if (!ResourceManager.isResourceFileExist(baseCategory)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCreate(Intent intent) {
        super.onCreate(intent);
    }

    @Override
    public void onEffectDescriptionUpdated(EffectDescription effectDescription, EffectSlot effectSlot) {
        if (this.mImageHelper != null) {
            // The change is computed before the field is overwritten, so the config event below
            // fires only when the magic flag actually flipped.
            boolean z = this.mDisableByMagic != this.mImageHelper.isCustomBodySlimmingDisabled();
            this.mDisableByMagic = this.mImageHelper.isCustomBodySlimmingDisabled();
            // Effects are pushed only while the feature is selected; updateEffects may post its
            // own config event as well.
            if (isFeatureSelected()) {
                updateEffects();
            }
            if (z) {
                notifyConfigChange();
            }
        }
    }

    @Override
    public void onPFragmentCreateView() {
        notifyPanelShowEvent(true);
    }

    @Override
    public void onPFragmentDestroyView() {
        notifyPanelShowEvent(false);
        if (this.mBodyOption.getGuideOption() != null) {
            BubbleAnimationHelper.setBubbleShowing(false);
        }
    }

    @Override
    public void onPFragmentHiddenChanged(boolean z) {
        // Only becoming visible (hidden is false) posts an event; hiding posts nothing here.
        if (!z) {
            notifyPanelShowEvent(true);
        }
    }

    @Override
    public void onResourceDownloaded(BaseCategory baseCategory) {
        if (this.mResourceCategories.contains(baseCategory)) {
            updateEffects();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        // Observers are attached only after resume and tied to the fragment's lifecycle; every
        // intensity change on any real config re-pushes the whole effect.
        initAfterResume(() -> {
            for (BodySlimmingConfig config : BodySlimmingController.this.getSession().getRealConfigs()) {
                config.getIntensity().observe(BodySlimmingController.this.mFragment, intensity -> {
                    BodySlimmingController.this.updateEffects();
                });
            }
        });
    }

    @Override
    public void prepareIntentForPreviewActivityInWorkThread(EditPageParam.Builder builder, RecordInfo recordInfo) {
        super.prepareIntentForPreviewActivityInWorkThread(builder, recordInfo);
        if (recordInfo != null) {
            // Sends one snapshot with sequence 0; the flag is true when any config holds a value
            // other than none.
            recordInfo.mVideoContext.setBodySlimmings(new BodySlimmingInfo[]{BodySlimmingUtils.convertFromSession(getSession(), 0)}, !getSession().isAllNoneValue());
        }
    }

    @Override
    public void setCameraHelper(@NonNull ICamera iCamera) {
        super.setCameraHelper(iCamera);
        // Skipped while magic disables the feature; otherwise pushes now if onResume already ran,
        // else defers the push until it does.
        if (!isFeatureDisableDynamicly() && this.mImageHelper != null) {
            if (this.mIsOnResumeRun) {
                updateEffects();
            } else {
                initAfterResume(() -> updateEffects());
            }
        }
    }

    @Override
    public void afterEffectRestore(EffectDescription effect, EffectSlot slot) {
        EffectDescriptionUpdatedListener.super.afterEffectRestore(effect, slot);
    }

    @Override
    public void onPFragmentCreate() {
        IPrettifyLifecycleListener.super.onPFragmentCreate();
    }

    @Override
    public void onPFragmentDestroy() {
        IPrettifyLifecycleListener.super.onPFragmentDestroy();
    }

    @Override
    public void onPFragmentPause() {
        IPrettifyLifecycleListener.super.onPFragmentPause();
    }

    @Override
    public void onPFragmentResume() {
        IPrettifyLifecycleListener.super.onPFragmentResume();
    }

    @Override
    public void onPFragmentStart() {
        IPrettifyLifecycleListener.super.onPFragmentStart();
    }

    @Override
    public void onPFragmentStop() {
        IPrettifyLifecycleListener.super.onPFragmentStop();
    }

    @Override
    public void onPFragmentViewCreated(View view, Bundle bundle) {
        IPrettifyLifecycleListener.super.onPFragmentViewCreated(view, bundle);
    }
}
