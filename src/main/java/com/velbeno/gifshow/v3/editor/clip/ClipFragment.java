/*
 * Hosts the clip editing panel. onCreateView inflates the crop layout, records the fragment in its
 * CallerContext and binds a new ClipEditorPresenter to that context, the base caller context and
 * the context's controller; onDestroyView destroys the presenter. CallerContext holds the state
 * shared with the presenter, including the editor helper contract given through
 * setEditorHelperContract and one ClipEditorController per fragment.
 */
package com.velbeno.gifshow.v3.editor.clip;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.locate.KwaiLayoutInflater;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.util.CommonUtil;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.clip.presenter.ClipEditorPresenter;

import app.resources.strings.inject.core.BindingCallback;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public class ClipFragment extends BaseEditorFragment implements BindingCallback {

  public ClipEditorPresenter mPresenter;
  public CallerContext mCallerContext = new CallerContext();

  /**
   * For the "provider" tag it answers with a new CallerContextAccessor on every call. Any other
   * tag gives null, or a map with CallerContext mapped to null. A null tag throws
   * NullPointerException from equals.
   */
  public class CallerContext implements BindingCallback {
    public ClipFragment mFragment;
    public EditorHelperContract mEditorHelperContract;
    public int mReportType = 1;
    public String mTitle = CommonUtil.string(R.string.crop);

    public ClipEditorController mController = new ClipEditorController();

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("provider")) {
        return new CallerContextAccessor();
      }
      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      Map<Class, Object> map = new HashMap<>();
      if (tag.equals("provider")) {
        map.put(CallerContext.class, new CallerContextAccessor());
      } else {
        map.put(CallerContext.class, null);
      }
      return map;
    }
  }

  @Override
  public Object getObjectByTag(String tag) {
    return null;
  }

  @Override
  public Map<Class, Object> getObjectsByTag(String tag) {
    Map<Class, Object> map = super.getObjectsByTag(tag);
    map.put(ClipFragment.class, null);
    return map;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    mViewRoot = KwaiLayoutInflater.inflate(inflater, R.layout.fragment_editor_crop, container, false);
    // mFragment is set before attachPresenter, so the context already points at this fragment when
    // the presenter is bound to it.
    mCallerContext.mFragment = this;

    attachPresenter();
    return mViewRoot;
  }

  @Override
  public void attachPresenter() {
    mPresenter = new ClipEditorPresenter();
    mPresenter.create(mViewRoot);
    mPresenter.bind(mCallerContext, getBaseCallerContext(), mCallerContext.mController);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    detachPresenter();
  }

  @Override
  public void detachPresenter() {
    // The null check and reset make a second detach do nothing.
    if (mPresenter != null) {
      mPresenter.destroy();
      mPresenter = null;
    }
  }

  @Override
  public boolean needSeekWhenClose() {
    return true;
  }

  /**
   * Stores the contract on the CallerContext object itself, the same instance handed to the
   * presenter in attachPresenter.
   */
  public void setEditorHelperContract(EditorHelperContract helperContract) {
    mCallerContext.mEditorHelperContract = helperContract;
  }

  @Override
  public void setStartEditTime(long startEditTime) {
    super.setStartEditTime(startEditTime);
    PostPerformanceStatics.getInstance().start("EDIT_OPEN_CLIP_THUMBNAIL");
  }

}
