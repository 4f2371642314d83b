/*
 * Fragment that shows the three layout candidates from DuetLayoutManager as tappable tiles and
 * highlights the selected one. init must be called before the view is created, since it copies the
 * manager's current mode and candidate list; without it the tiles stay unbound. A tap updates the
 * highlight and passes the mode back to the manager's apply(LayoutMode).
 */
package com.velbeno.gifshow.camera.record.duet.controller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.velbeno.gifshow.camera.record.CameraLogger;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

public class DuetLayoutPanel extends BaseFragment implements CaptureListener {

    public TextView mTxt1;
    public FrameLayout mMode3;
    public FrameLayout mMode2;
    public FrameLayout mMode1;
    public TextView mTxt3;
    public TextView mTxt2;

    /**
     * Filled by init; the tile at index i shows candidate i.
     */
    public DuetLayoutManager.LayoutMode[] mCandidate;
    /**
     * Local copy of the selection, updated on tap. If the manager's mode is not among the
     * candidates, no tile is highlighted.
     */
    public DuetLayoutManager.LayoutMode mSelected;
    public DuetLayoutManager mManager;
    public FrameLayout[] mViews;
    public TextView[] mTxts;


    /**
     * Fragments need a no-argument constructor, so state comes from init instead.
     */
    public DuetLayoutPanel() {
    }

    public void init(DuetLayoutManager manager) {
        mManager = manager;
        mSelected = manager.getCurrent();
        mCandidate = manager.getCandidates();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = KwaiLayoutInflater.inflate(inflater, R.layout.sameframe_layout_panel_v2, container, false);
        doBindView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        doBindView(view);
        initViews();
    }

    private void initViews() {
        if (mCandidate == null) {
            return;
        }
        // Text and frame arrays pair with candidates by index, so the list must hold no more than
        // three modes; getCandidates returns exactly three.
        mTxts = new TextView[]{mTxt1, mTxt2, mTxt3};
        mViews = new FrameLayout[]{mMode1, mMode2, mMode3};

        for (int i = 0; i < mCandidate.length; i++) {
            final DuetLayoutManager.LayoutMode mode = mCandidate[i];
            TextView textView = mTxts[i];
            textView.setCompoundDrawablesWithIntrinsicBounds(0, mode.mIconLargeRes, 0, 0);
            textView.setText(mode.mNameRes);
            // The highlight updates before apply, so the tile reacts at once while the manager may
            // still be retrying.
            mViews[i].setOnClickListener(view -> {
                mSelected = mode;
                refreshSelectMode();
                mManager.apply(mode);
                CameraLogger.logChooseLayoutMode();
            });
        }
        refreshSelectMode();
    }

    private void refreshSelectMode() {
        if (mCandidate == null) {
            return;
        }
        for (int i = 0; i < mCandidate.length; i++) {
            // Only the frame whose candidate equals mSelected is marked selected.
            boolean selected = mSelected == mCandidate[i];
            mViews[i].setSelected(selected);
        }
    }

    public void doBindView(View contentView) {
        mTxt1 = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_txt_1);
        mMode3 = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_mode_3);
        mMode2 = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_mode_2);
        mMode1 = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_mode_1);
        mTxt3 = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_txt_3);
        mTxt2 = ViewBindUtils.bindWidget(contentView, R.id.same_frame_layout_txt_2);
    }

}
