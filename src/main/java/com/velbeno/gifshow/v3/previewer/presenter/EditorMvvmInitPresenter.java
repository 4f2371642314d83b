/*
 * Creates the cover-text and text-element view models and publishes them through injected
 * ValueProviders. onBind first gets a FontViewModel scoped to the fragment's activity. It then
 * builds both text models scoped to mCurrentFragment through TextElementViewModelFactory, each
 * with its own LayerIndexProvider. Cover layers count with a local counter. Ordinary text layers
 * read and advance mEditableActionLayerCount in the editor context's timeline saved data. All five
 * injected fields must be set before onBind runs.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.decoration.vm.CoverTextElementViewModel;
import com.velbeno.gifshow.v3.editor.decoration.vm.LayerIndexProvider;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModelFactory;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;

import app.resources.strings.inject.core.BindingCallback;
import app.resources.strings.inject.core.ValueProvider;

import java.util.HashMap;
import java.util.Map;

public class EditorMvvmInitPresenter extends PresenterV2 implements BindingCallback {

    public ValueProvider<CoverTextElementViewModel> mCoverTextViewModel;
    public Fragment mCurrentFragment;
    public EditorContext mEditorContext;
    public ValueProvider<TextElementViewModel> mTextViewModel;
    public WorkspaceDraft mWorkspaceDraft;

    @Override
    public Object getObjectByTag(String tag) {
        if (tag.equals("injector")) {
            return new EditorMvvmInitPresenterInjector();
        }
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // A new map is built here instead of extending the parent's result. The "injector" tag
        // gets an injector instance; other tags get null.
        Map<Class, Object> objectMap = new HashMap<>();
        if (tag.equals("injector")) {
            objectMap.put(EditorMvvmInitPresenter.class, new EditorMvvmInitPresenterInjector());
        } else {
            objectMap.put(EditorMvvmInitPresenter.class, null);
        }
        return objectMap;
    }

    @Override
    public void onBind() {
        super.onBind();

        // Activity scope lets fragments of the same activity share a single FontViewModel
        // instance.
        FontViewModel fontViewModel = ViewModelProviders.of(mCurrentFragment.getActivity()).get(FontViewModel.class);

        // ViewModelProviders returns an existing model if the fragment already holds one. In that
        // case the new factory and layer provider are not used.
        mCoverTextViewModel.set(ViewModelProviders.of(mCurrentFragment, new TextElementViewModelFactory(
                mWorkspaceDraft, new LayerIndexProvider() {

            // Cover layer indices start at 0 and live only in this provider instance.
            public int mCoverLayerIndex = 0;

            @Override
            public int currentLayerIndex() {
                return mCoverLayerIndex;
            }

            @Override
            public int increaseLayerIndex() {
                // Post-increment returns the index before it grows: the first call returns 0 and
                // leaves the counter at 1.
                return mCoverLayerIndex++;
            }
        }, fontViewModel)).get(CoverTextElementViewModel.class));

        mTextViewModel.set(ViewModelProviders.of(mCurrentFragment, new TextElementViewModelFactory(
                mWorkspaceDraft, new LayerIndexProvider() {

            @Override
            public int currentLayerIndex() {
                return mEditorContext.getTimelineSavedData().mEditableActionLayerCount;
            }

            @Override
            public int increaseLayerIndex() {
                // Pre-increment returns the new count, unlike the cover provider: a count of 2
                // becomes 3, and 3 is returned.
                return ++mEditorContext.getTimelineSavedData().mEditableActionLayerCount;
            }
        }, fontViewModel)).get(TextElementViewModel.class));
    }
}
