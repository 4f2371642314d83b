/*
 * Hosts the KTV crop page. onCreateView inflates the layout, fills CallerContext with this
 * fragment and the crop title, then creates the presenter on the view root and binds it.
 * onDestroyView destroys that presenter. setEditorHelperContact must be called before the view is
 * created, because attachPresenter reads the editor delegate from the contract stored in
 * CallerContext.
 */
package com.velbeno.gifshow.v3.editor.ktv.crop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.Map;

public class KtvCropFragment extends BaseEditorFragment implements BindingCallback {
  public static final String PAGE_TAG = "ktvClip";
  public KtvClipEditorPresenter mPresenter;
  public CallerContext mCallerContext = new CallerContext();

  public KtvCropFragment() {
  }

  public void attachPresenter() {
    this.mPresenter = new KtvClipEditorPresenter();
    this.mPresenter.create(this.mViewRoot);
    // The presenter is bound with three contexts: this fragment's CallerContext, the base caller
    // context and the delegate's extra caller context.
    this.mPresenter.bind(new Object[]{this.mCallerContext, this.getBaseCallerContext(), this.mCallerContext.mEditorHelperContract.getEditorDelegate().getExtraCallerContext()});
  }

  /**
   * The null check turns repeated calls into no-ops, and clearing the field lets attachPresenter
   * build a new presenter later.
   */
  public void detachPresenter() {
    if (this.mPresenter != null) {
      this.mPresenter.destroy();
      this.mPresenter = null;
    }
  }

  public Map<Class, Object> getObjectsByTag(String s) {
    Map map = super.getObjectsByTag(s);
    // Adds an entry for this class with a null value to the map built by the superclass.
    map.put(KtvCropFragment.class, null);
    return map;
  }

  public View onCreateView(@androidx.annotation.NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    this.mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_ktv_crop, container, false);
    // mFragment and mTitle are filled before attachPresenter, so they are already set when the
    // presenter is bound.
    this.mCallerContext.mFragment = this;
    this.mCallerContext.mTitle = CommonUtil.string(R.string.crop);
    this.attachPresenter();
    return this.mViewRoot;
  }

  public void onDestroyView() {
    super.onDestroyView();
    this.detachPresenter();
  }

  public void setEditorHelperContact(EditorHelperContract editorHelperContact) {
    this.mCallerContext.mEditorHelperContract = editorHelperContact;
  }

  public Object getObjectByTag(String s) {
    return null;
  }

  /**
   * Holds values for the presenter's bind. mPageTag defaults to the same text as PAGE_TAG; the
   * "provider" tag yields a new CallerContextAccessor, and any other tag yields null.
   */
  public class CallerContext implements BindingCallback {
    public KtvCropFragment mFragment;
    public EditorHelperContract mEditorHelperContract;
    public int mReportType = 1;
    public String mPageTag = "ktvClip";
    public String mTitle;

    public Object getObjectByTag(String s) {
      return s.equals("provider") ? new CallerContextAccessor() : null;
    }

    public Map<Class, Object> getObjectsByTag(String s) {
      Map<Class, Object> map = new HashMap();
      if (s.equals("provider")) {
        map.put(CallerContext.class, new CallerContextAccessor());
      } else {
        map.put(CallerContext.class, null);
      }

      return map;
    }
  }
}
