/*
 * Runs the face-magic effect list and sends exposure logs for the effects that were shown. On bind
 * it attaches the list manager, adds the manager's scroll listener, records the items first shown,
 * and sets up the RecyclerView. It also subscribes to the model's tab-switch and data-update
 * events. onBatchReport turns the shown positions collected by the manager into one batch log. It
 * runs on editor save or discard through the shared view-listener set, and on a tab switch while
 * the shared tab type still reads MagicEffect. onUnbind undoes the listener and manager steps; the
 * subscriptions are left to the auto-dispose registration.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.EditorV3Logger;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.AdvEffect;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FaceMagicEffectRecyclerViewPresenter extends PresenterV2 implements CaptureListener, BindingCallback {
    public static final String TAG = "FaceMagicEffectRecyclerViewPresenter";
    public RecyclerView mFaceMagicEffectRecyclerView;

    public ValueProvider<EffectGroupType> mEffectTabType;

    public EffectEditorPresenterModel mEffectEditorPresenterModel;
    /**
     * Holds the adapter and the scroll listener, and maps collected positions to effects for
     * onBatchReport.
     */
    public EditorEffectListManager mFaceMagicEffectListManager;
    /**
     * A listener set shared with other presenters. This presenter adds mViewListener on bind and
     * removes it on unbind.
     */
    public Set<EditorViewListener> mViewListeners;

    /**
     * Effects already reported. It is never cleared here, so an effect reported once, matched by
     * equals through contains, is left out of every later batch.
     */
    public final List<AdvEffect> mLoggedFaceMagicEffectList = new ArrayList<>();

    /**
     * Both saving and discarding the edit flush any exposures still waiting to be reported.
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

    /**
     * Example: positions [0, 2, 2], with the effect at 0 already logged. Only the effect at 2 is
     * added, once, because the second 2 finds it in the logged list. Positions that map to null
     * are skipped. The batch call is made even when the list is empty, and the positions are then
     * cleared so the next batch starts fresh.
     */
    private void onBatchReport() {
        // 只上报已展示且尚未上报过的特效
        final List<AdvEffect> logEffects = new ArrayList<>();
        // A copy of the manager's position list is iterated, so the later clear, or any change the
        // manager makes, does not affect this loop.
        final List<Integer> logIndexes = new ArrayList<>(mFaceMagicEffectListManager.getShowedItemPositionList());
        for (Integer logIndex : logIndexes) {
            final AdvEffect entry = mFaceMagicEffectListManager.getAdvEffectFromPosition(logIndex);
            if (entry != null && !mLoggedFaceMagicEffectList.contains(entry)) {
                logEffects.add(entry);
                mLoggedFaceMagicEffectList.add(entry);
            }
        }
        EditorV3Logger.logBatchSplitScreenItem(logEffects);
        mFaceMagicEffectListManager.clearShowedItemPosition();
    }

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mFaceMagicEffectRecyclerView = (RecyclerView) ViewBindUtils.bindWidget(rootView, R.id.face_magic_effect_recyclerview);

    }

    @Override
    public Object getObjectByTag(String tag) {
        return tag.equals("injector") ? new FaceMagicEffectRecyclerViewPresenterInjector() : null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        final Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(FaceMagicEffectRecyclerViewPresenter.class, (Object) new FaceMagicEffectRecyclerViewPresenterInjector());
        } else {
            objectMap.put(FaceMagicEffectRecyclerViewPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();

        mViewListeners.add(mViewListener);

        mFaceMagicEffectListManager.attach();
        // onUnbind removes whatever getCollectItemShowedScrollListener returns at that time, so it
        // has to be the same listener added here.
        mFaceMagicEffectRecyclerView.addOnScrollListener(mFaceMagicEffectListManager.getCollectItemShowedScrollListener());
        mFaceMagicEffectListManager.collectRecyclerViewInitShowedItem(mFaceMagicEffectRecyclerView);
        EffectUtils.initEffectRecyclerView(mFaceMagicEffectRecyclerView, mFaceMagicEffectListManager);

        // Fires on every tab switch. If the event arrives before EffectTabPresenter stores the new
        // type, a MagicEffect reading here means the face-magic tab is the one being left. Errors
        // go to DebugUtil.logError.
        addToAutoDisposes(mEffectEditorPresenterModel.mSwitchTabChangedPublisher.subscribe(effectGroupType -> {
            if (mEffectTabType.get() == EffectGroupType.MagicEffect) {
                onBatchReport();
            }
        }, DebugUtil::logError));

        addToAutoDisposes(mEffectEditorPresenterModel.mUpdateEffectDataPublisher.subscribe(o -> {
            Log.d(TAG, "update effect data");
            // Any data update redraws the whole list.
            mFaceMagicEffectListManager.getRecyclerAdapter().notifyDataSetChanged();
        }, Log::logCrashStackTrace));
        Log.i(TAG, "onBind");
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        mFaceMagicEffectRecyclerView.removeOnScrollListener(mFaceMagicEffectListManager.getCollectItemShowedScrollListener());
        mFaceMagicEffectListManager.detach();

        mViewListeners.remove(mViewListener);

        Log.i(TAG, "onUnbind");
    }
}
