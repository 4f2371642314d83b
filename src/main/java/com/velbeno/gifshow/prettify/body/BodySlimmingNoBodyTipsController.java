/*
 * Shows or hides a "no body" tip layout over the camera preview. The tip shows only while the
 * body-slimming panel is open, the image helper has not reported a recognized body, and the
 * parent's session says body recognition is needed. Several inputs can change these conditions:
 * recognition callbacks from the face-magic SDK, PanelShowEvent and PanelHideAnimBeginEvent on
 * EventBus, changes to the session's current config, and the parent's effect pushes. Each of them
 * calls refreshNoBodyTips, which re-evaluates the conditions on the UI thread.
 */
package com.velbeno.gifshow.prettify.body;

import android.util.Log;
import android.view.View;
import android.view.ViewStub;

import com.kwai.video.westeros.models.BodySlimmingAdjustType;
import com.kwai.video.westeros.v2.faceless.FaceMagicController;
import com.velbeno.gifshow.camera.record.base.CameraController;
import com.velbeno.gifshow.melrivan.ICamera;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.prettify.utils.PrettifyHelper;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.util.EventBusUtils;
import com.velbeno.gifshow.widget.viewstub.ViewStubInflater;
import com.velbeno.utility.Utils;

import androidx.annotation.NonNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodySlimmingNoBodyTipsController extends CameraController implements FaceMagicController.FaceMagicBodySlimmingListener {
    public BodySlimmingController mController;
    public boolean mIsPanelShown;
    /**
     * Cached answer of the session's needBodyRecognize; null until needShow or updateEffects first
     * sets it, so the first updateEffects always refreshes.
     */
    public Boolean mNeedBodyRecognize;
    public ViewStubInflater mNoBodyTipsInflater;
    public ViewStub mNoBodyTipsStub;

    public BodySlimmingNoBodyTipsController(CameraPageType cameraPageType, BaseFragment baseFragment, BodySlimmingController bodySlimmingController) {
        super(cameraPageType, baseFragment);
        this.mController = bodySlimmingController;
    }

    /**
     * Checks run cheapest first; a null recognition state counts as not recognized, and a call
     * that gets past both checks also refreshes the cached mNeedBodyRecognize.
     */
    private boolean needShow() {
        if (!this.mIsPanelShown) {
            return false;
        }
        Boolean isBodyRecognized = this.mImageHelper.isBodyRecognized();
        if (isBodyRecognized != null && isBodyRecognized.booleanValue()) {
            return false;
        }
        this.mNeedBodyRecognize = this.mController.getSession().needBodyRecognize();
        return this.mNeedBodyRecognize.booleanValue();
    }

    @Override
    public void OnBodySlimmingStatusChanged(boolean z) {
        Log.i(BodySlimmingUtils.LOG, "IsBodyRecognized " + z);
        // The status is stored on the image helper because needShow reads it from there, not from
        // this callback.
        if (this.mImageHelper != null) {
            this.mImageHelper.setBodyRecognized(z);
        }
        refreshNoBodyTips();
    }

    @Override
    public void OnSingleBodySlimmingStatusChanged(BodySlimmingAdjustType adjustType, boolean isAdjusted) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Uses the same condition as setCameraHelper, so only a listener that was registered is
        // cleared.
        if (!this.mController.isFeatureDisableDynamicly() && this.mImageHelper != null) {
            this.mImageHelper.setBodySlimmingListener(null);
        }
        EventBusUtils.unRegisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PanelShowEvent panelShowEvent) {
        // Accepts events from this activity that are either body-slimming events or any panel
        // being shown; another panel showing sets mIsPanelShown false, while another panel hiding
        // is ignored.
        if (PanelShowEvent.isActivityMatch(this.mActivity, panelShowEvent) && (panelShowEvent.mPanelType == PanelShowEvent.PanelType.BODY_SLIMMING || panelShowEvent.mShow)) {
            this.mIsPanelShown = panelShowEvent.mShow && panelShowEvent.mPanelType == PanelShowEvent.PanelType.BODY_SLIMMING;
            refreshNoBodyTips();
        }
    }

    @Override
    public void onViewCreated(View view) {
        super.onViewCreated(view);
        this.mNoBodyTipsStub = (ViewStub) view.findViewById(R.id.body_slimming_no_body_tip_stub);
        this.mNoBodyTipsInflater = new ViewStubInflater(this.mNoBodyTipsStub);
        // Registered after the inflater exists so event-driven refreshes have a stub to show.
        EventBusUtils.registerSafely(this);
        initAfterResume(() -> BodySlimmingNoBodyTipsController.this.mController.getSession().getCurrentConfig().observe(BodySlimmingNoBodyTipsController.this.mFragment, config -> {
            BodySlimmingNoBodyTipsController.this.refreshNoBodyTips();
        }));
    }

    public void refreshNoBodyTips() {
        Utils.runOnUiThread(() -> {
            // Refreshes that arrive before onViewCreated do nothing.
            if (BodySlimmingNoBodyTipsController.this.mNoBodyTipsInflater != null) {
                if (BodySlimmingNoBodyTipsController.this.needShow()) {
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE; hiding is skipped when the
                    // stub was never inflated.
                    BodySlimmingNoBodyTipsController.this.mNoBodyTipsInflater.id(R.id.no_body_tip_layout).setVisibility(0);
                } else if (BodySlimmingNoBodyTipsController.this.mNoBodyTipsInflater.isInflated()) {
                    BodySlimmingNoBodyTipsController.this.mNoBodyTipsInflater.id(R.id.no_body_tip_layout).setVisibility(8);
                }
            }
        });
    }

    @Override
    public void setCameraHelper(@NonNull ICamera iCamera) {
        super.setCameraHelper(iCamera);
        if (!this.mController.isFeatureDisableDynamicly() && this.mImageHelper != null) {
            this.mImageHelper.setBodySlimmingListener(this);
        }
    }

    public void updateEffects() {
        boolean needBodyRecognize = this.mController.getSession().needBodyRecognize();
        // Refreshes only when the need for recognition changes, for example when a slider moves
        // from zero to a value that needs body recognition.
        if (this.mNeedBodyRecognize == null || needBodyRecognize != this.mNeedBodyRecognize.booleanValue()) {
            this.mNeedBodyRecognize = Boolean.valueOf(needBodyRecognize);
            refreshNoBodyTips();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(PrettifyHelper.PanelHideAnimBeginEvent event) {
        // The tip is hidden as soon as the panel's hide animation begins, without waiting for a
        // PanelShowEvent.
        mIsPanelShown = false;
        refreshNoBodyTips();
    }

}
