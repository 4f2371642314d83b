package com.velbeno.gifshow.memory.presenter;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import io.reactivex.subjects.PublishSubject;

import lib.mvp.inject.core.api.Injections;
import lib.mvp.inject.core.api.Injector;
import lib.mvp.inject.core.api.InjectRef;

import java.util.HashSet;
import java.util.Set;

public final class MemoryPlayerPresenterInjector implements Injector<MemoryPlayerPresenter> {
   public Set<String> mInjectNames;
   public Set<Class> mInjectTypes;

   /**
    * Built lazily on the first allNames call.
    */
   private void namesInit() {
      this.mInjectNames = new HashSet();
      this.mInjectNames.add("DOWNLOAD_COMPLETE_PUBLISHER");
      this.mInjectNames.add("MEMORY_FRAGMENT");
      this.mInjectNames.add("SAVED_SEEK_TIME");
      this.mInjectNames.add("TEMP_VIDEO_EDITOR_PROJECT");
      this.mInjectNames.add("MEMORY_VIDEO_EDITOR_PROJECT");
   }

   /**
    * Always empty: this presenter takes no type-keyed injections.
    */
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

   @Override
   public final void inject(MemoryPlayerPresenter presenter, Object object) {
      // A key that is absent leaves its field unchanged. The publisher and the fragment throw
      // IllegalArgumentException when their key is present but null.
      if (Injections.contains(object, "DOWNLOAD_COMPLETE_PUBLISHER")) {
         PublishSubject publisher = (PublishSubject)Injections.get(object, "DOWNLOAD_COMPLETE_PUBLISHER");
         if (publisher == null) {
            throw new IllegalArgumentException("mDownloadCompletePublisher 不能为空");
         }

         presenter.mDownloadCompletePublisher = publisher;
      }

      if (Injections.contains(object, "MEMORY_FRAGMENT")) {
         BaseFragment fragment = (BaseFragment)Injections.get(object, "MEMORY_FRAGMENT");
         if (fragment == null) {
            throw new IllegalArgumentException("mFragment 不能为空");
         }

         presenter.mFragment = fragment;
      }

      if (Injections.contains(object, "SAVED_SEEK_TIME")) {
         // InjectRef fields are assigned without a null check.
         presenter.mSavedSeekTime = (InjectRef)Injections.get(object, "SAVED_SEEK_TIME", InjectRef.class);
      }

      if (Injections.contains(object, "TEMP_VIDEO_EDITOR_PROJECT")) {
         presenter.mTempVideoEditorProject = (InjectRef)Injections.get(object, "TEMP_VIDEO_EDITOR_PROJECT", InjectRef.class);
      }

      if (Injections.contains(object, "MEMORY_VIDEO_EDITOR_PROJECT")) {
         presenter.mVideoEditorProject = (InjectRef)Injections.get(object, "MEMORY_VIDEO_EDITOR_PROJECT", InjectRef.class);
      }

   }

   /**
    * Nulls all five injected fields. The presenter has to be injected again before its next bind.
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
