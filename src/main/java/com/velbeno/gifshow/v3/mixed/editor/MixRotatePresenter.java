/*
 * Shows a rotate button and rotates the currently selected clip when it is tapped. doBindView
 * finds the player and the button and wires the click. onBind takes the view model from the
 * fragment, sets the player's pivot and observes status to show or hide the button.
 */
package com.velbeno.gifshow.v3.mixed.editor;

import android.view.View;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.mixed.MixImporterFragment;
import com.velbeno.gifshow.v3.mixed.model.MixStatus;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.v3.mixed.utils.MixLogger;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;

public class MixRotatePresenter extends PresenterV2 implements CaptureListener {
    @NonNull
    public final MixImporterFragment mFragment;
    public VideoSDKPlayerView mPlayer;
    public MixedViewModel mViewModel;
    public View mBtn;

    public MixRotatePresenter(@NonNull MixImporterFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        mPlayer =  ViewBindUtils.bindWidget(rootView,R.id.player);

        mBtn = ViewBindUtils.bindWidget(rootView,R.id.rotate);
        ViewBindUtils.bindClickListener(rootView,v->{
            rotate();
        },R.id.rotate);
    }

    @Override
    public void onBind() {
        mViewModel = mFragment.getViewModel();

        // The pivot sits at the top edge, centred horizontally on the screen. For example, a 1080
        // px wide screen gives pivot (540, 0).
        mPlayer.setPivotY(0);
        mPlayer.setPivotX(ViewUtil.getScreenWidthPx(getActivity()) / 2);

        mViewModel.mStatusLiveData.observe(mFragment, this::onStatusChanged);
    }

    public void onStatusChanged(MixStatus it) {
        // The button is hidden only when previewing with two or more tracks; every other
        // combination shows it.
        boolean b = mViewModel.isMoreThanOneTrack() && it == MixStatus.PREVIEWING;
        mBtn.setVisibility(b ? View.GONE : View.VISIBLE);
    }

    public void rotate() {
        // Taps before onBind do nothing and are not logged.
        if(mViewModel == null){
            return;
        }

        MixLogger.logClickAction("CLICK_ROTATE");

        mViewModel.rotateCurrent();

    }
}
