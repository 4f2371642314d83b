/*
 * Controls the entry button for the frame adjustment panel, and the close button while that panel
 * is open. onBind reads the view model and sets entrance visibility from status and track count.
 * It then observes status changes, frame-adjust info changes (which push updates to the player)
 * and the open-panel publisher. Tapping the entrance opens a panel fragment cached on the
 * activity. Its onShow publishes true, which hides the close button here and sets mIsPanelShowing,
 * so needShowEntrance returns false until the panel closes.
 */
package com.velbeno.gifshow.v3.mixed.editor;

import android.view.View;

import androidx.annotation.NonNull;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.mixed.MixImporterActivity;
import com.velbeno.gifshow.v3.mixed.MixImporterFragment;
import com.velbeno.gifshow.v3.mixed.editor.frame.MixFrameAdjustFragment;
import com.velbeno.gifshow.v3.mixed.model.MixStatus;
import com.velbeno.gifshow.v3.mixed.model.MixedViewModel;
import com.velbeno.gifshow.v3.mixed.utils.MixLogger;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.gifshow.widget.adv.VideoSDKPlayerView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

public class MixFrameAdjustEntrancePresenter extends PresenterV2 implements CaptureListener {
    public static final String TAG = "MixFrameAdjustEntranceP";
    @NonNull
    public final MixImporterFragment mFragment ;
    @NonNull
    public final MixImporterActivity mActivity;
    public View mEntrance;
    public MixedViewModel mViewModel;
    public View mCloseView;
    public VideoSDKPlayerView mPlayer;
    /**
     * Set only by changeButtonVisibility. While it is true, needShowEntrance returns false, so
     * status changes keep the entrance hidden.
     */
    public boolean mIsPanelShowing = false;

    public MixFrameAdjustEntrancePresenter(@NonNull MixImporterFragment fragment) {
        this.mFragment = fragment;
        this.mActivity = fragment.mActivity;
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);

        mEntrance = ViewBindUtils.bindWidget(rootView,R.id.frame_adjust_entrance);
        mCloseView = ViewBindUtils.bindWidget(rootView,R.id.left_btn);
        mPlayer = ViewBindUtils.bindWidget(rootView,R.id.player);
    }

    @Override
    public void onBind() {
        super.onBind();

        mViewModel = mFragment.getViewModel();

        if (needShowEntrance(mViewModel)) {
            mEntrance.setVisibility(View.VISIBLE);

            MixLogger.logShowFrameAdjust();
        }else {
            mEntrance.setVisibility(View.GONE);
        }

        mViewModel.mStatusLiveData.observe(mFragment, it -> {
            if(needShowEntrance(mViewModel)){
                mEntrance.setVisibility(View.VISIBLE);
            }else {
                mEntrance.setVisibility(View.GONE);
            }
        });

        mViewModel.mMixFrameAdjustInfo.observe(mFragment,mixFrameAdjustInfo -> {
            // Each new frame-adjust value is logged with its ratio preset and forwarded to the
            // player through sendChangeToPlayer.
            Log.d(TAG, "onBind: mMixFrameAdjustInfo call "+mixFrameAdjustInfo.mVideoRatioPreset);
            mPlayer.sendChangeToPlayer();
        });

        mViewModel.mOpenPanelPublisher.observe(mFragment, isPanelShowing -> {
            changeButtonVisibility(isPanelShowing);
        });

        mEntrance.setOnClickListener(mFrameAdjustClick);
    }

    // 切换其他按钮状态
    // 如果是进入画幅编辑
    private void changeButtonVisibility(boolean isPanelShowing){
        // The flag is stored before needShowEntrance runs, because that method reads it. When
        // opening, only the close button is hidden and the entrance is left as it is. When
        // closing, the cleared flag lets the entrance show again.
        mIsPanelShowing = isPanelShowing;
        if(isPanelShowing){
            mCloseView.setVisibility(View.GONE);
        }else {
            mEntrance.setVisibility(needShowEntrance(mViewModel) ? View.VISIBLE : View.GONE);
            mCloseView.setVisibility(View.VISIBLE);
        }
    }

    // 是否满足入口出现条件
    private boolean needShowEntrance(MixedViewModel mixedViewModel){
        // Checks run in order: an open panel hides the entrance, and EDITING shows it. Otherwise
        // it shows only with at most one track, so PREVIEWING with two tracks returns false.
        if (mIsPanelShowing) {
            return false;
        }

        if (mixedViewModel.status() == MixStatus.EDITING) {
            return true;
        }

        return !mixedViewModel.isMoreThanOneTrack();
    }

    public DuplicatedClickFilter mFrameAdjustClick = new DuplicatedClickFilter() {
        @Override
        public void doClick(View v) {
            showFragment();
        }
    };

    private void showFragment() {
        // The fragment is created once and cached on the activity, so its listener is attached
        // only at that first creation. Later taps reuse it and just hand over the view model
        // through setMixedInfo before showing.
        if(mActivity.mFrameAdjustFragment == null){
            mActivity.mFrameAdjustFragment = new MixFrameAdjustFragment();
            mActivity.mFrameAdjustFragment.setFrameAdjustFragmentListener(new MixFrameAdjustFragment.FrameAdjustFragmentListener(){
                @Override
                public void onHide(boolean isConfirm) {
                    mViewModel.onFrameHide(isConfirm);
                }

                @Override
                public void onShow() {
                    // Publishing true here drives changeButtonVisibility and any other observer of
                    // mOpenPanelPublisher.
                    mViewModel.mOpenPanelPublisher.setValue(true);
                }
            });
        }

        mActivity.mFrameAdjustFragment.setMixedInfo(mViewModel);
        mActivity.mFrameAdjustFragment.showFragment(mActivity);

        MixLogger.logClickFrameAdjustEntrance();
    }

}
