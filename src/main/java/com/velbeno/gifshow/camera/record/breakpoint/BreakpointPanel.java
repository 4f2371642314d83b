/*
 * Slide-up panel for picking a breakpoint position, with a BreakpointBar, a tip line and OK/cancel
 * buttons that all read and write the controller's shared config. show and hide animate the
 * panel's Y translation between zero and an off-screen offset, notify the controller and post a
 * PanelShowEvent on the default EventBus. mIsShowing guards both, so repeated calls do nothing.
 * bind must run after inflation because it uses the bar and OK button that onFinishInflate finds.
 */
package com.velbeno.gifshow.camera.record.breakpoint;

import android.animation.Animator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velbeno.gifshow.melrivan.gesture.CameraGestureHelper;
import com.velbeno.gifshow.plugin.impl.record.CameraPageType;
import com.velbeno.gifshow.record.R;
import com.velbeno.gifshow.record.event.PanelShowEvent;
import com.velbeno.gifshow.util.AnimatorListenerAdapterCompat;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.util.DateUtils;
import com.velbeno.gifshow.widget.DuplicatedClickFilter;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class BreakpointPanel extends RelativeLayout implements CaptureListener {
    /**
     * Screen long axis plus 100dp, so the panel lies fully off-screen below in either orientation.
     */
    public static final int HIDE_Y = CommonUtil.getScreenLongAxis() + CommonUtil.dip2px(100.0f);
    public BreakpointBar mBar;
    public TextView mCancelBtn;
    public BreakpointController mController;
    public boolean mIsShowing;
    public TextView mOkBtn;
    public View mPanel;
    public View mPanelArea;
    public TextView mTipsTv;

    /**
     * str2 is compiled as a regular expression, and every match in str is colored white.
     */
    private SpannableStringBuilder highlight(String str, String str2) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(str);
        Matcher matcher = Pattern.compile(str2).matcher(str);
        while (matcher.find()) {
            spannableStringBuilder.setSpan(new ForegroundColorSpan(-1), matcher.start(), matcher.end(), 33);
        }
        return spannableStringBuilder;
    }

    private void refreshOkBtn() {
        // Shows "add" when there is no valid breakpoint yet or one is triggering, and "update"
        // otherwise.
        this.mOkBtn.setText(!this.mController.mConfig.isValid() || this.mController.mConfig.isTriggering() ? R.string.record_milestone_add : R.string.record_milestone_update);
        this.mOkBtn.setEnabled(this.mController.mConfig.isUnConfirmedPosValid());
        // Each call sets a fresh listener, replacing the previous one.
        this.mOkBtn.setOnClickListener(new DuplicatedClickFilter() {
            @Override
            public void doClick(View view) {
                BreakpointPanel.this.confirm();
            }
        });
    }

    private void updateViews() {
        this.mOkBtn.setEnabled(this.mController.mConfig.isUnConfirmedPosValid());
        boolean showSeekTips = true;
        // Cancel is enabled only when the breakpoint is neither 0 nor mMaxPos.
        this.mCancelBtn.setEnabled(this.mController.mConfig.mBreakpointPos != 0 && this.mController.mConfig.mBreakpointPos != this.mController.mConfig.mMaxPos);
        // The drag tip replaces the seek tip only when the unconfirmed position has reached the
        // maximum and nothing has been changed.
        if (this.mController.mConfig.mUnConfirmedPos >= this.mController.mConfig.mMaxPos && !this.mController.mConfig.mIsChanged) {
            showSeekTips = false;
        }
        if (showSeekTips) {
            // The same formatted seconds text is inserted into the tip and then highlighted inside
            // it.
            String decimalSeconds = DateUtils.getDecimalSeconds(this.mController.mConfig.mUnConfirmedPos);
            this.mTipsTv.setText(highlight(CommonUtil.string(R.string.breakpoint_panel_seek_tips, decimalSeconds), decimalSeconds));
            return;
        }
        this.mTipsTv.setText(R.string.breakpoint_panel_drag_tips);
    }

    public BreakpointPanel(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public void bind(BreakpointController breakpointController) {
        this.mController = breakpointController;
        refreshOkBtn();
        this.mBar.bind(this.mController);
    }

    public void cancel() {
        // Clears the changed flag before the controller's onInvalid runs.
        this.mController.mConfig.mIsChanged = false;
        this.mController.onInvalid();
    }

    public void confirm() {
        this.mController.onConfirm();
        hide();
    }

    public void doBindView(View view) {
        this.mPanel = ViewBindUtils.bindWidget(view, R.id.breakpoint_panel);
        this.mBar = (BreakpointBar) ViewBindUtils.bindWidget(view, R.id.breakpoint_bar);
        this.mPanelArea = ViewBindUtils.bindWidget(view, R.id.breakpoint_panel_area);
        this.mCancelBtn = (TextView) ViewBindUtils.bindWidget(view, R.id.breakpoint_btn_cancel);
        this.mOkBtn = (TextView) ViewBindUtils.bindWidget(view, R.id.breakpoint_btn_ok);
        this.mTipsTv = (TextView) ViewBindUtils.bindWidget(view, R.id.breakpoint_panel_tips);
        ViewBindUtils.bindClickListener(view, clicked -> cancel(), R.id.breakpoint_btn_cancel);
        ViewBindUtils.bindClickListener(view, clicked -> onClickBlankArea(), R.id.breakpoint_panel);
    }

    public void hide() {
        if (this.mIsShowing) {
            this.mIsShowing = false;
            this.mController.onPanelHide();
            // The panel is set GONE only when the slide ends, so it stays visible while it moves
            // off-screen.
            animate().translationY(HIDE_Y).setListener(new AnimatorListenerAdapterCompat() {
                @Override
                public void onAnimationEnd(Animator animator, boolean isReverse) {
                    BreakpointPanel.this.setVisibility(8);
                }
            });
            EventBus.getDefault().post(new PanelShowEvent(CameraPageType.VIDEO, PanelShowEvent.PanelType.BREAKPOINT, getContext(), false));
        }
    }

    public boolean isShowing() {
        return this.mIsShowing;
    }

    public void onActivityPause() {
        if (this.mIsShowing) {
            hide();
        }
    }

    /**
     * Discards the pending setting through cancelSetting before hiding.
     */
    public void onClickBlankArea() {
        this.mController.mConfig.cancelSetting();
        hide();
    }

    public void onDragging() {
        updateViews();
        this.mBar.onDragging();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        doBindView(this);
        // Starts off-screen; show slides it up to zero.
        setTranslationY(HIDE_Y);
        CameraGestureHelper.bindSwipeFilterGesture(this.mPanel);
    }

    public void onInvalid() {
        updateViews();
        refreshOkBtn();
        this.mBar.onDragging();
        onPreviewPositionChanged();
        // Requests a layout after the texts and button state change.
        requestLayout();
    }

    public void onPreviewPositionChanged() {
        this.mBar.onPreviewPositionChanged();
    }

    public void show() {
        if (!this.mIsShowing) {
            this.mIsShowing = true;
            this.mController.onPanelShow();
            // Made visible before the slide, since hide leaves it GONE.
            setVisibility(0);
            this.mBar.onShow();
            onInvalid();
            // Clears the end listener left by hide. The view's animator keeps its listener, so
            // without this the end of the show slide would set the panel GONE.
            animate().translationY(0.0f).setListener(null);
            EventBus.getDefault().post(new PanelShowEvent(CameraPageType.VIDEO, PanelShowEvent.PanelType.BREAKPOINT, getContext(), true));
        }
    }
}
