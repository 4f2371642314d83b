/*
 * Runs the visual effect list in the effect editor. It binds the RecyclerView, hands it and a show
 * logger to the list manager, and flushes the logger's collected item show records on save,
 * discard, fragment pause, or a tab switch while the visual effect tab is current. Its fields are
 * filled by VisualEffectRecyclerViewPresenterInjector, which must run before onBind. onUnbind
 * undoes the listener, logger and manager setup.
 */
package com.velbeno.gifshow.v3.editor.effect.presenter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.util.DebugUtil;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.effect.EditorEffectListManager;
import com.velbeno.gifshow.v3.editor.effect.EffectUtils;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.utility.Log;
import com.velbeno.utility.ViewBindUtils;

import app.resources.view.binding.CaptureListener;
import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class VisualEffectRecyclerViewPresenter extends PresenterV2 implements CaptureListener, BindingCallback{

  public static final String TAG = "FilterEffectRecyclerViewPresenter";

  public RecyclerView mVisualEffectRecyclerView;
  public EditorLogger.EditorShowLogger mEditorShowLogger;
  public EffectEditorPresenterModel mEffectEditorPresenterModel;
  public ValueProvider<EffectGroupType> mEffectTabType;
  public BaseEditorFragment mFragment;
  public Set<EditorViewListener> mViewListeners;
  public EditorEffectListManager mVisualEffectListManager;

  /**
   * Added to mViewListeners in onBind and removed in onUnbind, so save and discard trigger a
   * report only while this presenter is bound.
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


  // Refreshes the effect list and flushes the pending item show logs.
  private void onBatchReport() {
    mVisualEffectListManager.getRecyclerAdapter().notifyDataSetChanged();
    mEditorShowLogger.batchReportEditorItemInfoAndReset();
  }

  @Override
  public void doBindView(View rootView) {
    super.doBindView(rootView);
    // onBind and onUnbind both use this view, so the bound layout must contain this id.
    mVisualEffectRecyclerView = ViewBindUtils.bindWidget(rootView, R.id.visual_effect_recyclerview);
  }

  @Override
  public Object getObjectByTag(String tag) {
    // Returns a new injector instance on every call for the "injector" tag, and null for any other
    // tag.
    switch (tag) {
      case "injector":
        return new VisualEffectRecyclerViewPresenterInjector();
      default:
        return null;
    }
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objectMap = new HashMap<>();
    switch (tag) {
      case "injector":
        // The map always holds exactly one entry keyed by this class; for an unknown tag that
        // entry's value is null rather than the map being empty.
        objectMap.put(VisualEffectRecyclerViewPresenter.class, new VisualEffectRecyclerViewPresenterInjector());
        break;
      default:
        objectMap.put(VisualEffectRecyclerViewPresenter.class, null);
        break;
    }
    return objectMap;
  }

  @Override
  public void onBind() {
    super.onBind();
    // Every field used here is injected and must be non-null, except the RecyclerView, which comes
    // from doBindView.
    mViewListeners.add(mViewListener);
    // The logger is bound to the view and given to the manager before attach, and the view is set
    // up with the manager only after attach.
    mEditorShowLogger.bindRecyclerView(mVisualEffectRecyclerView);
    mVisualEffectListManager.setEditorShowLogger(mEditorShowLogger);
    mVisualEffectListManager.attach();
    EffectUtils.initEffectRecyclerView(mVisualEffectRecyclerView, mVisualEffectListManager);
    addToAutoDisposes(mFragment.lifecycle().subscribe((event) -> {
      if (event == FragmentEvent.PAUSE) {
        onBatchReport();
      }
    }, DebugUtil::logError));
    addToAutoDisposes(mEffectEditorPresenterModel.mSwitchTabChangedPublisher.subscribe((effectGroupType) -> {
          // Tests the value currently held by mEffectTabType, not the emitted effectGroupType, so
          // a switch is reported only while that holder reads VisualEffect.
          if (mEffectTabType.get() == EffectGroupType.VisualEffect) {
            onBatchReport();
          }
    }, DebugUtil::logError));
    // A data update only redraws the list; unlike the other triggers it does not flush the show
    // logger.
    addToAutoDisposes(mEffectEditorPresenterModel.mUpdateEffectDataPublisher.subscribe(new Consumer<Object>() {
      @Override
      public void accept(Object obj) {
        Log.d(TAG, "update effect data");
        mVisualEffectListManager.getRecyclerAdapter().notifyDataSetChanged();
      }
    }, Log::logCrashStackTrace));
    Log.i(TAG, "onBind");
  }
  
  @Override
  public void onUnbind() {
    super.onUnbind();
    // Reverses onBind's logger binding, listener registration and manager attach; the
    // subscriptions are not disposed here, having been handed to addToAutoDisposes.
    mEditorShowLogger.unBindRecyclerView(mVisualEffectRecyclerView);
    mViewListeners.remove(mViewListener);
    mVisualEffectListManager.detach();
    Log.i(TAG, "onUnbind");
  }
}
