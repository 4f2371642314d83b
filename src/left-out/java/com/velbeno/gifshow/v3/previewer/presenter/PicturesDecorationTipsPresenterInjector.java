/*
 * Copies named values from an injection source into the fields of a
 * PicturesDecorationTipsPresenter, and clears them again. inject checks each of eight keys on its
 * own, so a source may carry any subset of them. A key that is present with a null value stops
 * injection with an IllegalArgumentException, except EDITOR_MANAGER and TASK_ID, which are fetched
 * by ValueProvider type with no null check. reset nulls the same eight fields. allNames and
 * allTypes report the keys and types this injector handles, and each set is built lazily on first
 * request.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import app.resources.strings.inject.core.Injector;
import app.resources.strings.inject.core.InjectHelper;
import app.resources.strings.inject.core.ValueProvider;
import app.res.util.listener.ListenerRegistry;

import io.reactivex.Observable;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PicturesDecorationTipsPresenterInjector implements Injector<PicturesDecorationTipsPresenter> {
	/**
	 * Builds the key set that allNames reports; it lists exactly the eight keys that inject looks
	 * for.
	 */
	private void namesInit() {
		mInjectNames = new HashSet<>();
		mInjectNames.add("EDITOR_ITEM_CLICKED_EVENT");
		mInjectNames.add("EDITOR_ITEM_LISTENERS");
		mInjectNames.add("EDITOR_MANAGER");
		mInjectNames.add("LISTENERS_MAP");
		mInjectNames.add("MUSIC");
		mInjectNames.add("TASK_ID");
		mInjectNames.add("THEME");
		mInjectNames.add("WORKSPACE");
	}

	/**
	 * Nothing is injected by type, so allTypes yields an empty set.
	 */
	private void typesInit() {
		mInjectTypes = new HashSet<>();
	}
	 @Override
	 public final void inject(PicturesDecorationTipsPresenter object_, Object extra) {
		 // Keys are tested one at a time; an absent key leaves the presenter's current field value
		 // as it was rather than clearing it.
		 if (InjectHelper.contains(extra, "EDITOR_ITEM_CLICKED_EVENT")) {
			Observable mEditorItemClickedObservable_ = InjectHelper.get(extra, "EDITOR_ITEM_CLICKED_EVENT");
			// A key that is present but holds null is an error; fields assigned earlier in this
			// method stay assigned when the exception is thrown.
			if (mEditorItemClickedObservable_ == null) {
				throw new IllegalArgumentException("mEditorItemClickedObservable 不能为空");
			}
			object_.mEditorItemClickedObservable = mEditorItemClickedObservable_;
		}
		if (InjectHelper.contains(extra, "EDITOR_ITEM_LISTENERS")) {
			ListenerRegistry mEditorItemListeners_ = InjectHelper.get(extra, "EDITOR_ITEM_LISTENERS");
			if (mEditorItemListeners_ == null) {
				throw new IllegalArgumentException("mEditorItemListeners 不能为空");
			}
			object_.mEditorItemListeners = mEditorItemListeners_;
		}
		// This value is fetched by the ValueProvider class and assigned without a null check,
		// unlike the keyed values above it; TASK_ID below is handled the same way.
		if (InjectHelper.contains(extra, "EDITOR_MANAGER")) {
			object_.mEditorManager = InjectHelper.get(extra, "EDITOR_MANAGER", ValueProvider.class);
		}
		if (InjectHelper.contains(extra, "LISTENERS_MAP")) {
			Map mListenersMap_ = 
				InjectHelper.get(extra, "LISTENERS_MAP");
			if (mListenersMap_ == null) {
				throw new IllegalArgumentException("mListenersMap 不能为空");
			}
			object_.mListenersMap = mListenersMap_;
		}
		if (InjectHelper.contains(extra, "MUSIC")) {
			com.velbeno.gifshow.edit.draft.model.music.MusicDraft mMusicDraft_ = 
				InjectHelper.get(extra, "MUSIC");
			if (mMusicDraft_ == null) {
				throw new IllegalArgumentException("mMusicDraft 不能为空");
			}
			object_.mMusicDraft = mMusicDraft_;
		}
		if (InjectHelper.contains(extra, "TASK_ID")) {
			object_.mTaskId = InjectHelper.get(extra, "TASK_ID", ValueProvider.class);
		}
		if (InjectHelper.contains(extra, "THEME")) {
			com.velbeno.gifshow.edit.draft.model.theme.ThemeDraft mThemeDraft_ = 
				InjectHelper.get(extra, "THEME");
			if (mThemeDraft_ == null) {
				throw new IllegalArgumentException("mThemeDraft 不能为空");
			}
			object_.mThemeDraft = mThemeDraft_;
		}
		if (InjectHelper.contains(extra, "WORKSPACE")) {
			com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft mWorkspaceDraft_ = 
				InjectHelper.get(extra, "WORKSPACE");
			if (mWorkspaceDraft_ == null) {
				throw new IllegalArgumentException("mWorkspaceDraft 不能为空");
			}
			object_.mWorkspaceDraft = mWorkspaceDraft_;
		}
	 }

	 @Override
	 public final void reset(PicturesDecorationTipsPresenter object_) {
		 // Clears all eight injected fields, so after reset the presenter holds no reference from
		 // the last injection.
		 object_.mEditorItemClickedObservable = null;
		object_.mEditorItemListeners = null;
		object_.mEditorManager = null;
		object_.mListenersMap = null;
		object_.mMusicDraft = null;
		object_.mTaskId = null;
		object_.mThemeDraft = null;
		object_.mWorkspaceDraft = null;
	 }

	 public Set<String> mInjectNames;
	 @Override
	 public final Set<String> allNames() {
		 // Built on first request only; because the field is public, a set assigned from outside
		 // is returned as it is.
		 if (mInjectNames == null) {
			 namesInit();
		 }
		 return mInjectNames;
	}

	 public Set<Class> mInjectTypes;
	 @Override
	 public final Set<Class> allTypes() {
		 if (mInjectTypes == null) {
			 typesInit();
		 }
		 return mInjectTypes;
	}
}
