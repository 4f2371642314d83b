/*
 * Hosts the video cover editor page. It reuses or preloads the root view, builds a
 * VideoCoverEditorPresenter and two view binders on it, and binds them against three caller
 * contexts. onCreate must run first, because it creates mProportionViewModel, which onCreateView
 * passes to the crop preview binder and attachPresenter updates with the editor's timeline data.
 * The nested VideoCoverCallerContext carries this page's values and returns an accessor for the
 * "provider" tag. attachPresenter and detachPresenter bind and unbind the presenter together with
 * each binder's attach and detach.
 */
package com.velbeno.gifshow.v3.editor.cover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.ax2c.PreLoader;
import com.kuaishou.edit.draft.Workspace;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.cover.proportion.VideoCoverCropPreviewViewBinder;
import com.velbeno.gifshow.v3.editor.cover.proportion.VideoCoverProportionViewBinder;
import com.velbeno.gifshow.v3.editor.cover.proportion.VideoCoverProportionViewModel;
import com.velbeno.gifshow.v3.editor.cover.proportion.VideoCoverProportionViewModelFactory;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.widget.EditCoverSeekBar;
import com.velbeno.gifshow.widget.adv.model.TimelineSavedData;

import app.resources.strings.inject.core.BindingCallback;
import app.ui.base.RootViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class VideoCoverEditorV3Fragment extends CoverEditorFragment implements BindingCallback {

    public static final String PAGE_TAG = "videoCover";

    public ArrayList<RootViewHolder> mViewBinderList = new ArrayList<>();

    public VideoCoverEditorPresenter mPresenter;

    public VideoCoverProportionViewModel mProportionViewModel;

    /**
     * One instance per fragment. Its fields are filled in onCreateView and attachPresenter before
     * the presenter is bound to it.
     */
    public VideoCoverCallerContext mVideoCoverCallerContext = new VideoCoverCallerContext();

    public class VideoCoverCallerContext implements BindingCallback {
        public String mPageTag = PAGE_TAG;

        public FontViewModel mFontViewModel;

        public TimelineSavedData mTimelineSavedData;

        public VideoCoverEditorV3Fragment mFragment;

        public EditCoverSeekBar.OnCoverSeekBarChangeListener coverSeekChangeListener = null;

        @Override
        public Object getObjectByTag(String tag) {
            // Only the "provider" tag yields an accessor. getObjectsByTag always adds this class
            // as a key, with a null value for any other tag.
            if (tag.equals("provider")) {
                return new VideoCoverCallerContextAccessor();
            }
            return null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object > infoMap = new HashMap<>();
            if (tag.equals("provider")) {
                infoMap.put(VideoCoverCallerContext.class, new VideoCoverCallerContextAccessor());
            } else {
                infoMap.put(VideoCoverCallerContext.class, null);
            }
            return infoMap;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment and built from the workspace draft and the editor's timeline
        // data.
        mProportionViewModel = ViewModelProviders.of(this, new VideoCoverProportionViewModelFactory(
                getBaseCallerContext().mWorkspaceDraft,
                mEditorDelegate.getEditorContext().getTimelineSavedData())).get(VideoCoverProportionViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation. A retained root is first removed from its
        // old parent, because an Android view cannot be added to a second parent.
        if (mViewRoot == null) {
            mViewRoot = PreLoader.getInstance().getOrWait(getActivity(),R.layout.cover_editor_v3 , container, false);
        } else {
            if (mViewRoot.getParent() != null) {
                if (mViewRoot.getParent() instanceof ViewGroup) {
                    ((ViewGroup)mViewRoot.getParent()).removeView(mViewRoot);
                }
            }
        }

        prepareCallerContext();

        mVideoCoverCallerContext.mFragment = this;
        // Scoped to the activity, so it is shared with other fragments of the same activity.
        mVideoCoverCallerContext.mFontViewModel = ViewModelProviders.of(getActivity()).get(FontViewModel.class);
        mPresenter = new VideoCoverEditorPresenter();
        mPresenter.create(mViewRoot);
        // Cleared so that a recreated view does not keep binders made for an earlier onCreateView
        // call.
        mViewBinderList.clear();
        mViewBinderList.add(new VideoCoverProportionViewBinder(this, mViewRoot, getEditorDelegate(), getViewListeners()));
        mViewBinderList.add(new VideoCoverCropPreviewViewBinder(this, mViewRoot, mEditorDelegate, mProportionViewModel, (LinkedHashSet)getViewListeners()));
        // Called after both binders exist, so its attach loop reaches each of them.
        attachPresenter();
        return mViewRoot;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is destroyed along with the view; the next onCreateView creates a new one.
        mPresenter.destroy();
    }

    @Override
    public boolean needSeekWhenClose() {
        // Re-edit sources skip the seek on close; every other source seeks.
        return mEditorDelegate.getWorkspaceDraft().getSource() != Workspace.Source.REEDIT;
    }

    @Override
    public void attachPresenter() {
        // Refreshed on every attach, so the context and the view model see the editor's current
        // timeline data.
        mVideoCoverCallerContext.mTimelineSavedData = mEditorDelegate.getEditorContext().getTimelineSavedData();

        mProportionViewModel.updateTimelineSavedData(mVideoCoverCallerContext.mTimelineSavedData);

        mPresenter.bind(mVideoCoverCallerContext, mCoverCallerContext, getBaseCallerContext());

        for(RootViewHolder holder : mViewBinderList) {
            holder.onAttach();
        }
    }

    @Override
    public void detachPresenter() {
        mPresenter.unbind();

        for(RootViewHolder holder : mViewBinderList) {
            holder.onDetach();
        }
    }

    @Override
    public Object getObjectByTag(String tag) {
        return null;
    }

    @Override
    public Map<Class, Object> getObjectsByTag(String tag) {
        // Extends the parent's map with this class as a key mapped to null.
        Map<Class, Object > infoMap = super.getObjectsByTag(tag);
        infoMap.put(VideoCoverEditorV3Fragment.class, null);
        return infoMap;
    }
}
