/*
 * Shows the time-effect list in a RecyclerView, preselects the effect saved on the timeline and
 * sends each user selection to the effect editor model. onBind reads the timeline saved data from
 * the helper contract, attaches the list manager, binds the show logger to the recycler view and
 * then sets the initial selection. It also subscribes to fragment lifecycle, selection, tab-switch
 * and data-update streams through addToAutoDisposes. The batch report of shown items
 * (onBatchReport) runs on fragment pause, on editor save or discard through the registered view
 * listener, and on a tab switch while the time-effect tab is current. onUnbind undoes the logger
 * binding, the listener registration and the manager attachment.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.kwai.video.editorsdk2.model.nano.EditorSdk2;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.gifshow.widget.adv.EffectAction;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;
import g.u.s.a.j.toast.ToastHelper;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class TimeEffectRecyclerViewPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    /**
     * Sub type passed to reportOperateLog each time a time effect is applied.
     */
    public static final String SUB_TYPE_TIME_EFFECTS = "time_effects";
    public static final String TAG = "TimeEffectRecyclerViewPresenter";
    public EditorHelperContract mEditorHelperContract;
    public EditorLogger.EditorShowLogger mEditorShowLogger;
    public EffectEditorPresenterModel mEffectEditorPresenterModel;
    public ValueProvider<EffectGroupType> mEffectTabType;
    public BaseEditorFragment mFragment;
    public int mReportType;
    public EditorEffectListManager mTimeEffectListManager;
    public Set<EditorViewListener> mViewListeners;
    public WorkspaceDraft mWorkspaceDraft;

    /**
     * Added to the shared mViewListeners set in onBind and removed in onUnbind. Both callbacks
     * refresh the list and flush the show log when the editor saves or discards.
     */
    public EditorViewListener mViewListener = new EditorViewListener() {
        @Override
        public void discardEditChanges() {
            onBatchReport();
            Log.i(TAG, "discardEditChanges");
        }

        @Override
        public void saveEditorChanges() {
            onBatchReport();
            Log.i(TAG, "saveEditorChanges");
        }
    };
    public RecyclerView mTimeEffectRecyclerView;
    public TimelineSavedData mTimelineSavedData;

    /**
     * Returns a new injector only for the "injector" tag and null for any other tag.
     */
    @Override
    public Object getObjectByTag(String str) {
        if (str.equals("injector")) {
            return new TimeEffectRecyclerViewPresenterInjector();
        }
        return null;
    }

    /**
     * Same lookup keyed by class; for other tags the map still holds this class as a key, with a
     * null value.
     */
    @Override
    public Map<Class, Object> getObjectsByTag(String str) {
        HashMap hashMap = new HashMap();
        if (str.equals("injector")) {
            hashMap.put(TimeEffectRecyclerViewPresenter.class, new TimeEffectRecyclerViewPresenterInjector());
        } else {
            hashMap.put(TimeEffectRecyclerViewPresenter.class, null);
        }
        return hashMap;
    }

    private void initRecyclerView() {
        EffectUtils.initEffectRecyclerView(this.mTimeEffectRecyclerView, this.mTimeEffectListManager);
        // Only the first saved time-effect range is used. An empty list selects the none effect.
        DefaultRangeData defaultRangeData = this.mTimelineSavedData.mTimeEffectRangeDataList.size() > 0 ? this.mTimelineSavedData.mTimeEffectRangeDataList.get(0) : null;
        if (defaultRangeData == null) {
            this.mTimeEffectListManager.selectEffect(AdvEffect.getNoneEffect());
        } else {
            // The ext data of a time-effect range is cast to EffectAction, and its effect becomes
            // the selected item.
            this.mTimeEffectListManager.selectEffect(((EffectAction) defaultRangeData.getExtData()).mAdvEffect);
        }
    }

    /**
     * Refreshes the adapter so the items rebind, then sends the batched show info and resets the
     * logger.
     */
    private void onBatchReport() {
        this.mTimeEffectListManager.getRecyclerAdapter().notifyDataSetChanged();
        this.mEditorShowLogger.batchReportEditorItemInfoAndReset();
    }

    @Override
    public void doBindView(View view) {
        super.doBindView(view);
        this.mTimeEffectRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(view, R.id.time_effect_recyclerview);
    }

    @Override
    public void onBind() {
        super.onBind();
        // Must be read before initRecyclerView, which takes the initial selection from it.
        this.mTimelineSavedData = this.mEditorHelperContract.getTimelineSavedData();
        this.mViewListeners.add(this.mViewListener);
        this.mTimeEffectListManager.setEditorShowLogger(this.mEditorShowLogger);
        // The manager is attached and the logger bound before initRecyclerView selects the first
        // effect.
        this.mTimeEffectListManager.attach();
        this.mEditorShowLogger.bindRecyclerView(this.mTimeEffectRecyclerView);
        initRecyclerView();
        // Only PAUSE triggers a report; other lifecycle events are ignored. Errors go to
        // DebugUtil.logError.
        addToAutoDisposes(this.mFragment.lifecycle().subscribe(fragmentEvent -> {
            if (fragmentEvent == FragmentEvent.PAUSE) {
                onBatchReport();
            }
        }, DebugUtil::logError));
        // For mVisualEffectType 3 the track assets are scanned first. On a conflict a toast is
        // shown and the handler returns without logging, updating the model or changing the
        // selection.
        addToAutoDisposes(this.mTimeEffectListManager.getSelectionPublisher().subscribe(advEffect -> {
            EditorSdk2.TrackAsset[] trackAssetArr;
            // A clip effect cannot be applied while a transition sits between track assets
            if (advEffect.mVisualEffectType == 3 && (trackAssetArr = this.mEditorHelperContract.getVideoEditProject().trackAssets) != null) {
                int i = 0;
                while (true) {
                    // The scan stops at length - 1, so the last asset's transitionParam is never
                    // checked. For example, with 3 assets only indices 0 and 1 are checked, and an
                    // empty array exits at once.
                    if (i >= trackAssetArr.length - 1) {
                        break;
                    }
                    EditorSdk2.TransitionParam transitionParam = trackAssetArr[i].transitionParam;
                    if (transitionParam != null && transitionParam.type != 0) {
                        ToastHelper.show(R.string.clip_effect_conflict_with_transition);
                        return;
                    }
                    i++;
                }
            }
            // The order is log the operation, update the model, then mark the effect as selected
            // in the list.
            EditorV3Logger.reportOperateLog(this.mReportType, SUB_TYPE_TIME_EFFECTS, advEffect.mLogName);
            this.mEffectEditorPresenterModel.onUpdateTimeEffect(advEffect);
            this.mTimeEffectListManager.selectEffect(advEffect);
        }, DebugUtil::logError));
        // The adapter is refreshed on every tab switch. The report runs only if the current tab
        // type is TimeEffect when the event arrives.
        addToAutoDisposes(this.mEffectEditorPresenterModel.mSwitchTabChangedPublisher.subscribe(effectGroupType -> {
            if (this.mEffectTabType.get() == EffectGroupType.TimeEffect) {
                onBatchReport();
            }
            this.mTimeEffectListManager.getRecyclerAdapter().notifyDataSetChanged();
        }, DebugUtil::logError));
        // Data updates only refresh the list and send no report.
        addToAutoDisposes(this.mEffectEditorPresenterModel.mUpdateEffectDataPublisher.subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object obj) {
                Log.d(TimeEffectRecyclerViewPresenter.TAG, "update effect data");
                TimeEffectRecyclerViewPresenter.this.mTimeEffectListManager.getRecyclerAdapter().notifyDataSetChanged();
            }
        }, Log::logCrashStackTrace));
        Log.i(TAG, "onBind");
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        // Reverses the registrations made in onBind, in the order logger, listener, manager.
        this.mEditorShowLogger.unBindRecyclerView(this.mTimeEffectRecyclerView);
        this.mViewListeners.remove(this.mViewListener);
        this.mTimeEffectListManager.detach();
        Log.i(TAG, "onUnbind");
    }
}
