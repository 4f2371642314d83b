/*
 * Copies values from a parameter object into StickerLibraryEntrancePresenter fields by key. inject
 * checks each key with InjectHelper.contains before reading it, so a missing key leaves that field
 * untouched. Present keys holding null throw IllegalArgumentException, except for
 * mAutoShowStickerLibrary and mStickerGroupInfo, which are stored without a check. reset clears
 * all nine fields again, and allNames and allTypes build their sets lazily on first call.
 */
package com.velbeno.gifshow.v3.editor.sticker;

import com.velbeno.gifshow.adapter.AdvEditStickerAdapter;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.EditorViewListener;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerDetailInfo;
import com.velbeno.gifshow.v3.editor.sticker.model.StickerGroupInfo;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;


import io.reactivex.subjects.PublishSubject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class StickerLibraryEntrancePresenterInjector implements Injector<StickerLibraryEntrancePresenter> {

  /**
   * Built on the first allNames call and holding eight key names.
   */
  public Set<String> mInjectNames;

  /**
   * Stays an empty set, since typesInit adds nothing.
   */
  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("AUTO_SHOW_STICKER_LIBRARY");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("HIDE_STICKER_LIBRARY_EVENT");
    mInjectNames.add("VIDEO_EDIT_OPERATION_PACKAGE");
    mInjectNames.add("SELECT_STICKER_EVENT");
    mInjectNames.add("STICKER_LISTENERS");
    mInjectNames.add("SUB_TYPE");
    mInjectNames.add("EDITOR_VIEW_LISTENERS");
  }

  private void typesInit() {
    mInjectTypes = new HashSet<Class>();
  }

  @Override
  public final Set<String> allNames() {
    if (mInjectNames == null) {
      namesInit();
    }
    return mInjectNames;
  }

  @Override
  public final Set<Class> allTypes() {
    if (mInjectTypes == null) {
      typesInit();
    }
    return mInjectTypes;
  }

  @Override
  public final void inject(StickerLibraryEntrancePresenter $$host, Object $$params) {
    ValueProvider<Boolean> mAutoShowStickerLibrary;
    if (InjectHelper.contains($$params, "AUTO_SHOW_STICKER_LIBRARY")) {
      // Read with getAccessor typed as ValueProvider rather than with get, and stored with no null
      // check.
      mAutoShowStickerLibrary = InjectHelper.getAccessor($$params, "AUTO_SHOW_STICKER_LIBRARY", ValueProvider.class);
      $$host.mAutoShowStickerLibrary = mAutoShowStickerLibrary;
    }
    BaseEditorFragment mFragment;
    if (InjectHelper.contains($$params, "FRAGMENT")) {
      // The cast throws ClassCastException if the stored value is not a BaseEditorFragment.
      mFragment = (BaseEditorFragment) InjectHelper.get($$params, "FRAGMENT");
      if (mFragment == null) {
        throw new IllegalArgumentException("mFragment 不能为空");
      }
      $$host.mFragment = mFragment;
    }
    PublishSubject<Boolean> mHideStickerLibraryObservable;
    if (InjectHelper.contains($$params, "HIDE_STICKER_LIBRARY_EVENT")) {
      mHideStickerLibraryObservable = (PublishSubject<Boolean>) InjectHelper.get($$params, "HIDE_STICKER_LIBRARY_EVENT");
      if (mHideStickerLibraryObservable == null) {
        throw new IllegalArgumentException("mHideStickerLibraryObservable 不能为空");
      }
      $$host.mHideStickerLibraryObservable = mHideStickerLibraryObservable;
    }
    Integer mReportType;
    if (InjectHelper.contains($$params, "VIDEO_EDIT_OPERATION_PACKAGE")) {
      mReportType = (Integer) InjectHelper.get($$params, "VIDEO_EDIT_OPERATION_PACKAGE");
      // The null test must come before the assignment, because unboxing a null Integer into the
      // int field would throw NullPointerException.
      if (mReportType == null) {
        throw new IllegalArgumentException("mReportType 不能为空");
      }
      $$host.mReportType = mReportType;
    }
    PublishSubject<StickerDetailInfo> mSelectStickerPublisher;
    if (InjectHelper.contains($$params, "SELECT_STICKER_EVENT")) {
      mSelectStickerPublisher = (PublishSubject<StickerDetailInfo>) InjectHelper.get($$params, "SELECT_STICKER_EVENT");
      if (mSelectStickerPublisher == null) {
        throw new IllegalArgumentException("mSelectStickerPublisher 不能为空");
      }
      $$host.mSelectStickerPublisher = mSelectStickerPublisher;
    }
    List<StickerGroupInfo> mStickerGroupInfo;
    if (InjectHelper.contains($$params, "STICKER_GROUP_INFO")) {
      // Stored even when null, and the presenter passes it straight to each library fragment.
      mStickerGroupInfo = (List<StickerGroupInfo>) InjectHelper.get($$params, "STICKER_GROUP_INFO");
      $$host.mStickerGroupInfo = mStickerGroupInfo;
    }
    Set<AdvEditStickerAdapter.StickerListener> mStickerListeners;
    if (InjectHelper.contains($$params, "STICKER_LISTENERS")) {
      mStickerListeners = (Set<AdvEditStickerAdapter.StickerListener>) InjectHelper.get($$params, "STICKER_LISTENERS");
      if (mStickerListeners == null) {
        throw new IllegalArgumentException("mStickerListeners 不能为空");
      }
      $$host.mStickerListeners = mStickerListeners;
    }
    String mSubType;
    if (InjectHelper.contains($$params, "SUB_TYPE")) {
      mSubType = (String) InjectHelper.get($$params, "SUB_TYPE");
      if (mSubType == null) {
        throw new IllegalArgumentException("mSubType 不能为空");
      }
      $$host.mSubType = mSubType;
    }
    Set<EditorViewListener> mViewListeners;
    if (InjectHelper.contains($$params, "EDITOR_VIEW_LISTENERS")) {
      mViewListeners = (Set<EditorViewListener>) InjectHelper.get($$params, "EDITOR_VIEW_LISTENERS");
      if (mViewListeners == null) {
        throw new IllegalArgumentException("mViewListeners 不能为空");
      }
      $$host.mViewListeners = mViewListeners;
    }
  }

  @Override
  public final void reset(StickerLibraryEntrancePresenter $$host) {
    $$host.mAutoShowStickerLibrary = null;
    $$host.mFragment = null;
    $$host.mHideStickerLibraryObservable = null;
    $$host.mReportType = 0;
    $$host.mSelectStickerPublisher = null;
    $$host.mStickerGroupInfo = null;
    $$host.mStickerListeners = null;
    $$host.mSubType = null;
    $$host.mViewListeners = null;
  }
}
