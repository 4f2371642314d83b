/*
 * Drives a speed picker for the selected clip: an entry button toggles a radio-group panel of five
 * speeds, and picking one sends that speed to the view model. onCreate maps each speed value to
 * its radio button in a two-way map and attaches one shared click listener, so it needs the
 * buttons bound by doBindView first. onBind observes status and open-panel changes, which re-run
 * the visibility rules. It also observes the current speed, which checks the matching button.
 */
package com.velbeno.gifshow.v3.mixed.editor;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.mixed.MixImporterFragment;
import com.velbeno.gifshow.v3.mixed.model.MixStatus;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.v3.mixed.utils.MixLogger;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import java.util.Iterator;

import app.resources.view.binding.CaptureListener;

public class MixSpeedPresenter extends PresenterV2 implements CaptureListener {
    public static final String TAG = "MixSpeedPresenter";
    @NonNull
    public final MixImporterFragment mFragment;
    public View mSpeedIcon;
    public VideoSDKPlayerView mPlayer;
    public View mSpeedEntry;
    public RadioGroup mSpeedPanel;
    public RadioButton mBtnSlow;
    public RadioButton mBtnSlower;
    public RadioButton mBtnNormal;
    public RadioButton mBtnFast;
    public RadioButton mBtnFaster;
    /**
     * A two-way map between speed factor and button. Keys are compared exactly, so a reported
     * speed must equal one of the five values put in onCreate.
     */
    public BiMap<Double, RadioButton> mSpeedMap = HashBiMap.create();

    public MixedViewModel mViewModel;

    public MixSpeedPresenter(@NonNull MixImporterFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        mSpeedPanel = ViewBindUtils.bindWidget(rootView, R.id.change_speed_panel);
        mBtnSlower = ViewBindUtils.bindWidget(rootView,R.id.speed_slower);
        mSpeedEntry = ViewBindUtils.bindWidget(rootView, R.id.change_speed_entry);
        mPlayer = ViewBindUtils.bindWidget(rootView, R.id.player);
        mBtnFast = ViewBindUtils.bindWidget(rootView, R.id.speed_fast);
        mBtnSlow = ViewBindUtils.bindWidget(rootView, R.id.speed_slow);
        mBtnNormal = ViewBindUtils.bindWidget(rootView, R.id.speed_normal);
        mBtnFaster = ViewBindUtils.bindWidget(rootView,R.id.speed_faster);
        mSpeedIcon = ViewBindUtils.bindWidget(rootView,R.id.change_speed_icon);

        ViewBindUtils.bindClickListener(rootView,v->{
            toggleSpeedPanel();
        },R.id.change_speed_entry);
    }

    public void toggleSpeedPanel() {
        MixLogger.logClickAction("CLICK_SPEED");
        if(mViewModel == null){
            return;
        }

        // Nothing happens without a selected clip, though the click has already been logged above.
        if (mViewModel.noSelection()) {
            return;
        }

        // The entry's selected state records whether the panel is open, and refresh reads it back
        // to decide panel visibility. The icon, if bound, mirrors that state.
        if (mSpeedEntry.isSelected()) {
            mSpeedEntry.setSelected(false);
            mSpeedPanel.setVisibility(View.GONE);

            if (mSpeedIcon != null) {
                mSpeedIcon.setSelected(false);
            }
        } else {
            mSpeedEntry.setSelected(true);
            mSpeedPanel.setVisibility(View.VISIBLE);

            if (mSpeedIcon != null) {
                mSpeedIcon.setSelected(true);
            }
        }
    }

    public View.OnClickListener mChangeSpeedListener = v->{
        // Looks up the speed for the tapped button through the inverse map (the slow button gives
        // 0.5), then bolds only that button's label.
        changeSpeed(mSpeedMap.inverse().get(v));
        notifySpeedTextBold(v.getId());
    };

    private void changeSpeed(double v) {
        mViewModel.changeCurrentSpeed(v);
    }

    @Override
    public void onCreate() {
        mSpeedMap.put(1.0, mBtnNormal);
        mSpeedMap.put(0.5, mBtnSlow);
        mSpeedMap.put(0.33, mBtnSlower);
        mSpeedMap.put(2.0, mBtnFast);
        mSpeedMap.put(3.0, mBtnFaster);

        mBtnNormal.setOnClickListener(mChangeSpeedListener);
        mBtnSlow.setOnClickListener(mChangeSpeedListener);
        mBtnSlower.setOnClickListener(mChangeSpeedListener);
        mBtnFast.setOnClickListener(mChangeSpeedListener);
        mBtnFaster.setOnClickListener(mChangeSpeedListener);

        // Only the normal label starts bold, matching the fallback used in
        // onCurrentVideoSpeedChanged.
        mBtnNormal.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onBind() {
        mViewModel = mFragment.getViewModel();

        mViewModel.mStatusLiveData.observe(mFragment,this::onStatusChanged);

        mViewModel.mCurrentSpeed.observe(mFragment,  this::onCurrentVideoSpeedChanged);

        mViewModel.mOpenPanelPublisher.observe(mFragment, this::onOpenTranslationPanel);
    }

    private void onOpenTranslationPanel(Boolean isOpen) {
        // While another panel is open, the speed panel is hidden but the entry keeps its selected
        // state, so refresh can reopen it when that panel closes.
        if (isOpen) {
            mSpeedPanel.setVisibility(View.GONE);
        } else {
            refresh();
        }
    }

    public void onStatusChanged(MixStatus it) {
        refresh();
    }

    private void refresh() {
        // 预览且多段时隐藏

        if(mViewModel.status() != MixStatus.PREVIEWING){
            mSpeedEntry.setVisibility(View.VISIBLE);
            mSpeedPanel.setVisibility(mSpeedEntry.isSelected() ? View.VISIBLE : View.GONE);
        }else {
            if (mViewModel.isMoreThanOneTrack()) {
                mSpeedPanel.setVisibility(View.GONE);
            } else if (mSpeedEntry.isSelected()) {
                mSpeedPanel.setVisibility(View.VISIBLE);
            }
            mSpeedEntry.setVisibility(mViewModel.isMoreThanOneTrack() ? View.GONE : View.VISIBLE);
        }
    }

    private void onCurrentVideoSpeedChanged(double currentSpeed) {
        Log.d(TAG, "onCurrentVideoSpeedChanged: currentSpeed=" + currentSpeed);
        // This is an exact match on the boxed double: 0.33 finds the slower button, but a value
        // such as 1.5 falls back to checking and bolding normal.
        if (mSpeedMap.containsKey(currentSpeed)) {
            mSpeedPanel.check(mSpeedMap.get(currentSpeed).getId());

            notifySpeedTextBold(mSpeedPanel.getCheckedRadioButtonId());
        }else {
            mSpeedPanel.check(R.id.speed_normal);
            notifySpeedTextBold(R.id.speed_normal);
        }
    }

    private void notifySpeedTextBold(int id) {
        Iterator<RadioButton> iterator = mSpeedMap.values().iterator();
        while (iterator.hasNext()){
            RadioButton button = iterator.next();
            // Bold is set on the button whose id matches and cleared on the other four, so at most
            // one label is bold.
            button.getPaint().setFakeBoldText(button.getId() == id);
        }
    }

    @Override
    public void onUnbind() {}

}
