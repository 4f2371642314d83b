/*
 * Shows a delete button for imported clips and removes the current clip when it is tapped.
 * doBindView finds the player, the delete button and a spacer view, and wires the click. onBind
 * then takes the view model from the fragment and observes status and deleted-track events. Both
 * events recompute visibility from the track count and status, and a delete event also pushes the
 * change to the player.
 */
package com.velbeno.gifshow.v3.mixed.editor;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.mixed.MixImporterFragment;
import com.velbeno.gifshow.v3.mixed.model.MixStatus;
import com.velbeno.gifshow.v3.mixed.model.MixVideoTrack;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.v3.mixed.utils.MixLogger;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

public class MixDeletePresenter extends PresenterV2 implements CaptureListener {
    public MixImporterFragment mFragment;
    public View mDeleteView;
    public View mLeftEmptyView;
    public VideoSDKPlayerView mPlayer;
    public MixedViewModel mViewModel;

    public MixDeletePresenter(MixImporterFragment fragment) {
        this.mFragment = fragment;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        mPlayer = ViewBindUtils.bindWidget(rootView, R.id.player);

        mLeftEmptyView = ViewBindUtils.bindWidget(rootView, R.id.delete_left_empty);
        mDeleteView = ViewBindUtils.bindWidget(rootView, R.id.delete);
        // Tapping the delete button goes through delete(), so the click is logged even before
        // onBind has supplied a view model.
        ViewBindUtils.bindClickListener(rootView, v->{
            delete();
        },R.id.delete);
    }

    @Override
    public void onBind() {
        super.onBind();

        mViewModel = mFragment.getViewModel();

        // Visibility is set once before observing, so the buttons match the state at bind time
        // without waiting for a change.
        updateBtnVisibility(mViewModel.status());
        mViewModel.mStatusLiveData.observe(mFragment,this::onStatusChanged);
        mViewModel.mOnDeleteTrack.observe(mFragment, this::onDeleteTrack);
    }

    private void onDeleteTrack(MixVideoTrack track) {
        if (track != null) {
            // Deleting changes the track count, so visibility is recomputed from the stored status
            // rather than waiting for a status event. A null track is ignored entirely.
            updateBtnVisibility(mViewModel.status());

            mPlayer.sendChangeToPlayer();

            MixLogger.logDeleteTrack();
        }
    }

    private void onStatusChanged(MixStatus it) {
        updateBtnVisibility(it);
    }

    public void delete() {
        MixLogger.logClickAction("CLICK_DELETE_IMPORT_PART");
        if(mViewModel == null){
            return;
        }

        mViewModel.removeCurrent();
    }

    private void updateBtnVisibility(MixStatus status) {
        // Both views show only while editing with two or more tracks. With a single track they are
        // GONE even in EDITING.
        boolean b = mViewModel.isMoreThanOneTrack() && status == MixStatus.EDITING;

        mDeleteView.setVisibility(b ? View.VISIBLE : View.GONE);

        mLeftEmptyView.setVisibility(b ? View.VISIBLE : View.GONE);
    }
}
