/*
 * Hosts the effects editor page. onCreateView inflates the layout, builds a PresenterV2 group of
 * timeline, effect-list, undo, tab, data-load, editor and report presenters, and binds it to a
 * CallerContext together with the base editor context. The CallerContext holds the state those
 * presenters share: three list managers (magic, time and visual effects), show loggers, the editor
 * helper contract and the time-effect action being edited. The list managers belong to the
 * fragment rather than the view. They are destroyed in onDestroy, while the presenter group is
 * destroyed in onDestroyView.
 */
package com.velbeno.gifshow.v3.editor.effect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.log.EditorLogger;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.effect.model.EffectGroupType;
import com.velbeno.gifshow.v3.editor.effect.presenter.EffectDataLoadPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.EffectEditorPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.EffectReportPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.EffectTabPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.FaceMagicEffectRecyclerViewPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.TimeEffectRecyclerViewPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.TimelineCorePresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.UndoPresenter;
import com.velbeno.gifshow.v3.editor.effect.presenter.VisualEffectRecyclerViewPresenter;
import com.velbeno.gifshow.v3.model.EffectEditorPresenterModel;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;
import com.velbeno.gifshow.widget.adv.model.DefaultRangeData;

import androidx.annotation.NonNull;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class EffectEditorV3Fragment extends BaseEditorFragment implements BindingCallback {

  public static final String PAGE_TAG = "effectsEditor";
  public PresenterV2 mPresenter;

  public CallerContext mCallerContext = new CallerContext();

  @Override
  public void attachPresenter() {
    // The presenters are bound to both the effect-specific context and the base editor context.
    this.mPresenter.bind(mCallerContext, getBaseCallerContext());
  }

  @Override
  public void detachPresenter() {
    this.mPresenter.unbind();
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> objectHashMap = super.getObjectsByTag(tag);
    // The fragment's class key is added with a null value on top of the parent's entries.
    objectHashMap.put(EffectEditorV3Fragment.class, null);
    return objectHashMap;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {

    mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_editor_effects_v3, container, false);
    // The fragment is stored before the presenters are created and bound, so they can reach it
    // through the context.
    mCallerContext.mFragment = this;

    mPresenter = new PresenterV2();
    mPresenter.add(new ExpandFoldPresenter());
    mPresenter.add(new TimelineCorePresenter());
    mPresenter.add(new VisualEffectRecyclerViewPresenter());
    mPresenter.add(new TimeEffectRecyclerViewPresenter());
    mPresenter.add(new FaceMagicEffectRecyclerViewPresenter());

    mPresenter.add(new UndoPresenter());
    mPresenter.add(new EffectTabPresenter());
    mPresenter.add(new EffectDataLoadPresenter());
    mPresenter.add(new EffectEditorPresenter());
    mPresenter.add(new EffectReportPresenter());
    // create(mViewRoot) runs after all presenters are added and before attachPresenter binds them.
    mPresenter.create(mViewRoot);
    attachPresenter();

    return mViewRoot;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The three managers are created with the CallerContext, so they live through view recreation
    // and are released only here.
    mCallerContext.mFaceMagicEffectListManager.destroy();
    mCallerContext.mFilterEffectListManager.destroy();
    mCallerContext.mTimeEffectListManager.destroy();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    mPresenter.destroy();
    // The field is cleared after destroy, so a new onCreateView builds a fresh presenter group.
    mPresenter = null;
  }

  /**
   * Stores the helper and fetches the filter-effect and time-effect show loggers from it, writing
   * them into the shared context.
   */
  public void setEditorHelperContact(EditorHelperContract editorHelperContract) {
    mCallerContext.mEditorHelperContract = editorHelperContract;
    mCallerContext.mFilterEditorShowLogger = editorHelperContract.getEditorShowLogger(EditorDelegate.ShowLoggerType.FILTER_EFFECT);
    mCallerContext.mTimeEditorShowLogger = editorHelperContract.getEditorShowLogger(EditorDelegate.ShowLoggerType.TIME_EFFECT);
  }

  @Override
  public void setStartEditTime(long editTime) {
    super.setStartEditTime(editTime);
    // Starts the "EDIT_OPEN_EFFECTS_THUMBNAIL" performance timing as part of setting the edit
    // start time.
    PostPerformanceStatics.getInstance().start("EDIT_OPEN_EFFECTS_THUMBNAIL");
  }

  @Override
  public Object getObjectByTag(String tag) {
    return null;
  }

  /**
   * Holds the state shared by the bound presenters. Its "provider" tag gives a
   * CallerContextAccessor for keyed access to these fields.
   */
  public class CallerContext implements BindingCallback {
    public EffectEditorV3Fragment mFragment;
    public int mReportType = 4;
    public String mPageTag = PAGE_TAG;
    public String mTitle = "";
    public EffectGroupType mEffectTabType;

    public EffectEditorPresenterModel mEffectEditorPresenterModel = new EffectEditorPresenterModel();

    /**
     * There is one manager per effect group, and each manager's group decides the row types in its
     * list.
     */
    public EditorEffectListManager mFaceMagicEffectListManager = new EditorEffectListManager(EffectGroupType.MagicEffect);
    public EditorEffectListManager mTimeEffectListManager = new EditorEffectListManager(EffectGroupType.TimeEffect);
    public EditorEffectListManager mFilterEffectListManager = new EditorEffectListManager(EffectGroupType.VisualEffect);
    public EditorHelperContract mEditorHelperContract;
    public EditorLogger.EditorShowLogger mFilterEditorShowLogger;
    public EditorLogger.EditorShowLogger mTimeEditorShowLogger;
    public DefaultRangeData mEditingTimeEffectAction;

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("provider")) {
        return new CallerContextAccessor();
      }
      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      Map<Class, Object> objectHashMap = new HashMap<>();
      if (tag.equals("provider")) {
        CallerContextAccessor provider = new CallerContextAccessor();
        objectHashMap.put(CallerContext.class, provider);
        return objectHashMap;
      } else {
        // For tags other than "provider" the class key still maps to null, so the returned map
        // always has one entry.
        objectHashMap.put(CallerContext.class, null);
      }
      return objectHashMap;
    }
  }

  @Override
  public boolean needSeekWhenClose() {
    // Always returns true for this page.
    return true;
  }
}
