/*
 * Hosts the picture crop editor, building its state, presenter, view model and view holders in
 * onViewCreated and then attaching them. A CropEditorState instance holds the shared values, such
 * as the title, the mode and the decoration player, and is what the presenter is bound to.
 * attachPresenter and detachPresenter run their steps in mirrored order. Each emission on the
 * state's save subject applies the current mode to the view model again.
 */
package com.braderia.gifshow.v3.editor.crop;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.decoration.widget.DecorationPlayer;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.performance.PostPerformanceStatics;
import com.velbeno.gifshow.v3.editor.BaseEditorFragment;
import com.velbeno.gifshow.v3.editor.DecorationInterface;
import com.velbeno.gifshow.v3.editor.EditorDelegate;
import com.velbeno.gifshow.v3.editor.EditorHelperContract;
import com.velbeno.gifshow.v3.editor.decoration.DecorationPhotosPlayer;
import com.velbeno.gifshow.v3.editor.decoration.presenter.PhotosDecorationTimelinePresenter;
import com.velbeno.gifshow.v3.previewer.player.viewmodel.EditPicturesViewModel;
import com.velbeno.gifshow.widget.adv.TimelineRangeViewHandlerListener;

import app.feature.edit.v3.editor.crop.AppInfo;
import app.editor.crop.CropDecoration;
import app.editor.crop.CropEditorViewModelFactory;
import app.editor.crop.action.CropPreviewViewBinder;
import app.editor.crop.action.CropViewHolder;
import app.editor.crop2.CropEditorViewModel;
import app.resources.strings.inject.core.BindingCallback;
import app.ui.base.RootViewHolder;

import io.reactivex.internal.functions.Functions;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class CropEditorFragment extends BaseEditorFragment
        implements BindingCallback {

    /**
     * Bound to the presenter as its model, and it also answers tag lookups made through
     * BindingCallback.
     */
    public class CropEditorState implements BindingCallback {

        public CropEditorFragment fragment;
        public EditorHelperContract editorHelper;
        public DecorationPlayer decorationPlayer;
        public TimelineRangeViewHandlerListener rangeListener;
        /**
         * Built with this state instance, so the decoration shares the same fields.
         */
        public DecorationInterface decorationInterface = new CropDecoration(this);

        public String title;
        public PublishSubject<Integer> saveSubject;
        /**
         * Applied to the view model at the end of attachPresenter and on every save emission.
         */
        public int mode = 0;
        public int editorType = 21;
        public String editorTag = "cropEditor";

        @Override
        public Object getObjectByTag(String tag) {
            // A null tag throws here; "provider" gets a new AppInfo on every call.
            if (tag.equals("provider")) {
                return new AppInfo();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> map = new HashMap<>();
            if (tag.equals("provider")) {
                map.put(CropEditorFragment.CropEditorState.class, new AppInfo());
            } else {
                // Any other tag still gets the key, mapped to null.
                map.put(CropEditorFragment.CropEditorState.class, null);
            }
            return map;
        }
    }

    public CropEditorState state = new CropEditorState();

    public PresenterV2 presenter;
    public CropEditorViewModel viewModel;
    public ArrayList<RootViewHolder> lifecycleListeners = new ArrayList<>();

    /**
     * Needs presenter and viewModel to be set, which onViewCreated does before calling it. The
     * mode is applied only after the view model and every holder are attached.
     */
    @Override
    public void attachPresenter() {
        presenter.bind(this.state, getBaseCallerContext());

        getViewListeners().add(viewModel);
        viewModel.onAttach();

        for (RootViewHolder u : lifecycleListeners) {
            u.onAttach();
        }

        viewModel.applyMode(state.mode);
    }

    @Override
    public void detachPresenter() {
        // Holders are detached first, the reverse of attach, before the presenter is unbound and
        // the view model removed.
        for (RootViewHolder u : lifecycleListeners) {
            u.onDetach();
        }

        presenter.unbind();
        getViewListeners().remove(viewModel);
        viewModel.onDetach();
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        Map<Class, Object> map = super.getObjectsByTag(tag);
        // Adds this class as a key with a null value to whatever the base class returns.
        map.put(CropEditorFragment.class, null);
        return map;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Kept in mViewRoot because onViewCreated creates the presenter on this root.
        mViewRoot = inflater.inflate(R.layout.fragment_editor_photo_crop, container, false);
        return mViewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (presenter != null) {
            presenter.destroy();
            // Cleared so a later destroy skips it, while onViewCreated builds a new one.
            presenter = null;
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        state.fragment = this;
        state.title = getResources().getString(R.string.edit_picture_crop);
        // A new subject is made for each created view; subscription errors go to the shared error
        // consumer.
        state.saveSubject = PublishSubject.create();
        state.saveSubject.subscribe(n -> {
            if (viewModel != null) {
                viewModel.applyMode(state.mode);
            }
        }, Functions.ERROR_CONSUMER);

        // player and timeline
        if (state.editorHelper != null && state.editorHelper.getTimelineSavedData() != null) {

            EditPicturesViewModel model =
                    state.editorHelper.getEditPicturesViewModel();

            state.decorationPlayer = new DecorationPhotosPlayer(model,
                    state.editorHelper.getTimelineSavedData().getFinalAssetSizeList());
        }

        presenter = new PresenterV2();
        presenter.add(new PhotosDecorationTimelinePresenter());
        presenter.create(mViewRoot);

        // Scoped to this fragment, so the same view model is returned each time while the fragment
        // lives.
        viewModel = ViewModelProviders.of(this, new CropEditorViewModelFactory(this))
                .get(CropEditorViewModel.class);

        // custom lifecycle-view binder
        lifecycleListeners.clear();
        lifecycleListeners.add(new CropViewHolder(this, view, viewModel));
        lifecycleListeners.add(
                new CropPreviewViewBinder(this, view, mEditorDelegate, viewModel, (LinkedHashSet) getViewListeners()));

        attachPresenter();
    }

    /**
     * Static accessors that hand out the fragment's state and editor delegate.
     */
    public static CropEditorState getState(CropEditorFragment fragment) {
        return fragment.state;
    }

    public static EditorDelegate getEditorDelegate2(CropEditorFragment fragment) {
        return fragment.mEditorDelegate;
    }

    public static EditorDelegate getEditorDelegateForUi(CropEditorFragment fragment) {
        return fragment.mEditorDelegate;
    }

    /**
     * Must be called before onViewCreated for the decoration player to be built.
     */
    public void setEditorHelperContact(@NonNull EditorHelperContract editorHelperContrat) {
        state.editorHelper = editorHelperContrat;
    }

    @Override
    public Object getObjectByTag(String tag) {
        // Returns null for every tag, unlike the state's own lookup.
        return null;
    }

    @Override
    public void setStartEditTime(long startEditTime) {
        super.setStartEditTime(startEditTime);
        // Timing of the crop panel opening starts only after the base class stores the start time.
        PostPerformanceStatics.getInstance().start("EDIT_OPEN_PICTURE_CROP_PANEL_ACTION");
    }
}
