/*
 * Inflates the cover layout through the preloader once, and keeps that root across view
 * recreation. Each onCreateView fills both caller contexts and binds the presenter to the photo
 * context, the cover context and the base context, in that order. The presenter is created once
 * per view and destroyed with it, while detachPresenter only unbinds it.
 */
package com.velbeno.gifshow.v3.editor.cover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.kuaishou.ax2c.PreLoader;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.editor.font.vm.FontViewModel;
import com.velbeno.gifshow.widget.EditCoverSeekBar;

import app.resources.strings.inject.core.BindingCallback;

import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The cover panel of picture projects (atlas, long picture), which CoverEditor shows in place of
 * the video cover panel: PhotosCoverEditorPresenter over the cover panel's views (its bar, the
 * pictures' strip and seek bar, the mode switch), with the cover context of the work.
 */
public class PhotosCoverEditorV3Fragment extends CoverEditorFragment {
    /**
     * Matches CoverEditor.PHOTOS_PAGE_TAG, so the editor's lookup finds this fragment.
     */
    public static final String PAGE_TAG = "photosCover";

    public PhotosCoverEditorPresenter mPresenter;
    public PhotosCoverCallerContext mPhotosCoverCallerContext = new PhotosCoverCallerContext();

    /** What the photo cover presenter takes from this panel, under its accessor's names. */
    public class PhotosCoverCallerContext implements BindingCallback {
        /**
         * The page tag defaults to the fragment's own tag, which presenters read as "PAGE_TAG".
         */
        public String mPageTag = PAGE_TAG;
        public FontViewModel mFontViewModel;
        public PhotosCoverEditorV3Fragment mFragment;
        public PublishSubject<Object> mCoverFilterPublisher = PublishSubject.create();
        public PublishSubject<Integer> mAdjustDecorationViewSizePublisher = PublishSubject.create();
        /**
         * Starts as null. It is the only field whose accessor defines set.
         */
        public EditCoverSeekBar.OnCoverSeekBarChangeListener coverSeekChangeListener = null;

        @Override
        public Object getObjectByTag(String tag) {
            return tag.equals("provider") ? new PhotosCoverCallerContextAccessor() : null;
        }

        @Override
        public Map<Class, Object> getObjectsByTag(String tag) {
            Map<Class, Object> infoMap = new HashMap<>();
            infoMap.put(PhotosCoverCallerContext.class, tag.equals("provider") ? new PhotosCoverCallerContextAccessor() : null);
            return infoMap;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A kept root must first leave its old parent, since adding a view that still has a parent
        // throws IllegalStateException.
        if (mViewRoot == null) {
            mViewRoot = PreLoader.getInstance().getOrWait(getActivity(), R.layout.cover_editor_v3, container, false);
        } else if (mViewRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mViewRoot.getParent()).removeView(mViewRoot);
        }
        // Must run before attachPresenter, so that the drafts and the report type are in the cover
        // context when it is bound.
        prepareCallerContext();
        mPhotosCoverCallerContext.mFragment = this;
        // Scoped to the activity, so the same font view model is shared with other fragments of
        // that activity.
        mPhotosCoverCallerContext.mFontViewModel = ViewModelProviders.of(getActivity()).get(FontViewModel.class);
        attachPresenter();
        return mViewRoot;
    }

    @Override
    public void attachPresenter() {
        if (mPresenter == null) {
            mPresenter = new PhotosCoverEditorPresenter();
            // create takes the root once per presenter; later attaches only bind again.
            mPresenter.create(mViewRoot);
        }
        // The photo context comes first in the bind sources, ahead of the cover context and the
        // base context.
        mPresenter.bind(mPhotosCoverCallerContext, mCoverCallerContext, getBaseCallerContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter goes with the view; the next onCreateView builds a new one on the kept
        // root.
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
    }

    @Override
    public void detachPresenter() {
        if (mPresenter != null) {
            // Unbinds only, so the presenter keeps its created views for a later attachPresenter.
            mPresenter.unbind();
        }
    }

    /** The pictures the cover is made of, as the cover's provider picks them now. */
    public List<Integer> getCurrentCoverIndexes() {
        // The loop returns on the first provider, so with several providers the result depends on
        // the HashSet's iteration order. An empty set gives a new empty list.
        for (CoverInfoProvider provider : mCoverCallerContext.mCoverInfoProviders) {
            return provider.getCurrentCoverIndexes();
        }
        return new ArrayList<>();
    }
}
