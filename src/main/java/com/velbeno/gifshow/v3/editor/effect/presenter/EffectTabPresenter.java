/*
 * Controls which effect tab the effect editor shows, visual, face-magic or time, by hiding and
 * showing containers and lists, telling the shared model about the switch, and writing tab-click
 * logs. doBindView connects three buttons to the click handlers. onBind restores the tab stored in
 * the shared mEffectTabType provider, falling back to visual. onCreate adds a one-shot layout
 * listener that applies the stored tab again. switchEffectTab is the only place here that changes
 * visibility and then stores the new type, so other presenters reading the same provider see the
 * current tab. The injected fields are read in onBind and the listener, so they must be set before
 * either runs.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;
import com.velbeno.utility.ViewUtil;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * 特效编辑页面的Tab切换：视觉特效和面部魔法共用一个容器，时间特效单独一个容器，
 * 切换时调用mEffectEditorPresenterModel的onSwitchTabChanged，并记录到 mEffectTabType。
 */

public class EffectTabPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "EffectTabPresenter";

    /**
     * The LOG_TAB values go to onLogAdvButtonEvent, and only when the tab really changes. The
     * LOG_TYPE values go to reportOperateLog and logClickTabSwitch on every visual or time click.
     */
    public static final String LOG_TAB_VISUAL_EFFECTS = "filter_effect_tab";
    public static final String LOG_TAB_TIME_EFFECTS = "time_effect_tab";
    public static final String LOG_TYPE_VISUAL_EFFECTS = "filter_effects";
    public static final String LOG_TYPE_TIME_EFFECTS = "time_effects";

    public RecyclerView mVisualEffectRecyclerView;
    public RecyclerView mFaceMagicEffectRecyclerView;
    //包括面部魔法和视觉特效
    public View mVisualAndFaceMagicEffectContainer;
    public RadioButton mTimeEffectBtn;
    public View mTimeEffectContainer;

    /**
     * Injected from VIDEO_EDIT_OPERATION_PACKAGE and passed as the first argument of
     * reportOperateLog. reset puts it back to 0.
     */
    public int mReportType;
    /**
     * A provider shared with other presenters. Null means no tab has been chosen yet. Apart from
     * the layout listener's default, only switchEffectTab writes it here.
     */
    public ValueProvider<EffectGroupType> mEffectTabType;
    public EffectEditorPresenterModel mEffectEditorPresenterModel;

    /**
     * Marked as really shown on each visual tab click. The time logger below is marked on each
     * time tab click. A face-magic click marks neither.
     */
    public EditorLogger.EditorShowLogger mFilterEditorShowLogger;
    public EditorLogger.EditorShowLogger mTimeEditorShowLogger;


    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mVisualEffectRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.visual_effect_recyclerview);
        mVisualAndFaceMagicEffectContainer = ViewBindUtils.bindWidget(rootView, R.id.visual_and_face_magic_effect_container);
        mFaceMagicEffectRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.face_magic_effect_recyclerview);
        mTimeEffectContainer = ViewBindUtils.bindWidget(rootView, R.id.time_effect_container);
        mTimeEffectBtn = (RadioButton) ViewBindUtils.bindWidget(rootView, R.id.time_effect_btn);

        ViewBindUtils.bindClickListener(rootView, v -> onTimelineEffectClicked(), R.id.time_effect_btn);
        ViewBindUtils.bindClickListener(rootView, v -> onFaceMagicEffectClicked(), R.id.face_magic_effect_btn);
        ViewBindUtils.bindClickListener(rootView, v -> onVisualEffectClicked(), R.id.visual_effect_btn);
    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new EffectTabPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        final Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(EffectTabPresenter.class, (Object) new EffectTabPresenterInjector());
        } else {
            objectMap.put(EffectTabPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();
        initEffectTab();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        this.getRootView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (mEffectTabType.get() == null) {
                    // The type is stored before switchEffectTab runs. isSwitchingTab then compares
                    // VisualEffect with VisualEffect, gets false, and no tab-change event is
                    // logged.
                    mEffectTabType.set(EffectGroupType.VisualEffect);
                }
                switchEffectTab(mEffectTabType.get());
                // Removing the listener inside its own callback means it fires only for the first
                // layout pass.
                getRootView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                Log.i(TAG, "onGlobalLayout mEffectTabType:" + mEffectTabType.get());
            }
        });
    }

    /**
     * A stored value that matches none of the three cases calls no handler, and the views stay as
     * they are.
     */
    private void initEffectTab() {
        if (mEffectTabType.get() == null) {
            //  默认是视觉特效
            onVisualEffectClicked();
        } else {
            switch (mEffectTabType.get()) {
                case VisualEffect:
                    onVisualEffectClicked();
                    break;
                case TimeEffect:
                    onTimelineEffectClicked();
                    break;
                case MagicEffect:
                    onFaceMagicEffectClicked();
                    break;
            }
        }
        Log.i(TAG, "initEffectTab mEffectTabType:" + mEffectTabType.get());
    }

    /**
     * The model is told before switchEffectTab writes the new type, so at that moment
     * mEffectTabType still holds the previous tab.
     */
    public void onVisualEffectClicked() {
        mEffectEditorPresenterModel.onSwitchTabChanged(EffectGroupType.VisualEffect);
        switchEffectTab(EffectGroupType.VisualEffect);
        EditorV3Logger.reportOperateLog(mReportType, LOG_TYPE_VISUAL_EFFECTS, "");

        EditorLogger.logClickTabSwitch(LOG_TYPE_VISUAL_EFFECTS);
        mFilterEditorShowLogger.setHasRealShow(true);
    }

    public void onTimelineEffectClicked() {
        mEffectEditorPresenterModel.onSwitchTabChanged(EffectGroupType.TimeEffect);
        switchEffectTab(EffectGroupType.TimeEffect);
        EditorV3Logger.reportOperateLog(mReportType, LOG_TYPE_TIME_EFFECTS, "");

        EditorLogger.logClickTabSwitch(LOG_TYPE_TIME_EFFECTS);
        mTimeEditorShowLogger.setHasRealShow(true);
    }

    /**
     * Unlike the other two handlers, this one writes no operate log and marks no show logger. It
     * only sends the split-screen tab click log.
     */
    public void onFaceMagicEffectClicked() {
        mEffectEditorPresenterModel.onSwitchTabChanged(EffectGroupType.MagicEffect);
        switchEffectTab(EffectGroupType.MagicEffect);
        EditorV3Logger.logSplitScreenEffectTabClick();

    }

    private void switchEffectTab(EffectGroupType type) {
        // Example: stored TimeEffect and requested VisualEffect gives true, so "filter_effect_tab"
        // is logged. Stored null, or a request for the same tab, gives false and nothing is
        // logged.
        boolean isSwitchingTab = mEffectTabType.get() != null && mEffectTabType.get() != type;
        switch (type) {
            case VisualEffect:
                if (isSwitchingTab) {
                    EffectEditorPresenterModel.onLogAdvButtonEvent(LOG_TAB_VISUAL_EFFECTS);
                }
                ViewUtil.setViewVisibility(mVisualAndFaceMagicEffectContainer, View.VISIBLE, false);
                ViewUtil.setViewVisibility(mTimeEffectContainer, View.GONE, false);
                ViewUtil.setViewVisibility(mVisualEffectRecyclerView, View.VISIBLE, false);
                ViewUtil.setViewVisibility(mFaceMagicEffectRecyclerView, View.GONE, false);
                break;
            case TimeEffect:
                if (isSwitchingTab) {
                    EffectEditorPresenterModel.onLogAdvButtonEvent(LOG_TAB_TIME_EFFECTS);
                }
                ViewUtil.setViewVisibility(mVisualAndFaceMagicEffectContainer, View.GONE, false);
                ViewUtil.setViewVisibility(mTimeEffectContainer, View.VISIBLE, false);
                ViewUtil.setViewVisibility(mFaceMagicEffectRecyclerView, View.GONE, false);
                ViewUtil.setViewVisibility(mVisualEffectRecyclerView, View.GONE, false);
                break;
            // Face magic shares one container with visual effects. It shows its own list and hides
            // the visual list, and it logs no tab-change event even when the tab changes.
            case MagicEffect:
                ViewUtil.setViewVisibility(mVisualAndFaceMagicEffectContainer, View.VISIBLE, false);
                ViewUtil.setViewVisibility(mTimeEffectContainer, View.GONE, false);
                ViewUtil.setViewVisibility(mFaceMagicEffectRecyclerView, View.VISIBLE, false);
                ViewUtil.setViewVisibility(mVisualEffectRecyclerView, View.GONE, false);
                break;
        }
        // The type is written last so that isSwitchingTab above is compared against the previous
        // tab.
        mEffectTabType.set(type);
    }

}
