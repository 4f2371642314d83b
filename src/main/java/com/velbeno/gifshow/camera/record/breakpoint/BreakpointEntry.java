/*
 * Wires the breakpoint entry button: a click opens the panel through the controller, its selected
 * state shows whether the shared config holds a valid breakpoint, and the controller toggles its
 * enabled state. onViewCreated must run first; until then refresh and switchStatus do nothing.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.view.View;

import com.velbeno.gifshow.camera.record.sidebar.AbsRecordSideBarViewBinder;
import com.velbeno.gifshow.camera.record.viewbinder.PostViewBinder;
import com.velbeno.gifshow.record.R;

import app.resources.view.binding.CaptureListener;
import app.post.viewbinder.BirthdaySelectCallback;

public class BreakpointEntry implements CaptureListener {
    public final BreakpointController mController;
    public View mEntryBtn;

    public BreakpointEntry(BreakpointController controller) {
        mController = controller;
    }

    public void onViewCreated(View view, AbsRecordSideBarViewBinder viewBinder) {
        View vv = viewBinder == null ? null : viewBinder.getBreakPointCombinant();
        // Uses the same lookup as the controller, so both end up holding the same view.
        mEntryBtn = PostViewBinder.bindWidget(vv, view, R.id
                .breakpoint_combinant);
        if (mEntryBtn != null) {
            BirthdaySelectCallback.bindClickListener(viewBinder, mEntryBtn, v -> {
                showPanelIfNeeded();
            });

            mEntryBtn.setVisibility(View.VISIBLE);
        }
        doBindView(view);
        refresh();
    }

    /**
     * Empty hook run after the button is bound.
     */
    public void doBindView(View view) {

    }

    public void showPanelIfNeeded() {
        mController.showPanelIfNeeded();
    }

    public void refresh() {
        if (mEntryBtn == null) {
            return;
        }
        // Selected means a valid breakpoint is set.
        mEntryBtn.setSelected(mController.mConfig.isValid());
    }

    public void onPanelHide() {
        refresh();
    }

    public void switchStatus(boolean enable) {
        if (mEntryBtn == null) {
            return;
        }
        mEntryBtn.setEnabled(enable);
    }
}
