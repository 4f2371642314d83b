/*
 * Keeps no type of its own: the shared state helper holds the stabilization type and also reports
 * whether the ultra wide lens is on. A tap works out the next type and checks the front camera and
 * the ultra wide lens only when stabilization would turn on. If the tap is allowed, it writes the
 * helper, redraws the entry from the helper and posts the change. Both views are looked up once in
 * onViewCreated, and each later view step skips a view that is missing.
 */
package com.velbeno.gifshow.camera.record.stability;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CurrentStatus;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.camera.record.video.RecordFragment;
import com.velbeno.gifshow.camera.record.wide.UltraWideAndSuperStabilityStateHelper;
import com.velbeno.gifshow.melrivan.stability.StabilityChangeEvent;
import com.velbeno.gifshow.melrivan.stability.StabilityType;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;

import common.support.viewhost.ViewStubs;
import g.u.s.a.j.toast.ToastHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * The side bar's super stabilization button: each tap steps off, normal (SUPER), pro (SUPER_PRO)
 * and off again, tells the page (StabilityChangeEvent), and the camera opens with the type it
 * holds. Refused on the front camera and while the ultra wide lens is on; hidden while recording.
 */
public class SuperStabilityController extends RecordController {

    public final UltraWideAndSuperStabilityStateHelper mStateHelper;
    /**
     * Stays null when neither the stub's entry nor the fallback id is in the layout, so no click
     * listener is ever set.
     */
    public View mStabilityLayout;
    public TextView mStabilityText;

    public SuperStabilityController(@NonNull CameraPageType pageType, @NonNull RecordFragment fragment,
            @NonNull UltraWideAndSuperStabilityStateHelper stateHelper) {
        super(pageType, fragment);
        mStateHelper = stateHelper;
    }

    /** The stabilization the camera is to open with. */
    public StabilityType getCurStabilityType() {
        return mStateHelper.getStabilityType();
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        // The stub's entry is tried first; the plain image view id is the fallback for layouts
        // without that stub.
        mStabilityLayout = ViewStubs.findInStub(rootView, R.id.stability_layout_stub, R.id.super_stability_entry);
        if (mStabilityLayout == null) {
            mStabilityLayout = rootView.findViewById(R.id.super_stability_iv);
        }
        if (mStabilityLayout == null) {
            return;
        }
        View text = mStabilityLayout.findViewById(R.id.super_stability_tv);
        mStabilityText = text instanceof TextView ? (TextView) text : null;
        mStabilityLayout.setVisibility(View.VISIBLE);
        mStabilityLayout.setOnClickListener(v -> onStabilityClick());
        updateView();
    }

    public void onStabilityClick() {
        StabilityType next = nextType(mStateHelper.getStabilityType());
        // Only a step to SUPER or SUPER_PRO is checked, so turning stabilization off is never
        // refused. E.g. from SUPER on the front camera, next is SUPER_PRO, the front-camera toast
        // shows and the type stays SUPER.
        if (next != StabilityType.TYPE_DEFAULT) {
            // Without a camera helper the front-camera check is skipped and only the ultra wide
            // check applies.
            if (mCameraHelper != null && mCameraHelper.isFrontCamera()) {
                ToastHelper.show(R.string.ultra_steady_disabled_for_front_camera);
                // A refused tap returns before setStabilityType, so no state, view or event
                // changes and no mode tip shows.
                return;
            }
            if (mStateHelper.isUltraWideOn()) {
                ToastHelper.show(R.string.ultra_steady_disabled_for_ultra_wide_tip);
                return;
            }
        }
        setStabilityType(next);
        ToastHelper.show(next == StabilityType.SUPER ? R.string.ultra_steady_normal_tip
                : next == StabilityType.SUPER_PRO ? R.string.ultra_steady_pro_tip : R.string.ultra_steady_off_tip);
    }

    public void setStabilityType(StabilityType type) {
        // The helper is written first because updateView reads the type back from it; the event is
        // posted only after the view already shows the new type.
        mStateHelper.setStabilityType(type);
        updateView();
        EventBus.getDefault().post(new StabilityChangeEvent(mPageType, type));
    }

    /**
     * Cycle: SUPER goes to SUPER_PRO, SUPER_PRO goes to TYPE_DEFAULT, and any other type,
     * TYPE_DEFAULT included, goes to SUPER.
     */
    private static StabilityType nextType(StabilityType type) {
        if (type == StabilityType.SUPER) {
            return StabilityType.SUPER_PRO;
        }
        return type == StabilityType.SUPER_PRO ? StabilityType.TYPE_DEFAULT : StabilityType.SUPER;
    }

    private void updateView() {
        if (mStabilityLayout != null) {
            mStabilityLayout.setSelected(mStateHelper.isSuperStabilityOn());
        }
        if (mStabilityText != null) {
            StabilityType type = mStateHelper.getStabilityType();
            // Only SUPER_PRO gets the pro label; every other type, off included, shows the normal
            // label, so only the selected state can tell off from normal.
            mStabilityText.setText(type == StabilityType.SUPER_PRO ? R.string.ultra_steady_pro : R.string.ultra_steady_normal);
        }
    }

    @Override
    public void onCaptureStart() {
        super.onCaptureStart();
        if (mStabilityLayout != null) {
            // GONE, so the entry can't be tapped and the type can't change through it while a
            // segment records.
            mStabilityLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCaptureStop() {
        super.onCaptureStop();
        if (mStabilityLayout != null) {
            mStabilityLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void fillCurrentStatus(CurrentStatus currentStatus) {
        super.fillCurrentStatus(currentStatus);
        currentStatus.mStabilityType = mStateHelper.getStabilityType();
    }
}
