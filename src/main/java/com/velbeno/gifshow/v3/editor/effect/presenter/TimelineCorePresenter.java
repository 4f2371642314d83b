/*
 * Prepares the timeline core view for the effects editor and carries an
 * EditorEffectTimeLinePresenter child added in the constructor. On bind it switches the view to
 * its small size, shows the not-playing status and stops the EDIT_OPEN_EFFECTS_THUMBNAIL timing
 * when the timeline first draws. On unbind it sets the play status to not playing again.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.view.View;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.v3.widget.TimelineCoreView;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

public class TimelineCorePresenter extends PresenterV2 implements CaptureListener {
    public static final String TAG = "TimelineCorePresenter";
    public TimelineCoreView mTimelineCoreView;

    public TimelineCorePresenter() {
        add(new EditorEffectTimeLinePresenter());
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        // Bound by id here so onBind and onUnbind can use it.
        this.mTimelineCoreView = (TimelineCoreView) ViewBindUtils.bindWidget(view, R.id.qrange_core_view);
    }

    @Override
    public void onBind() {
        super.onBind();
        this.mTimelineCoreView.swichToSmallSize();
        this.mTimelineCoreView.updatePlayStatusView(false);
        this.mTimelineCoreView.getTimeLineView().setFirstDrawListener(
                () -> PostPerformanceStatics.getInstance().stop("EDIT_OPEN_EFFECTS_THUMBNAIL"));
        Log.i(TAG, "onBind");
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        this.mTimelineCoreView.updatePlayStatusView(false);
        Log.i(TAG, "onUnbind");
    }
}
