/*
 * Refreshes saved editor data and rescales decorations after a picture is cropped. On bind it adds
 * its CropActionListener to the registry stored under CropActionListener.class in mListenersMap,
 * and removes it on unbind. When cropped fires, it gets the pictures view model scoped to the
 * injected fragment and updates the timeline data. Then, for each asset index, it rescales the
 * decorations whose start time equals that index to the new proportion. The cover and per-image
 * crop callbacks do nothing.
 */
package com.velbeno.gifshow.v3.previewer.presenter;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.edit.draft.model.workspace.WorkspaceDraft;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.v3.editor.EditorContext;
import com.velbeno.gifshow.v3.editor.crop.CropActionListener;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationBaseDrawer;
import com.velbeno.gifshow.v3.editor.decoration.EditDecorationContainerView;
import com.velbeno.gifshow.v3.editor.decoration.model.EditBaseDrawerData;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.utility.ViewBindUtils;

import app.resources.strings.inject.core.BindingCallback;
import app.res.util.listener.ListenerRegistry;

import java.util.HashMap;
import java.util.Map;

public class PictureCroppedPresenter extends PresenterV2 implements BindingCallback {
    public WorkspaceDraft mWorkspaceDraft;
    public EditorContext mEditorContext;
    public BaseFragment mPhotosEditPreviewV3Fragment;
    public EditDecorationContainerView<EditBaseDrawerData, EditDecorationBaseDrawer<? extends
            EditBaseDrawerData>> mStickerTextContainerView;
    /**
     * Keyed by listener interface; bind and unbind use only the CropActionListener.class entry.
     */
    public Map<Class, ListenerRegistry> mListenersMap = new HashMap<>();

    @Override
    public void doBindView(View rootView) {
        super.doBindView(rootView);
        mStickerTextContainerView = (EditDecorationContainerView) ViewBindUtils.bindWidget(rootView, R.id.decoration_editor_view);
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String id) {
        HashMap<Class, Object> hashMap = new HashMap();
        if (id.equals("injector")) {
            hashMap.put(PictureCroppedPresenter.class, new PictureCroppedPresenterInjector());
        } else {
            hashMap.put(PictureCroppedPresenter.class, null);
        }
        return hashMap;
    }

    @Override
    public Object getObjectByTag(String id) {
        return id.equals("injector") ? new PictureCroppedPresenterInjector() : null;
    }

    @Override
    public void onBind() {
        super.onBind();
        ListenerRegistry.addListenerFromMap(mCropActionListener, mListenersMap, CropActionListener.class);
    }

    @Override
    public void onUnbind() {
        super.onUnbind();
        ListenerRegistry.removeListenerFromMap(mCropActionListener, mListenersMap, CropActionListener.class);
    }

    public CropActionListener mCropActionListener = new CropActionListener() {
        @Override
        public void cropped() {
            // ViewModelProviders.of scopes the model to the fragment, so this is the same instance
            // the fragment's other users see.
            EditPicturesViewModel editPicturesViewModel = ViewModelProviders.of(mPhotosEditPreviewV3Fragment).get(EditPicturesViewModel.class);
            // Has to run before the loop, which reads the asset size list and proportions this
            // call updates.
            mEditorContext.getTimelineSavedData()
                    .updatePicturesEditorInfo(editPicturesViewModel, getActivity(), mWorkspaceDraft.getType());
            // Rescale the decorations of each picture to its new cropped proportion
            for (int i = 0; i < mEditorContext.getTimelineSavedData().getFinalAssetSizeList().size(); i++) {
                // The lambda needs an effectively final copy of the loop counter.
                final int assetIndex = i;
                mStickerTextContainerView.changeAllElementAssetTransformedScale(drawerData -> drawerData.getStartTime() == assetIndex,
                        mEditorContext.getTimelineSavedData().computeEditorProportion(i));
            }
        }

        @Override
        public void coverIsCropped() {

        }

        @Override
        public void imageCropped(int index, String location) {

        }
    };
}
