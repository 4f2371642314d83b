package com.velbeno.gifshow.v3.editor.cover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kuaishou.ax2c.PreLoader;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.edit.R;
import com.velbeno.gifshow.v3.mvps.ExpandFoldPresenter;

/**
 * The cover panel of picture projects (atlas, long picture), which CoverEditor shows in place of
 * the video cover panel: the cover panel's views with its bar (cancel, confirm), over the cover
 * context of the work. The pictures' cover presenter (PhotosCoverEditorPresenter) is not in the
 * build, so the panel binds the bar only.
 */
public class PhotosCoverEditorV3Fragment extends CoverEditorFragment {

    public PresenterV2 mPresenter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mViewRoot == null) {
            mViewRoot = PreLoader.getInstance().getOrWait(getActivity(), R.layout.cover_editor_v3, container, false);
        } else if (mViewRoot.getParent() instanceof ViewGroup) {
            ((ViewGroup) mViewRoot.getParent()).removeView(mViewRoot);
        }
        prepareCallerContext();
        attachPresenter();
        return mViewRoot;
    }

    @Override
    public void attachPresenter() {
        if (mPresenter == null) {
            mPresenter = new PresenterV2();
            mPresenter.add(new ExpandFoldPresenter());
            mPresenter.create(mViewRoot);
        }
        mPresenter.bind(mCoverCallerContext, getBaseCallerContext());
    }

    @Override
    public void detachPresenter() {
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
    }
}
