/*
 * Hosts the karaoke edit panel. onCreateView inflates the container layout, creates a
 * KtvOperationEditorPresenter and binds it with a CallerContext that holds this fragment and the
 * editor contract. setEditorHelperContact must run before the view is created, because binding
 * reads the contract's editor delegate. The presenter is unbound by detachPresenter and destroyed
 * with the view.
 */
package com.velbeno.gifshow.v3.editor.ktv.voice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class KtvEditOperationFragment extends BaseEditorFragment implements BindingCallback {
  public static final String PAGE_TAG = "ktvEdit";
  public KtvOperationEditorPresenter mPresenter;
  public CallerContext mCallerContext = new CallerContext();

  /**
   * Binding target handed to the presenter; its tag lookups answer only the "provider" key.
   */
  public class CallerContext implements BindingCallback {
    public EditorHelperContract mEditorHelperContract;
    public KtvEditOperationFragment mFragment;
    public int mReportType=13;
    public String mPageTag = PAGE_TAG;
    public String mTitle = "";

    @Override
    public Object getObjectByTag(String key) {
      // Each call builds a new CallerContextAccessor; any other key yields null.
      if (key.equals("provider")) {
        return new CallerContextAccessor();
      }
      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String key) {
      Map<Class, Object> map = new HashMap<>();
      if (key.equals("provider")) {
        map.put(CallerContext.class, new CallerContextAccessor());
      } else {
        // Other keys still get a CallerContext.class entry, mapped to null.
        map.put(CallerContext.class, null);
      }
      return map;
    }
  }

  @Override
  public void attachPresenter() {
    mPresenter.bind(mCallerContext, getBaseCallerContext(), mCallerContext.mEditorHelperContract.getEditorDelegate().getExtraCallerContext());
  }

  @Override
  public void detachPresenter() {
    mPresenter.unbind();
  }

  @Nullable
  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_ktv_editor_container, container, false);
    mCallerContext.mFragment = this;
    mPresenter = new KtvOperationEditorPresenter();
    mPresenter.create(mViewRoot);
    attachPresenter();
    return mViewRoot;
  }

  @Nullable
  @Override
  public Object getObjectByTag(@NonNull String tag) {
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    // Extends the base class's map with a null entry for this fragment class.
    Map<Class, Object> map = super.getObjectsByTag(tag);
    map.put(KtvEditOperationFragment.class, null);
    return map;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after super.onDestroyView; the next onCreateView makes a fresh presenter.
    mPresenter.destroy();
  }

  public void setEditorHelperContact(EditorHelperContract editorHelperContract) {
    mCallerContext.mEditorHelperContract=editorHelperContract;
  }
}
