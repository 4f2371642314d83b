/*
 * Listens for picture reorder events in the editor preview. On save, it pushes the
 * EditPicturesViewModel state into the timeline saved data and drops the existing stickers and
 * texts. Its context, listener map, fragment, workspace and text view-model provider arrive
 * through PictureReorderPresenterInjector, and doBindView finds the decoration container. onBind
 * registers the listener in the map under PictureReorderListener.class and onUnbind removes it, so
 * events only reach it between those two calls.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.editor.decoration.vm.TextElementViewModel;
import com.velbeno.gifshow.v3.editor.reorder.PictureReorderListener;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.ValueProvider;
import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;
import app.editor.widget.reorder.listener.support.PictureReorderListenerDefaults;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings({"unchecked"})
public class PictureReorderPresenter extends PresenterV2 implements BindingCallback {
	public EditDecorationContainerView<EditBaseDrawerData, EditDecorationBaseDrawer<? extends EditBaseDrawerData>> mStickerTextContainerView;

	public EditorContext mEditorContext;

	// Starts as an empty map owned by this instance. The injector replaces it when the caller
	// supplies LISTENERS_MAP, so onBind registers into the caller's map only if injection ran
	// first.
	public Map<Class, ListenerRegistry> mListenersMap = new HashMap();

	public BaseFragment mPhotosEditPreviewV3Fragment;

	public WorkspaceDraft mWorkspaceDraft;

	public ValueProvider<TextElementViewModel> mTextViewModel;

	public PictureReorderListener mPictureReorderListener = new PictureReorderListener() {
        @Override
		public void onSave() {
	        // Relies on both injection and doBindView having run, because it reads the fragment,
	        // context, workspace, text provider and container view, and this class sets none of
	        // them otherwise. The view model is scoped to the fragment, so every lookup with that
	        // fragment returns the same instance.
	        EditPicturesViewModel editPicturesViewModel = ViewModelProviders.of(mPhotosEditPreviewV3Fragment).get(EditPicturesViewModel.class);
            mEditorContext.getTimelineSavedData().updatePicturesEditorInfo(editPicturesViewModel, PictureReorderPresenter.this.getActivity(), mWorkspaceDraft.getType());

            // After the update, the sticker and text ranges are cleared and the on-screen
            // decorations are removed without firing their listeners. The text view model is then
            // flagged to reload all of its elements.
            mEditorContext.getTimelineSavedData().mStickerRangeDataList.clear();
            mEditorContext.getTimelineSavedData().mTextRangeDataList.clear();
            mStickerTextContainerView.removeAllWithoutListener();

            mTextViewModel.get().setForceReloadAll(true);
		}

		@Override
		public void onAddAssetSegmentList(int index, int count, ArrayList<Integer> segments) {
			// The remaining callbacks forward to PictureReorderListenerDefaults, passing this
			// listener, so only onSave has behaviour of its own here.
			PictureReorderListenerDefaults.onAddAssetSegmentList(this, index, count, segments);
		}

		@Override
		public void onAttach() {
			PictureReorderListenerDefaults.onAttach(this);
		}

		@Override
		public void onDeleteAssetSegmentList(int index, int count, String segment) {
			PictureReorderListenerDefaults.onDeleteAssetSegmentList(this, index, count, segment);
		}

		@Override
		public void onDiscard() {
			PictureReorderListenerDefaults.onDiscard(this);
		}

		@Override
		public void onMoveAssetSegment(int fromIndex, int toIndex) {
			PictureReorderListenerDefaults.onMoveAssetSegment(this, fromIndex, toIndex);
		}
	};
	@Override
	public void doBindView(View root) {
		super.doBindView(root);
		mStickerTextContainerView = ViewBindUtils.bindWidget(root, R.id.decoration_editor_view);
	}
	@Override
	public Object getObjectByTag(String tag) {
		// Tag must be non-null, since equals is called on it. Any tag other than "injector" yields
		// null, and each matching call creates a fresh injector.
		if (tag.equals("injector")) {
			return new PictureReorderPresenterInjector();
		}
		return null;
	}
	@Override
	public Map<Class, Object> getObjectsByTag(String tag) {
		// Always returns a one-entry map keyed by this class; for any tag other than "injector"
		// the value is null.
		Map<Class, Object> objectMap = new HashMap<>();
		if (tag.equals("injector")) {
			objectMap.put(PictureReorderPresenter.class, new PictureReorderPresenterInjector());
		} else {
			objectMap.put(PictureReorderPresenter.class, null);
		}
		return objectMap;
	}
	@Override
	public void onBind() {
		super.onBind();
		ListenerRegistry.addListenerFromMap(mPictureReorderListener, mListenersMap, PictureReorderListener.class);
	}
	@Override
	public void onUnbind() {
		super.onUnbind();
		ListenerRegistry.removeListenerFromMap(mPictureReorderListener, mListenersMap, PictureReorderListener.class);
	}
}
