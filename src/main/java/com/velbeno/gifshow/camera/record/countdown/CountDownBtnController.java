package com.velbeno.gifshow.camera.record.countdown;

import android.view.View;

import androidx.annotation.NonNull;

import com.velbeno.gifshow.camera.record.base.CameraBaseFragment;
import com.velbeno.gifshow.camera.record.video.RecordController;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;

import app.preferences.AppPreferences;
import g.u.s.a.j.toast.ToastHelper;
import g.u.s.a.j.toast.ToastPopup;

/**
 * The side bar's count down button: a click turns the count down before recording on or off (the
 * setting CountDownController reads, AppPreferences.isNeedCountDown), the button shows it as
 * selected, and a tip tells how to turn it off again.
 */
public class CountDownBtnController extends RecordController {

    public View mCountDownBtn;
    public ToastPopup mTipToast;

    public CountDownBtnController(@NonNull CameraPageType cameraPageType, @NonNull CameraBaseFragment fragment) {
        super(cameraPageType, fragment);
    }

    @Override
    public void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        mCountDownBtn = rootView == null ? null : rootView.findViewById(R.id.count_down_combinant);
        if (mCountDownBtn != null) {
            mCountDownBtn.setSelected(AppPreferences.isNeedCountDown());
            mCountDownBtn.setOnClickListener(v -> onCountDownBtnClick());
        }
    }

    public void onCountDownBtnClick() {
        boolean needCountDown = !AppPreferences.isNeedCountDown();
        AppPreferences.setNeedCountDown(needCountDown);
        mCountDownBtn.setSelected(needCountDown);
        if (needCountDown) {
            showCountDownTip();
        } else {
            hideToast();
        }
    }

    /** Tells how to turn the count down off, while it is on. */
    public void showCountDownTip() {
        hideToast();
        if (AppPreferences.isNeedCountDown()) {
            mTipToast = ToastHelper.show(R.string.record_close_count_down_tip);
        }
    }

    public void hideToast() {
        if (mTipToast != null) {
            mTipToast.dismissFromHandler();
            mTipToast = null;
        }
    }

    @Override
    public void onDestroyView() {
        hideToast();
        super.onDestroyView();
    }
}
