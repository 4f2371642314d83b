package com.velbeno.gifshow.recycler;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.page.PageList;

import app.resources.strings.inject.core.BindingCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A RecyclerAdapter's view holder: the item view with the presenter created on it once, and the
 * caller context (fragment, page list, extras, payloads, position) its presenter is bound with.
 */
public class PresenterHolder extends RecyclerView.ViewHolder {

  public final PresenterV2 mPresenter;
  public final RecyclerContext mRecyclerContext = new RecyclerContext();

  public PresenterHolder(View itemView, PresenterV2 presenter) {
    super(itemView);
    mPresenter = presenter;
    if (!mPresenter.isCreated()) {
      mPresenter.create(itemView);
    }
    // The position is read when a presenter asks, so it follows moves after the bind.
    mRecyclerContext.mPositionGetter = this::getAdapterPosition;
  }

  public void setFragment(RecyclerFragmentInterface<?, ? extends Fragment> fragment) {
    mRecyclerContext.mFragment = fragment;
    mRecyclerContext.mPageList = fragment == null ? null : fragment.getPageList();
  }

  public void setViewAdapterPosition(int position) {
    mRecyclerContext.mViewAdapterPosition = position;
  }

  public void setExtras(Map<String, Object> extras) {
    mRecyclerContext.mExtras = extras;
  }

  public void setPayloads(List<Object> payloads) {
    mRecyclerContext.mPayloads = payloads;
  }

  /** What an item presenter receives next to its item, under the keys RecyclerContextAccessor names. */
  public static class RecyclerContext implements BindingCallback {
    public Map mExtras;
    public BaseFragmentInterface mFragment;
    public PageList mPageList;
    public List mPayloads;
    public PositionGetter mPositionGetter;
    public int mViewAdapterPosition;

    public RecyclerContext() {
    }

    /** A copy, for callers that add their own context on top of an adapter's. */
    public RecyclerContext(RecyclerContext other) {
      mExtras = other.mExtras;
      mFragment = other.mFragment;
      mPageList = other.mPageList;
      mPayloads = other.mPayloads;
      mPositionGetter = other.mPositionGetter;
      mViewAdapterPosition = other.mViewAdapterPosition;
    }

    /** The holder's position now (it follows moves after the bind). */
    public int getViewAdapterPosition() {
      return mPositionGetter != null ? mPositionGetter.get() : mViewAdapterPosition;
    }

    @SuppressWarnings("unchecked")
    public <F> F getFragment() {
      return (F) mFragment;
    }

    /** An extra the adapter put under an int key (RecyclerAdapter.putBindExtra(int, Object)). */
    public <E> E getExtra(int key) {
      return getExtra(String.valueOf(key));
    }

    @SuppressWarnings("unchecked")
    public <E> E getExtra(String key) {
      return mExtras == null ? null : (E) mExtras.get(key);
    }

    @Override
    public Object getObjectByTag(String tag) {
      if (tag.equals("provider")) {
        return new RecyclerContextAccessor();
      }
      return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
      Map<Class, Object> map = new HashMap<>();
      if (tag.equals("provider")) {
        map.put(RecyclerContext.class, new RecyclerContextAccessor());
      } else {
        map.put(RecyclerContext.class, null);
      }
      return map;
    }
  }
}
