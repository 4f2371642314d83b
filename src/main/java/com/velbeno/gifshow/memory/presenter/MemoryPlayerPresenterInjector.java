/*
 * Copies named values from an injection context into the @Inject fields of MemoryPlayerPresenter,
 * and nulls them again on reset. allNames lists the five names it handles, and allTypes is an
 * empty set, so nothing is matched by type. inject assigns a field only when the context contains
 * that name; fields for absent names keep their current value.
 */
package com.velbeno.gifshow.memory.presenter;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.subjects.PublishSubject;

import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashSet;
import java.util.Set;

public final class MemoryPlayerPresenterInjector implements Injector<MemoryPlayerPresenter> {
   public Set<String> mInjectNames;
   public Set<Class> mInjectTypes;

   /**
    * Built lazily on the first allNames call; the same set instance is returned on every later
    * call.
    */
   private void namesInit() {
      this.mInjectNames = new HashSet();
      this.mInjectNames.add("DOWNLOAD_COMPLETE_PUBLISHER");
      this.mInjectNames.add("MEMORY_FRAGMENT");
      this.mInjectNames.add("SAVED_SEEK_TIME");
      this.mInjectNames.add("TEMP_VIDEO_EDITOR_PROJECT");
      this.mInjectNames.add("MEMORY_VIDEO_EDITOR_PROJECT");
   }

   private void typesInit() {
      this.mInjectTypes = new HashSet();
   }

   @Override
   public final Set<String> allNames() {
      if (this.mInjectNames == null) {
         this.namesInit();
      }

      return this.mInjectNames;
   }

   @Override
   public final Set<Class> allTypes() {
      if (this.mInjectTypes == null) {
         this.typesInit();
      }

      return this.mInjectTypes;
   }

   /**
    * The publisher and the fragment are required: if the context holds the name but the value is
    * null, IllegalArgumentException is thrown, and fields assigned earlier in this call stay set.
    * The three ValueProvider entries are fetched with a type and assigned without a null check.
    */
   @Override
   public final void inject(MemoryPlayerPresenter presenter, Object object) {
      if (InjectHelper.contains(object, "DOWNLOAD_COMPLETE_PUBLISHER")) {
         PublishSubject publisher = (PublishSubject)InjectHelper.get(object, "DOWNLOAD_COMPLETE_PUBLISHER");
         if (publisher == null) {
            throw new IllegalArgumentException("mDownloadCompletePublisher 不能为空");
         }

         presenter.mDownloadCompletePublisher = publisher;
      }

      if (InjectHelper.contains(object, "MEMORY_FRAGMENT")) {
         BaseFragment fragment = (BaseFragment)InjectHelper.get(object, "MEMORY_FRAGMENT");
         if (fragment == null) {
            throw new IllegalArgumentException("mFragment 不能为空");
         }

         presenter.mFragment = fragment;
      }

      if (InjectHelper.contains(object, "SAVED_SEEK_TIME")) {
         presenter.mSavedSeekTime = (ValueProvider)InjectHelper.get(object, "SAVED_SEEK_TIME", ValueProvider.class);
      }

      if (InjectHelper.contains(object, "TEMP_VIDEO_EDITOR_PROJECT")) {
         presenter.mTempVideoEditorProject = (ValueProvider)InjectHelper.get(object, "TEMP_VIDEO_EDITOR_PROJECT", ValueProvider.class);
      }

      if (InjectHelper.contains(object, "MEMORY_VIDEO_EDITOR_PROJECT")) {
         presenter.mVideoEditorProject = (ValueProvider)InjectHelper.get(object, "MEMORY_VIDEO_EDITOR_PROJECT", ValueProvider.class);
      }

   }

   /**
    * Nulls all five injected fields, including any that inject left untouched.
    */
   @Override
   public final void reset(MemoryPlayerPresenter presenter) {
      presenter.mDownloadCompletePublisher = null;
      presenter.mFragment = null;
      presenter.mSavedSeekTime = null;
      presenter.mTempVideoEditorProject = null;
      presenter.mVideoEditorProject = null;
   }
}
