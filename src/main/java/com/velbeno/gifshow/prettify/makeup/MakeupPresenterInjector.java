/*
 * Copies dependencies by name from a source object into a MakeupPresenter, and clears them again.
 * allNames lazily builds a set of four names and allTypes an empty set. inject checks each key
 * with InjectHelper.hasValue before reading it, and reset nulls all five fields that inject can
 * set.
 */
package com.velbeno.gifshow.prettify.makeup;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;

import java.util.HashSet;
import java.util.Set;

public final class MakeupPresenterInjector implements Injector<MakeupPresenter> {
  /**
   * Built on the first call to allNames; it lists four names and leaves out PRETTIFY_FRAGMENT,
   * which inject still reads.
   */
  public Set<String> mInjectNames;
  public Set<Class> mInjectTypes;

  private void namesInit() {
    mInjectNames = new HashSet<String>();
    mInjectNames.add("HIDDEN_CHANGED");
    mInjectNames.add("FRAGMENT");
    mInjectNames.add("MAKEUP_OPTION");
    mInjectNames.add("MAKEUP_RESET_UI");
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
  @SuppressWarnings("unchecked")
  public final void inject(MakeupPresenter target, Object source) {
    // Each key is injected only when the source has it. A present key with a null value throws
    // IllegalArgumentException, and fields set earlier in the same call stay assigned.
    if (InjectHelper.hasValue(source, "HIDDEN_CHANGED")) {
      io.reactivex.subjects.PublishSubject mHiddenChangedPublisher = (io.reactivex.subjects.PublishSubject) InjectHelper.getValue(source, "HIDDEN_CHANGED");
      if(mHiddenChangedPublisher == null) {
        throw new IllegalArgumentException("mHiddenChangedPublisher 不能为空");
      }
      target.mHiddenChangedPublisher = mHiddenChangedPublisher;
    }
    if (InjectHelper.hasValue(source, "FRAGMENT")) {
      com.velbeno.gifshow.prettify.makeup.MakeupFragment mMakeupFragment = (com.velbeno.gifshow.prettify.makeup.MakeupFragment) InjectHelper.getValue(source, "FRAGMENT");
      if(mMakeupFragment == null) {
        throw new IllegalArgumentException("mMakeupFragment 不能为空");
      }
      target.mMakeupFragment = mMakeupFragment;
    }
    if (InjectHelper.hasValue(source, "MAKEUP_OPTION")) {
      com.velbeno.gifshow.prettify.base.options.MakeupOption mMakeupOption = (com.velbeno.gifshow.prettify.base.options.MakeupOption) InjectHelper.getValue(source, "MAKEUP_OPTION");
      if(mMakeupOption == null) {
        throw new IllegalArgumentException("mMakeupOption 不能为空");
      }
      target.mMakeupOption = mMakeupOption;
    }
    // Unlike the other keys, a null value here is assigned without a check.
    if (InjectHelper.hasValue(source, "PRETTIFY_FRAGMENT")) {
      com.velbeno.gifshow.recycler.fragment.BaseFragment mPrettifyFragment = (com.velbeno.gifshow.recycler.fragment.BaseFragment) InjectHelper.getValue(source, "PRETTIFY_FRAGMENT");
      target.mPrettifyFragment = mPrettifyFragment;
    }
    if (InjectHelper.hasValue(source, "MAKEUP_RESET_UI")) {
      io.reactivex.subjects.PublishSubject mResetUiPublisher = (io.reactivex.subjects.PublishSubject) InjectHelper.getValue(source, "MAKEUP_RESET_UI");
      if(mResetUiPublisher == null) {
        throw new IllegalArgumentException("mResetUiPublisher 不能为空");
      }
      target.mResetUiPublisher = mResetUiPublisher;
    }
  }

  @Override
  public final void reset(MakeupPresenter target) {
    // Clears every field that inject can set, whether or not it was injected.
    target.mHiddenChangedPublisher = null;
    target.mMakeupFragment = null;
    target.mMakeupOption = null;
    target.mPrettifyFragment = null;
    target.mResetUiPublisher = null;
  }
}
